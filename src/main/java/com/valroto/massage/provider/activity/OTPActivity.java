/*
 * Asks the provider for the code sent to their phone and verifies it, or asks the server to send a
 * new code. Both requests read the provider id and access token from MyApp.myPref, so the session
 * must hold them before this screen opens. Each request shows the full-screen progress overlay,
 * runs an asynchronous Retrofit call and ends in showProgress, which hides the overlay and shows
 * any message in a snackbar. Only a verification the server accepts leads on to the main screen.
 */
package com.valroto.massage.provider.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.models.resendOtp.ResendOtpPojo;
import com.valroto.massage.provider.models.verifyOtp.VerifyOtpPojo;
import com.valroto.massage.provider.retrofit.ApiClient;
import com.valroto.massage.provider.util.CommonUtil;
import com.valroto.massage.provider.util.ValidateText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Verifies the provider's phone number with the code the server sent, and asks for a new code.
 */
public class OTPActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; tvToolbarTitle is also the anchor for every snackbar
     * this screen shows.
     */
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_otp_number)
    TextView tvOtpNumber;
    @BindView(R.id.edt_otp)
    EditText edtOtp;
    /**
     * Covers the screen while a request is out; only showProgress changes its visibility.
     */
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // Must follow setContentView, because the binding looks up its views in the layout that
        // has just been set.
        ButterKnife.bind(this);
        tvToolbarTitle.setText(getString(R.string.verify_phone));
        // For example, country code "+34" and number "600123456" join as "+34 600123456", which
        // fills the otp_sent_to text.
        tvOtpNumber.setText(getString(R.string.otp_sent_to,
                MyApp.myPref.getSelectedCountryCode() + " " + MyApp.myPref.getcontactNumber()));
    }

    @OnClick({R.id.iv_toolbar_back, R.id.tv_verify_otp, R.id.tv_resend_otp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_verify_otp:
                String otp = ValidateText.getText(edtOtp, getString(R.string.otp_required));
                // An empty result stops here and nothing is sent.
                if (TextUtils.isEmpty(otp)) {
                    break;
                }
                // Only a code of exactly four characters is sent; "123" or "12345" puts the error
                // on the field and no request goes out.
                if (otp.length() != 4) {
                    edtOtp.setError(getString(R.string.otp_error_msg));
                    break;
                }
                verifyOtp(otp);
                break;
            case R.id.tv_resend_otp:
                resendOtp();
                break;
        }
    }

    /**
     * Like RequiredInformationActivity, back leaves for the log-in/sign-up chooser.
     */
    @Override
    public void onBackPressed() {
        CommonUtil.openActivity(this, LoginSignupNevigateActivity.class, null);
    }

    private void verifyOtp(String otp) {
        // When offline, no request is made; showProgress(false, ...) shows the no_internet text
        // and hides the overlay if it is still up.
        if (CommonUtil.isInternetConnected(this)) {
            showProgress(true, null);
            ApiClient.getApiInterface().callVerifyOtpApi(MyApp.myPref.getproviderId(), MyApp.myPref.getAccessToken(), otp)
                    .enqueue(new Callback<VerifyOtpPojo>() {
                        @Override
                        public void onResponse(Call<VerifyOtpPojo> call, Response<VerifyOtpPojo> response) {
                            // Starts as the generic failure text, so an error code, an empty body
                            // or a missing status all end with that message.
                            String msg = getString(R.string.api_fail_error);
                            VerifyOtpPojo verifyOtpPojo = response.body();
                            if (response.isSuccessful() && verifyOtpPojo != null && verifyOtpPojo.getStatus() != null) {
                                msg = CommonUtil.getApiMsg(OTPActivity.this, verifyOtpPojo.getMessageCode());
                                // When apiStatus accepts the status, msg is cleared so
                                // showProgress passes no message while the app moves on to the
                                // main screen.
                                if (CommonUtil.apiStatus(OTPActivity.this, verifyOtpPojo.getStatus(), msg, true)) {
                                    msg = null;
                                    CommonUtil.gotToMainActivity(OTPActivity.this);
                                }
                            }
                            // Runs on every reply, accepted or not, so the overlay is hidden once
                            // the response has been handled.
                            showProgress(false, msg);
                        }

                        @Override
                        public void onFailure(Call<VerifyOtpPojo> call, Throwable t) {
                            // Retrofit calls this for network errors and for replies it cannot
                            // convert; both show the generic failure text.
                            showProgress(false, getString(R.string.api_fail_error));
                        }
                    });
        } else {
            showProgress(false, getString(R.string.no_internet));
        }
    }

    private void resendOtp() {
        if (CommonUtil.isInternetConnected(this)) {
            showProgress(true, null);
            ApiClient.getApiInterface().callResendOtp(MyApp.myPref.getproviderId(), MyApp.myPref.getAccessToken())
                    .enqueue(new Callback<ResendOtpPojo>() {
                        @Override
                        public void onResponse(Call<ResendOtpPojo> call, Response<ResendOtpPojo> response) {
                            String msg = getString(R.string.api_fail_error);
                            ResendOtpPojo resendOtpPojo = response.body();
                            if (response.isSuccessful() && resendOtpPojo != null) {
                                msg = CommonUtil.getApiMsg(OTPActivity.this, resendOtpPojo.getMessageCode());
                                // The result of apiStatus is not used here: the same message shows
                                // whatever the status is, and the provider stays on this screen to
                                // type the new code.
                                CommonUtil.apiStatus(OTPActivity.this, resendOtpPojo.getStatus(), msg, true);
                            }
                            showProgress(false, msg);
                        }

                        @Override
                        public void onFailure(Call<ResendOtpPojo> call, Throwable t) {
                            showProgress(false, getString(R.string.api_fail_error));
                        }
                    });
        } else {
            showProgress(false, getString(R.string.no_internet));
        }
    }

    /**
     * The single exit path for both requests: show sets the overlay, and msg, which may be null,
     * goes to CommonUtil.snackBarToast anchored on the toolbar title.
     */
    private void showProgress(boolean show, String msg) {
        rlProgressbarFull.setVisibility(show ? View.VISIBLE : View.GONE);
        CommonUtil.snackBarToast(tvToolbarTitle, msg);
    }
}
