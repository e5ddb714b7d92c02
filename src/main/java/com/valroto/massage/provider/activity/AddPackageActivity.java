/*
 * Shows a form for creating or editing a service package and posts it to the server. On create it
 * reads optional extras describing an existing package and fills the booking-limit spinner with
 * the fixed choices one to six. It also starts an asynchronous fetch of the provider's categories.
 * Only when that response arrives does setCategory fill the category spinner, preselect the passed
 * category and copy the passed text into the fields. The add button validates the fields, copies
 * them into this activity's fields through saveDataInString, and sends them with
 * addPackageApiCall. On success that call hands a message back to the caller as the activity
 * result and finishes.
 */
package com.valroto.massage.provider.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.custom_view.SimpleDialog;
import com.valroto.massage.provider.models.add_package_response.AddPackageResponse;
import com.valroto.massage.provider.models.category_list.CategoryListItem;
import com.valroto.massage.provider.models.category_list.CategoryListResponse;
import com.valroto.massage.provider.retrofit.ApiClient;
import com.valroto.massage.provider.util.CommonUtil;
import com.valroto.massage.provider.util.ValidateText;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPackageActivity extends AppCompatActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.spn_addPkgMaxBook)
    AppCompatSpinner spnAddPkgMaxBook;
    @BindView(R.id.spn_addPkgCat)
    AppCompatSpinner spnAddPkgCat;
    @BindView(R.id.spn_addPkgName)
    EditText spn_addPkgName;
    @BindView(R.id.spn_addPkgDesc)
    EditText spn_addPkgDesc;
    @BindView(R.id.spn_addPkgPrice)
    EditText spn_addPkgPrice;
    @BindView(R.id.btn_addPkg)
    Button btn_addPkg;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    /**
     * Category name of a package being edited, used by setCategory to preselect the spinner;
     * saveDataInString later overwrites it with the chosen name.
     */
    String category_name;
    /**
     * Hold the text passed for an edit until categories load, then the values read back from the
     * form before sending; pack_price is the passed price with currency, set only when it parses
     * above zero.
     */
    String package_name, package_description, pack_price;
    /**
     * Numeric price parsed from the price field and sent to the server.
     */
    double package_price;
    int category_id;
    int max_book_qua;
    private int providerServiceID;
    private List<CategoryListItem> categoryList;
    /**
     * Stays 0 when no package_id extra is given, because Bundle.getInt defaults to 0;
     * addPackageApiCall sends it as is and picks the update message when it is non-zero.
     */
    int packageId;
    /**
     * Booking-limit choices; setDataInEditText selects position max-1, so a passed max of 3
     * selects "3".
     */
    String[] maxBooking = {"1", "2", "3", "4", "5", "6"};
    int provider_id;
    String access_token;
    int max;
    private ArrayAdapter categoryArrayAdapter;
    private ArrayAdapter maxBookingArrayAdapter;
    String TAG = "AddPackageActivity";
    /**
     * cat and cat_id are filled in the same loop, so index i of each refers to the same category
     * and a spinner position maps straight to its id.
     */
    List<String> cat;
    List<Integer> cat_id;
    SimpleDialog simpleDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_package);
        ButterKnife.bind(this);
        initialization();
    }

    /**
     * initialization method
     */
    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.Add_Package));
        getIntentData();
        // The fetch is only queued here; its callback runs later on the main thread, after the
        // lists below exist, so filling cat and cat_id there is valid.
        getCategoryListApiCall();
        cat = new ArrayList<>();
        cat_id = new ArrayList<>();
        simpleDialog = new SimpleDialog(this);
        setMaxBookQuantity();
        CommonUtil.setDefaultVal(spn_addPkgPrice,MyApp.myPref.getCurrency());
    }

    /**
     * read package data passed for update
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When the extra is missing, getInt gives 0, which marks a new package.
            packageId = bundle.getInt("package_id");
            category_name = bundle.getString("cat_nm");
            package_name = bundle.getString("package_name");
            package_description = bundle.getString("package_desc");
            String price = bundle.getString("package_price");
            // The button is relabelled as update whenever a price string is present, even when it
            // parses to zero or less and pack_price stays unset.
            if (price != null) {
                double formatedValue = CommonUtil.getCurrencyValue(price);
                Log.d(TAG, "getIntentData: "+formatedValue);
                if (formatedValue > 0){
                   pack_price = CommonUtil.getValueWithCurrency(formatedValue);
                }
                 btn_addPkg.setText(getString(R.string.update));
            }
            // Booking limit of the edited package, applied later as a spinner position.
            max = bundle.getInt("max_book_qua");
        }
    }

    /**
     * method for api call
     */
    private void getCategoryListApiCall() {
        // Credentials and service id are read before the connectivity check and kept in fields,
        // because addPackageApiCall later sends the same values.
        provider_id = MyApp.myPref.getproviderId();
        access_token = MyApp.myPref.getAccessToken();
        providerServiceID = MyApp.myPref.getProviderServiceID();
        if (CommonUtil.isInternetConnected(this)) {
            // The full-screen progress overlay stays up until the response or failure callback
            // hides it.
            rlProgressbarFull.setVisibility(View.VISIBLE);
            Log.d(TAG, "getCategoryListApiCall: " + provider_id + " " + providerServiceID);
            Call<CategoryListResponse> listResponseCall = ApiClient.getApiInterface().categoryListResponse(provider_id, access_token, providerServiceID);
            listResponseCall.enqueue(new Callback<CategoryListResponse>() {
                @Override
                public void onResponse(@NonNull Call<CategoryListResponse> call, @NonNull Response<CategoryListResponse> response) {
                    Log.d(TAG, "onResponse: " + response);
                    if (response.isSuccessful()) {
                        CategoryListResponse body = response.body();
                        if (body != null) {
                            Log.d(TAG, "list response : " + body.toString());
                            int status = body.getStatus();
                            String apiMsg = CommonUtil.getApiMsg(AddPackageActivity.this, body.getMessageCode());
                            if (CommonUtil.apiStatus(AddPackageActivity.this, status, apiMsg, true)) {
                                categoryList = body.getCategoryList();
                                // Each entry is appended to both lists in step to keep their
                                // indexes aligned.
                                for (int i = 0; i < categoryList.size(); i++) {
                                    cat.add(categoryList.get(i).getCategoryName());
                                    cat_id.add(categoryList.get(i).getCategoryId());
                                }
                                setCategory();
                                Log.d(TAG, "categoryList: " + cat);
                            } else {
                                CommonUtil.snackBarToast(tvToolbarTitle, apiMsg);
                            }
                        }
                    }
                    // Hidden after every response, whether or not it succeeded.
                    rlProgressbarFull.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(@NonNull Call<CategoryListResponse> call, @NonNull Throwable t) {
                    CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.api_fail_error));
                    rlProgressbarFull.setVisibility(View.GONE);
                }
            });
        } else {
            CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.no_internet));
        }
    }

    /**
     * method to set array data to spinner and select category if update category
     */
    private void setCategory() {
        if (cat != null) {
            categoryArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, cat);
            categoryArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnAddPkgCat.setAdapter(categoryArrayAdapter);
            rlProgressbarFull.setVisibility(visible(false));
            // For a new package category_name is null, which cat never contains, so the spinner
            // keeps its first entry.
            if (cat.contains(category_name)) {
                Log.d(TAG, "+++++++++++");
                int index = spinnerSetCategory(category_name);
                Log.d(TAG, "setCategory: " + cat.get(index));
                spnAddPkgCat.setSelection(index);
            }
            // The form is filled only here, so passed edit values appear only after categories
            // load; when offline or on failure the fields stay empty.
            setDataInEditText();
        }
    }

    /**
     * position of the category in the list, 0 if not found
     */
    private int spinnerSetCategory(String category_name) {
        // Linear search returning the first name equal to the argument.
        for (int i = 0; i < cat.size(); i++) {
            if (cat.get(i).equals(category_name)) {
                Log.d(TAG, "spinnerSetCategory: " + cat.get(i));
                return i;
            }
        }
        return 0;
    }

    /**
     * set data In Edit text
     */
    private void setDataInEditText() {
        spn_addPkgName.setText(package_name);
        spn_addPkgDesc.setText(package_description);
        spn_addPkgPrice.setText(pack_price);
        // A booking limit of 1 to 6 maps to spinner positions 0 to 5.
        spnAddPkgMaxBook.setSelection(max-1);
    }

    /**
     * handles clicks on toolbar back and add package button
     */
    @OnClick({R.id.iv_toolbar_back, R.id.btn_addPkg})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.btn_addPkg:
                // Fields are read and parsed only after validation passes. Without loaded
                // categories there is none to pick, and nothing is sent.
                if (checkEnteredData()) {
                    if (spnAddPkgCat.getSelectedItem() == null) {
                        CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.empty_pack_cat));
                        break;
                    }
                    // saveDataInString must run first because addPackageApiCall reads the fields
                    // it sets.
                    saveDataInString();
                    addPackageApiCall();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * check enter data
     */
    private boolean checkData() {
        if (!TextUtils.isEmpty(spn_addPkgName.getText())) {
            return true;
        } else if (!TextUtils.isEmpty(spn_addPkgDesc.getText())) {
            return true;
        } else {
            return !TextUtils.isEmpty(spn_addPkgPrice.getText());
        }
    }

    /**
     * save entered data in fields.
     */
    private void saveDataInString() {
        package_name = spn_addPkgName.getText().toString();
        package_description = spn_addPkgDesc.getText().toString();
        String price = spn_addPkgPrice.getText().toString();
        package_price = CommonUtil.getCurrencyValue(price);
        Log.d(TAG, "saveDataInString: "+price);
        Log.d(TAG, "saveDataInString: "+package_price);
        // Spinner entries are the digit strings from maxBooking, so parsing always yields 1 to 6.
        max_book_qua = Integer.parseInt(spnAddPkgMaxBook.getSelectedItem().toString());
        category_name = spnAddPkgCat.getSelectedItem().toString();
        // ArrayAdapter reports an item's id as its position, so this value indexes cat_id
        // directly.
        long selectedPosition = spnAddPkgCat.getSelectedItemId();
        category_id = cat_id.get((int) selectedPosition);
        Log.d(TAG, "saveDataInString: " + category_id);
    }

    /**
     * method for add package api call
     */
    private void addPackageApiCall() {
        if (CommonUtil.isInternetConnected(AddPackageActivity.this)) {
            rlProgressbarFull.setVisibility(visible(true));
            // A packageId of 0 is sent for a new package and the passed id for an edit.
            Call<AddPackageResponse> responseCall = ApiClient.getApiInterface().addPackageResponse(provider_id, access_token, providerServiceID, category_id, package_name, package_description, package_price, max_book_qua, packageId);
            responseCall.enqueue(new Callback<AddPackageResponse>() {
                @Override
                public void onResponse(@NonNull Call<AddPackageResponse> call, @NonNull Response<AddPackageResponse> response) {
                    Log.d(TAG, "onResponse: " + provider_id + " " + providerServiceID + " " + category_id + " " + package_name + " " + package_description + " " + package_price + " " + max_book_qua + " " + packageId);
                    Log.d(TAG, "onResponse: " + response);
                    if (response.isSuccessful()) {
                        AddPackageResponse body = response.body();
                        if (body != null) {
                            Log.d(TAG, "Body : " + body.toString());
                            int status = body.getStatus();
                            String apiMsg = CommonUtil.getApiMsg(AddPackageActivity.this, body.getMessageCode());
                            if (CommonUtil.apiStatus(AddPackageActivity.this, status, apiMsg, true)) {
                                rlProgressbarFull.setVisibility(visible(false));
                                String msg = getString(R.string.package_added);
                                if (packageId != 0) {
                                    msg = getString(R.string.package_update);
                                }
                                // Intent.putExtra returns the same intent, so the result carries
                                // the original extras plus "message".
                                Intent resultIntent = getIntent().putExtra("message", msg);
                                setResult(Activity.RESULT_OK, resultIntent);
                                finish();
                            } else {
                                rlProgressbarFull.setVisibility(visible(false));
                                CommonUtil.snackBarToast(tvToolbarTitle, apiMsg);
                            }
                        } else {
                            rlProgressbarFull.setVisibility(visible(false));
                            CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.body_null));
                        }
                    } else {
                        rlProgressbarFull.setVisibility(visible(false));
                        CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.response_failed));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AddPackageResponse> call, @NonNull Throwable t) {
                    // Only logged; the overlay is hidden but no message is shown to the user.
                    Log.d(TAG, getString(R.string.onFailure) + t);
                    rlProgressbarFull.setVisibility(visible(false));
                }
            });
        } else {
            CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.no_internet));
        }
    }

    /**
     * add package validation
     */
    private boolean checkEnteredData() {
        // Fields are checked in order name, description, price; the first empty one stops the
        // check.
        if (TextUtils.isEmpty(ValidateText.getText(spn_addPkgName, getString(R.string.empty_pack_name)))) {
            return false;
        } else if (TextUtils.isEmpty(ValidateText.getText(spn_addPkgDesc, getString(R.string.empty_pack_desc)))) {
            return false;
        } else {
            // The currency text is removed before the emptiness test, so a field holding only the
            // currency counts as empty; with currency "$", text "$" becomes "" and the price error
            // is set.
            if (TextUtils.isEmpty(ValidateText.getText(spn_addPkgPrice, getString(R.string.empty_pack_price)).replace(MyApp.myPref.getCurrency(),""))) {
                spn_addPkgPrice.setError(getString(R.string.empty_pack_price));
                return false;
            } else {
                return true;
            }
        }
    }


    /**
     * set max book quantity
     */
    private void setMaxBookQuantity() {
        maxBookingArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, maxBooking);
        maxBookingArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnAddPkgMaxBook.setAdapter(maxBookingArrayAdapter);
    }

    /**
     * maps a flag to view visibility
     */
    private int visible(boolean value) {
        return value ? View.VISIBLE : View.GONE;
    }
}
