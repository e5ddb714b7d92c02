/*
 * Shows the provider's service packages in a list and lets the provider add, edit, remove or
 * switch packages on and off through the backend. On creation it reads the provider-service id
 * from preferences, sets up the adapter and loads the list, and the adapter calls back into
 * updatePackage, removePackage and serviceOnOff. Adding and editing open AddPackageActivity for a
 * result, and a successful result reloads the list. The provider id and access token are read
 * during the list load and then reused by the remove and status calls, so that load must run
 * first.
 */
package com.valroto.massage.provider.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.adapters.AdapterPackages;
import com.valroto.massage.provider.custom_view.SimpleDialog;
import com.valroto.massage.provider.interfaces.RemovePackageInterface;
import com.valroto.massage.provider.interfaces.UpdatePackageInterface;
import com.valroto.massage.provider.models.changePackageStatus.ChangePackageStatusResponse;
import com.valroto.massage.provider.models.package_list.PackageListItem;
import com.valroto.massage.provider.models.package_list.PackageListResponse;
import com.valroto.massage.provider.models.package_list.PackagesItem;
import com.valroto.massage.provider.retrofit.ApiClient;
import com.valroto.massage.provider.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewPackagesActivity extends AppCompatActivity implements UpdatePackageInterface, RemovePackageInterface {

    String TAG = "ViewPackagesActivity";
    /**
     * Request code for AddPackageActivity; onActivityResult reloads the list only when a result
     * comes back with this code and RESULT_OK.
     */
    public static final int PCK_CODE = 123;
    /**
     * provider_id is set by getPackageListApiCall; pacakgeId holds the package chosen for removal
     * between removePackage and the dialog's confirm.
     */
    int pro_ser_id, provider_id, pacakgeId;
    String access_token;
    @BindView(R.id.rv_packagesList)
    RecyclerView rvPackagesList;
    @BindView(R.id.btn_add_package)
    Button btnAddPackage;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    AdapterPackages adapterPackages;
    /**
     * Holds the outer list of package groups; updatePackage indexes it by adapter position to read
     * the category name.
     */
    private List<PackageListItem> packageList;
    SimpleDialog simpleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_packages);
        ButterKnife.bind(this);
        initialization();
    }

    /**
     * Runs once from onCreate after binding, so the bound views are not null here.
     */
    private void initialization() {
        pro_ser_id = MyApp.myPref.getProviderServiceID();
        rlProgressbarFull.setVisibility(visible(false));
        tvToolbarTitle.setText(getString(R.string.package_name));
        packageList = new ArrayList<>();
        // The activity is passed twice, once for each callback interface the adapter uses.
        adapterPackages = new AdapterPackages(packageList, this, pro_ser_id, this);
        simpleDialog = new SimpleDialog(this);
        rvPackagesList.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is attached with an empty list first so the RecyclerView has something to
        // lay out before the network reply arrives.
        setPackagesList();
        // This first load also stores provider_id and access_token, which the remove and status
        // calls read later.
        getPackageListApiCall(pro_ser_id);
    }

    /**
     * Shows the full-screen progress view, fetches the packages and hides the progress view again
     * on every reply or failure path; with no connection it only shows a message and never shows
     * the progress view.
     */
    private void getPackageListApiCall(int provider_servie_id) {
        provider_id = MyApp.myPref.getproviderId();
        access_token = MyApp.myPref.getAccessToken();
        Log.d(TAG, "Provider_service_ID " + provider_servie_id + "\n\n");
        if (CommonUtil.isInternetConnected(this)) {
            rlProgressbarFull.setVisibility(visible(true));
            Call<PackageListResponse> call = ApiClient.getApiInterface().packageListResponse(provider_id, access_token, provider_servie_id);
            call.enqueue(new Callback<PackageListResponse>() {
                @Override
                public void onResponse(Call<PackageListResponse> call, Response<PackageListResponse> response) {

                    if (response.isSuccessful()) {
                        PackageListResponse responseData = response.body();
                        if (responseData != null) {
                            Log.d(TAG, "body : " + responseData.toString());
                            int status = responseData.getStatus();
                            String msg = CommonUtil.getApiMsg(ViewPackagesActivity.this, responseData.getMessageCode());
                            Log.d(TAG, "onResponse: " + msg);
                            if (CommonUtil.apiStatus(ViewPackagesActivity.this, status, msg, true)) {
                                // Empties the list the field points to (on the first load, the one
                                // given to the adapter's constructor) before the field is pointed
                                // at the list from the response.
                                if (packageList != null) {
                                    packageList.clear();

                                }
                                packageList = responseData.getPackageList();
                                // If the response has no list the adapter keeps its old rows and
                                // the field stays null.
                                if (packageList != null) {
                                    adapterPackages.updateData(packageList);
                                    // Clearing msg means the snackbar below gets an empty message
                                    // instead of the API text once the list is loaded.
                                    msg = "";
                                }
                            }
                            rlProgressbarFull.setVisibility(visible(false));
                            CommonUtil.snackBarToast(tvToolbarTitle, msg);

                        } else {
                            rlProgressbarFull.setVisibility(visible(false));
                            CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.api_fail_error));
                        }
                    } else {
                        rlProgressbarFull.setVisibility(visible(false));
                        CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.api_fail_error));
                    }

                }

                @Override
                public void onFailure(Call<PackageListResponse> call, Throwable t) {
                    Log.d(TAG, getString(R.string.onFailure) + t);
                    rlProgressbarFull.setVisibility(visible(false));
                    CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.api_fail_error));
                }
            });
        } else {
            CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.no_internet));
        }

    }

    private void setPackagesList() {
        rvPackagesList.setLayoutManager(new LinearLayoutManager(this));
        rvPackagesList.setAdapter(adapterPackages);
    }

    /**
     * The add button passes no bundle, so AddPackageActivity starts without the extras that the
     * edit path sets.
     */
    @OnClick({R.id.btn_add_package, R.id.iv_toolbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_package:
                openAddPackageActivity(null);
                break;
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
        }
    }


    /**
     * Copies the chosen package into extras for AddPackageActivity; the price is turned into a
     * currency string first, and position must be a valid index into packageList because the
     * category name comes from there rather than from packagesItem.
     */
    @Override
    public void updatePackage(int position, PackagesItem packagesItem) {
        int pack_id = packagesItem.getPackageId();
        Bundle mBundle = new Bundle();
        mBundle.putInt("package_id", pack_id);
        mBundle.putString("package_name", packagesItem.getPackageName());
        mBundle.putString("package_desc", packagesItem.getPackageDescription());
        mBundle.putString("package_price", CommonUtil.getValueWithCurrency(packagesItem.getPackagePrice()));
        mBundle.putInt("max_book_qua", packagesItem.getPackageMaxBookQuantity());
        mBundle.putString("cat_nm", packageList.get(position).getCategoryName());
        openAddPackageActivity(mBundle);
    }

    /**
     * Started for a result so onActivityResult can reload the list after a save.
     */
    private void openAddPackageActivity(Bundle mBundle) {
        Intent intent = new Intent(this, AddPackageActivity.class);
        if (mBundle != null) {
            intent.putExtras(mBundle);
        }
        startActivityForResult(intent, PCK_CODE);
    }


    /**
     * Only stores the id; nothing is removed until the user confirms in the dialog.
     */
    @Override
    public void removePackage(int postion, PackagesItem item) {
        pacakgeId = item.getPackageId();
        showRemoveServiceDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The listener runs for both buttons: status is true only for the positive choice, which
     * triggers removal, and the dialog is hidden in either case.
     */
    private void showRemoveServiceDialog() {
        simpleDialog.setTitle(getString(R.string.remove_package))
                .setPositiveButton(getString(R.string.rm_Yes))
                .setNegativeButton(getString(R.string.rm_No))
                .setMessage(getString(R.string.rm_messagePackage))
                .setListener((status, msg) -> {
                    if (status) {
                        removePackageApiCall();
                    }
                    simpleDialog.show(false);
                })
                .show(true);
    }

    /**
     * The local id shadows the pacakgeId field, so a pending removal choice is not changed by
     * toggling.
     */
    @Override
    public void serviceOnOff(int position, boolean isActive, PackagesItem packagesItem) {
        int pacakgeId = packagesItem.getPackageId();
        Log.d(TAG, "serviceOnOff: " + isActive);
        serviceOnOffApiCall(pacakgeId, isActive);

    }

    /**
     * Sends the id stored by removePackage; on success the server's returned list replaces the
     * adapter's data, so no separate reload is needed.
     */
    private void removePackageApiCall() {
        if (CommonUtil.isInternetConnected(this)) {
            Call<PackageListResponse> serviceResponse = ApiClient.getApiInterface().removePackageResponse(provider_id, access_token, pro_ser_id, pacakgeId);
            serviceResponse.enqueue(new Callback<PackageListResponse>() {
                @Override
                public void onResponse(Call<PackageListResponse> call, Response<PackageListResponse> response) {
                    Log.d(TAG, "onResponse: "+response);
                    if (response.isSuccessful()) {
                        PackageListResponse responseData = response.body();
                        if (responseData != null) {
                            int status = responseData.getStatus();
                            String msg = CommonUtil.getApiMsg(getApplicationContext(), responseData.getMessageCode());
                            if (CommonUtil.apiStatus(ViewPackagesActivity.this, status, msg, true)) {
                                packageList = responseData.getPackageList();
                                adapterPackages.updateData(packageList);
                            } else {
                                CommonUtil.snackBarToast(tvToolbarTitle, msg);
                            }

                        }
                    } else {
                        CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.api_fail_error));
                    }
                }

                @Override
                public void onFailure(Call<PackageListResponse> call, Throwable t) {
                    CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.api_fail_error));
                }
            });
        } else {
            CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.no_internet));
        }

    }

    /**
     * Maps the switch to 1 for active and 0 for inactive; on success nothing changes locally, and
     * only an API, HTTP or network failure shows a message.
     */
    private void serviceOnOffApiCall(int packageId, boolean isActive) {
        if (CommonUtil.isInternetConnected(this)) {
            int status = isActive ? 1 : 0;
            Call<ChangePackageStatusResponse> changePackageStatusResponseCall = ApiClient.getApiInterface().changePackageStatusResponse(provider_id, access_token, pro_ser_id, packageId, status);
            changePackageStatusResponseCall.enqueue(new Callback<ChangePackageStatusResponse>() {
                @Override
                public void onResponse(Call<ChangePackageStatusResponse> call, Response<ChangePackageStatusResponse> response) {
                    Log.d(TAG, "onResponse: "+response);
                    if (response.isSuccessful()) {
                        ChangePackageStatusResponse changePackageStatusResponse = response.body();
                        if (changePackageStatusResponse != null) {
                            int status = changePackageStatusResponse.getStatus();
                            String msg = CommonUtil.getApiMsg(ViewPackagesActivity.this, changePackageStatusResponse.getMessageCode());
                            if (!CommonUtil.apiStatus(ViewPackagesActivity.this, status, msg, true)) {
                                CommonUtil.snackBarToast(tvToolbarTitle, msg);
                            }
                        } else {
                            CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.api_fail_error));
                        }
                    } else {
                        CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.api_fail_error));
                    }
                }

                @Override
                public void onFailure(Call<ChangePackageStatusResponse> call, Throwable t) {
                    CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.api_fail_error));
                }
            });
        } else {
            CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.no_internet));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled AddPackageActivity (any result other than RESULT_OK) leaves the list as it
        // is.
        if (resultCode == RESULT_OK) {
            if (requestCode == PCK_CODE) {
                if (data != null) {
                    // The extra is optional; with no message a null string is passed on to the
                    // snackbar.
                    String message = data.getStringExtra("message");
                    showToast(message);
                }
                getPackageListApiCall(pro_ser_id);
            }
        }
    }

    private void showToast(String message) {
        CommonUtil.snackBarToast(tvToolbarTitle, message);
    }

    /**
     * false maps to GONE rather than INVISIBLE, so the hidden progress view takes no layout space.
     */
    private int visible(boolean isVisible) {
        return isVisible ? View.VISIBLE : View.GONE;
    }
}
