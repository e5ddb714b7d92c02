/*
 * Collects the email and contact number still needed for a provider account and submits them with
 * the selected country code. Values passed in the launching Intent are prefilled and made
 * non-focusable. The submit button validates the fields, sends one request, and on an accepted
 * response stores the returned email, number and country data in MyApp.myPref before moving to the
 * OTP screen. Back navigation from both the toolbar and the system button opens
 * LoginSignupNevigateActivity instead of simply finishing.
 */
package com.valroto.massage.provider.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.models.socialRequiredInfo.RequiredInfoPojo;
import com.valroto.massage.provider.retrofit.ApiClient;
import com.valroto.massage.provider.util.CommonUtil;
import com.valroto.massage.provider.util.ValidateText;
import com.hbb20.CountryCodePicker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequiredInformationActivity extends AppCompatActivity {
    private static final String TAG = "===reqInfo";
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.edt_email_req_info)
    EditText edtEmailReqInfo;
    @BindView(R.id.edt_contact_num_req_info)
    EditText edtContactNumReqInfo;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.ccp_req_info)
    CountryCodePicker ccpreqInfo;


    /**
     * Filled only from Intent extras, so they remain null when the activity starts without extras.
     */
    private String email, contactNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_required_information);
        ButterKnife.bind(this);
        initUI();

        Log.d(TAG, "onCreate: uId::" + MyApp.myPref.getproviderId());
    }

    private void initUI() {
        setToolbarData();
        // Intent data must be read before setData, which decides from these fields what to prefill
        // and lock.
        getIntentData();
        setData();
    }

    private void setData() {
        if (!TextUtils.isEmpty(email)) {
            edtEmailReqInfo.setText(email);
            // A prefilled value is locked against focus and clicks, but its text is still read and
            // sent on submit.
            edtEmailReqInfo.setFocusable(false);
            edtEmailReqInfo.setClickable(false);
        }
        if (!TextUtils.isEmpty(contactNum)) {
            edtContactNumReqInfo.setText(contactNum);
            edtContactNumReqInfo.setFocusable(false);
            edtContactNumReqInfo.setClickable(false);
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                email = extras.getString("email");
                contactNum = extras.getString("contactNumber");
            }
        }
    }

    private void setToolbarData() {
        tvToolbarTitle.setText(getString(R.string.required_information));

    }

    @OnClick({R.id.iv_toolbar_back, R.id.tv_submit_req_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_submit_req_info:
                // The request is made only when validation passes; otherwise nothing is sent.
                if (isFieldNotNull()) {
                    // call api
                    callRequiredFieldApi();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Overrides the default back behavior, so the toolbar icon and the system back both open
        // the login and signup screen.
        CommonUtil.openActivity(this, LoginSignupNevigateActivity.class, null);
    }

    private void callRequiredFieldApi() {

        if (CommonUtil.isInternetConnected(this)) {
            // The spinner is shown only inside the connected branch; offline, only the snackbar
            // appears.
            loadingVisibility(true, "");
            // The CountryCodePicker returns the dial code with a leading plus, and it is sent
            // separately from the number typed in the field.
            String countrycode = ccpreqInfo.getSelectedCountryCodeWithPlus();
            String number = edtContactNumReqInfo.getText().toString();
            Log.d(TAG, "callRequiredFieldApi: uId::" + MyApp.myPref.getproviderId() +
                    " email::"+edtEmailReqInfo.getText().toString()+" num::"+number);
            ApiClient.getApiInterface().callSocialReqApi(MyApp.myPref.getproviderId(), MyApp.myPref.getAccessToken(),
                    edtEmailReqInfo.getText().toString(), number, countrycode)
                    .enqueue(new Callback<RequiredInfoPojo>() {
                        @Override
                        public void onResponse(Call<RequiredInfoPojo> call, Response<RequiredInfoPojo> response) {
                            if (response.isSuccessful()) {
                                RequiredInfoPojo requiredInfoPojo = response.body();
                                if (requiredInfoPojo != null) {
                                    String apiMsg = CommonUtil.getApiMsg(getApplicationContext(), requiredInfoPojo.getMessageCode());

                                    int status = requiredInfoPojo.getStatus();
                                    if (CommonUtil.apiStatus(RequiredInformationActivity.this, status, apiMsg, true)) {
                                        // On success the spinner is hidden with an empty message,
                                        // so no snackbar is shown before leaving for the OTP
                                        // screen.
                                        loadingVisibility(false, "");
                                        MyApp.myPref.setEmail(requiredInfoPojo.getEmail());
                                        MyApp.myPref.setcontactNumber(requiredInfoPojo.getContactNumber());
                                        // The country code saved from the response is stored
                                        // separately from the integer code and name code, which
                                        // are read from the picker below.
                                        MyApp.myPref.setSelectedCountryCode(requiredInfoPojo.getSelectCountryCode());
                                        // The picker values are stored only while the bound field
                                        // is still set when the response arrives.
                                        if (null != ccpreqInfo) {
                                            MyApp.myPref.setSelectedCountryCodeInt(ccpreqInfo.getSelectedCountryCodeAsInt());
                                            MyApp.myPref.setSelectedCountryCodeNm(ccpreqInfo.getSelectedCountryNameCode());
                                        }
                                        CommonUtil.goToOTPActivity(RequiredInformationActivity.this);

                                    } else {
                                        // A rejected status shows the message that was resolved
                                        // from the response's message code.
                                        loadingVisibility(false, apiMsg);
                                    }
                                } else {
                                    loadingVisibility(false, getString(R.string.api_fail_error));
                                }
                            } else {
                                loadingVisibility(false, getString(R.string.api_fail_error));
                            }
                        }

                        @Override
                        public void onFailure(Call<RequiredInfoPojo> call, Throwable t) {
                            Log.d(TAG, "onFailure: " + t.getMessage());
                            loadingVisibility(false, getString(R.string.api_fail_error));
                        }
                    });
        } else {
            showToast(getString(R.string.no_internet));
        }

    }

    /**
     * A message is shown only when hiding the spinner and only if it is non-empty, so calls with
     * "" just toggle the spinner.
     */
    private void loadingVisibility(boolean visibility, String snackBarMsg) {
        if (visibility) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(snackBarMsg)) {
                showToast(snackBarMsg);
            }
        }
    }

    private boolean isFieldNotNull() {
        // Email is checked first. If it fails, the contact number is not checked.
        if (!ValidateText.isValidEmail(edtEmailReqInfo)) {
            return false;
        }
        // ValidateText.getText is given a prompt message along with the field, and an empty result
        // fails validation.
        String contactNum = ValidateText.getText(edtContactNumReqInfo, getString(R.string.enter_mobile_num));
        return !TextUtils.isEmpty(contactNum);
    }

    private void showToast(String snackBarMsg) {
        CommonUtil.snackBarToast(tvToolbarTitle, snackBarMsg);
    }

}
