/*
 * Shows the services a provider offers in a RecyclerView and lets the provider add, switch on or
 * off, remove, or open the packages of each one. onCreate creates the adapter with this activity
 * as its listener and loads the list from the server. The adapter reports row positions back
 * through the ServiceProvidingInterface methods, which look them up in providerServiceListItems,
 * the list last handed to the adapter. The initial load, the add-service dialog and a removal
 * response all deliver their lists through updateProvideServices, which keeps that field and the
 * adapter in step. Removal takes two steps: removeService stores the id and shows a confirmation
 * dialog, and its Yes button sends the request.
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
import com.valroto.massage.provider.adapters.AdapterServiceProviding;
import com.valroto.massage.provider.custom_view.DialogSelectServices;
import com.valroto.massage.provider.custom_view.SimpleDialog;
import com.valroto.massage.provider.interfaces.SetServicesInterface;
import com.valroto.massage.provider.models.change_service_current_status.ServiceCurrentStatus;
import com.valroto.massage.provider.models.provider_services.ProviderServiceList;
import com.valroto.massage.provider.models.provider_services.ProviderServiceListItem;
import com.valroto.massage.provider.retrofit.ApiClient;
import com.valroto.massage.provider.util.CommonUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceProvideActivity extends AppCompatActivity implements SetServicesInterface,
        AdapterServiceProviding.ServiceProvidingInterface {
    @BindView(R.id.btn_add_service)
    Button btnAddService;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv_serviceProviding)
    RecyclerView rvServiceProviding;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;

    String TAG = "ServiceProvideActivity";
    /**
     * Null until a list arrives; adapter row positions index into it, so it must always be the
     * same list the adapter shows.
     */
    private List<ProviderServiceListItem> providerServiceListItems;
    private AdapterServiceProviding adapterServiceProviding;
    private SimpleDialog simpleDialog;
    /**
     * Id of the service waiting for removal confirmation; removeService sets it and
     * removeServiceApiCall reads it.
     */
    private int ser_id;
    /**
     * The provider id and token are read once, when this activity object is created; later changes
     * to the stored values are not seen by this instance.
     */
    int provider_id = MyApp.myPref.getproviderId();
    String access_token = MyApp.myPref.getAccessToken();
    SetServicesInterface setServicesInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_provide);
        ButterKnife.bind(this);
        // The adapter is given this activity as its listener before setProvidingServicesList
        // attaches it, so row callbacks reach the interface methods below.
        adapterServiceProviding = new AdapterServiceProviding().setServiceProvideListener(this);
        simpleDialog = new SimpleDialog(this);
        setProvidingServicesList();
    }

    /**
     * This method will be call a api for sending option(choose on or off)
     * of service.
     *
     * @param serviceId id of the service.
     * @param onOff     new status of the service.
     */
    private void changeServiseCurrentStatusApiCall(int serviceId, int onOff) {
        // onOff is 1 for on and 0 for off, as serviceOnOff sends it. The response is only reported
        // through apiStatus; the local list and adapter are not refreshed from it. A network
        // failure is logged and hides the progress layout without showing a message.
        if (CommonUtil.isInternetConnected(this)) {
            showProgressbar(true);
            Log.d(TAG, "changeServiseCurrentStatusApiCall: " + serviceId + " " + onOff);
            ApiClient.getApiInterface()
                    .serviceCurrentStatus(provider_id, access_token, serviceId
                            , onOff)
                    .enqueue(new Callback<ServiceCurrentStatus>() {
                        @Override
                        public void onResponse(Call<ServiceCurrentStatus> call, Response<ServiceCurrentStatus> response) {
                            Log.d(TAG, "onResponse: " + response);
                            if (response.isSuccessful()) {
                                ServiceCurrentStatus body = response.body();
                                if (body != null) {
                                    Log.d(TAG, "body: " + body.toString());
                                    int status = body.getStatus();
                                    String msg = CommonUtil.getApiMsg(ServiceProvideActivity.this, body.getMessageCode());
                                    CommonUtil.apiStatus(ServiceProvideActivity.this, status, msg,true);
                                } else {
                                    showToast(getString(R.string.api_fail_error));
                                }
                            } else {
                                showToast(getString(R.string.api_fail_error));
                            }
                            showProgressbar(false);
                        }

                        @Override
                        public void onFailure(Call<ServiceCurrentStatus> call, Throwable t) {
                            Log.d(TAG, getString(R.string.onFailure) + t);
                            showProgressbar(false);
                        }
                    });

        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    /**
     * set providing services to user.
     */
    private void setProvidingServicesList() {
        // The adapter is attached before the request, so the list shows empty rows until the
        // response arrives.
        rvServiceProviding.setLayoutManager(new LinearLayoutManager(this));
        rvServiceProviding.setAdapter(adapterServiceProviding);
        getProviderServicesListApiCall();
    }

    /**
     * api call for getting provider service list.
     */
    private void getProviderServicesListApiCall() {
        // Only a response accepted by apiStatus replaces the list; a null list inside it is
        // ignored by updateProvideServices. Errors and the offline case show a message through the
        // toolbar title view.
        if (CommonUtil.isInternetConnected(this)) {
            showProgressbar(true);
            ApiClient.getApiInterface()
                    .providerServiceList(provider_id,access_token)
                    .enqueue(new Callback<ProviderServiceList>() {

                        @Override
                        public void onResponse(Call<ProviderServiceList> call, Response<ProviderServiceList> response) {
                            Log.d(TAG, "onResponse: " + response);
                            if (response.isSuccessful()) {
                                ProviderServiceList body = response.body();
                                if (body != null) {
                                    int status = body.getStatus();
                                    String msg = CommonUtil.getApiMsg(ServiceProvideActivity.this, body.getMessageCode());
                                    boolean isSuccess = CommonUtil.apiStatus(ServiceProvideActivity.this, status, msg, true);
                                    //check response to api
                                    if (isSuccess) {
                                        List<ProviderServiceListItem> providerServiceList = body.getProviderServiceList();
                                        updateProvideServices(providerServiceList);

                                    }
                                } else {
                                    showToast(getString(R.string.api_fail_error));
                                }
                            } else {
                                showToast(getString(R.string.api_fail_error));
                            }
                            showProgressbar(false);
                        }

                        @Override
                        public void onFailure(Call<ProviderServiceList> call, Throwable t) {
                            showToast(getString(R.string.api_fail_error));
                            showProgressbar(false);
                        }
                    });
        } else {
            CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.no_internet));
        }
    }


    @OnClick({R.id.iv_toolbar_back, R.id.btn_add_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.btn_add_service:
                // The activity is passed as both context and listener, and the dialog is shown
                // right away.
                new DialogSelectServices(this, this).showDialog(true);
                break;
        }
    }

    @Override
    public void removeService(int p) {
        // p is an adapter row position; this relies on providerServiceListItems already being set,
        // which is true once the adapter has rows from updateProvideServices.
        ser_id = providerServiceListItems.get(p).getProviderServiceId();
        showRemoveServiceDialog();
    }

    @Override
    public void serviceOnOff(int p, boolean status) {
        // A true switch state is sent as 1 and false as 0.
        changeServiseCurrentStatusApiCall(providerServiceListItems.get(p).getProviderServiceId(), status ? 1 : 0);
    }

    /**
     * The package screens work on the stored provider service, so the chosen one is stored first.
     */
    @Override
    public void viewServicePackages(int p) {
        MyApp.myPref.setProviderServiceID(providerServiceListItems.get(p).getProviderServiceId());
        startActivity(new Intent(this, ViewPackagesActivity.class));
    }

    /**
     * This dialog will be set or show.
     */
    private void showRemoveServiceDialog() {
        simpleDialog.setTitle(getString(R.string.remove_service))
                .setPositiveButton(getString(R.string.rm_Yes))
                .setNegativeButton(getString(R.string.rm_No))
                .setListener((result, btnClick) -> {
                    if (result) {
                        if (CommonUtil.isInternetConnected(this)) {
                            removeServiceApiCall();
                        }
                        simpleDialog.show(false);
                    }
                })
                .setMessage(getString(R.string.rm_message))
                .show(true);
    }

    @Override
    public void addProviderServiceList(List<ProviderServiceListItem> providerServiceListItems) {
        updateProvideServices(providerServiceListItems);
    }

    /**
     * providing services data set or update
     *
     * @param providerServiceListItems provide data as a list.
     */
    private void updateProvideServices(List<ProviderServiceListItem> providerServiceListItems) {
        // A null list is ignored, keeping the previous rows and positions. Otherwise the field is
        // replaced, not merged; for example, after a removal returns two of three services,
        // positions 0 and 1 map into the new two-item list.
        if (adapterServiceProviding != null && providerServiceListItems != null) {
            this.providerServiceListItems = providerServiceListItems;
            adapterServiceProviding.updateData(providerServiceListItems);
        }
    }

    /**
     * Removes the service whose id is in ser_id. The response carries the provider's remaining
     * services, which replace the adapter data, so nothing is removed locally. There is no
     * connectivity check here; the dialog listener checks before calling.
     */
    private void removeServiceApiCall() {
        showProgressbar(true);
        ApiClient.getApiInterface()
                .removeServiceResponse(provider_id, access_token,ser_id)
                .enqueue(new Callback<ProviderServiceList>() {
                    @Override
                    public void onResponse(Call<ProviderServiceList> call, Response<ProviderServiceList> response) {
                        Log.d(TAG, "onResponse: " + response);
                        if (response.isSuccessful()) {
                            ProviderServiceList body = response.body();
                            Log.d(TAG, "body: " + body);
                            if (body != null) {
                                int status = body.getStatus();
                                String msg = CommonUtil.getApiMsg(ServiceProvideActivity.this, body.getMessageCode());
                                boolean isSuccess = CommonUtil.apiStatus(ServiceProvideActivity.this, status, msg,true);
                                //check response of api
                                if (isSuccess) {
                                    List<ProviderServiceListItem> serviceListItems = body.getProviderServiceList();
                                    updateProvideServices(serviceListItems);
                                }
                            } else {
                                showToast(getString(R.string.api_fail_error));
                            }
                        } else {
                            showToast(getString(R.string.api_fail_error));
                        }
                        showProgressbar(false);
                    }

                    @Override
                    public void onFailure(Call<ProviderServiceList> call, Throwable t) {
                        CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.api_fail_error));
                        showProgressbar(false);
                    }
                });
    }


    /**
     * Each request shows the full-screen progress layout, and every callback path that hides it
     * passes false here.
     */
    private void showProgressbar(boolean progress) {
        rlProgressbarFull.setVisibility(progress ? View.VISIBLE : View.GONE);
    }

    private void showToast(String s) {
        // Messages go through CommonUtil.snackBarToast anchored on the toolbar title view.
        CommonUtil.snackBarToast(tvToolbarTitle, s);
    }
}
