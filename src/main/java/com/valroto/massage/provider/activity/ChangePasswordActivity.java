/*
 * Lets the logged-in provider change their password. A click on the change-password button runs
 * checkDataEntered first. Only when every check passes are the old and new passwords read and sent
 * through the API client, along with the stored provider id and access token. showProgress shows
 * the full-screen progress layout while the request runs, and hides it and passes a message to the
 * snackbar helper when the callback arrives. A successful status clears all three fields and
 * switches the message to the success text; any other outcome keeps the failure text or the
 * message mapped from the response code.
 */
package com.valroto.massage.provider.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.models.change_password.ChangePasswordResponse;
import com.valroto.massage.provider.retrofit.ApiClient;
import com.valroto.massage.provider.util.CommonUtil;
import com.valroto.massage.provider.util.ValidateText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity {

    String TAG = "ChangePassword";

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.edt_oldPassword)
    EditText edtOldPassword;

    @BindView(R.id.edt_newPassword)
    EditText edtNewPassword;

    @BindView(R.id.edt_confirmPassword)
    EditText edtConfirmPassword;

    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_password);
        // Binding must happen before initialization, because initialization writes to the toolbar
        // title field that this call fills.
        ButterKnife.bind(ChangePasswordActivity.this);

        initialization();
    }

    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.change_password));
    }


    /**
     * Both ids share one handler, and the switch on the clicked view's id decides which action
     * runs.
     */
    @OnClick({R.id.iv_toolbar_back, R.id.tv_changePassword})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;

            case R.id.tv_changePassword:
                // The request is sent only when validation passes, so an invalid form never
                // reaches the network.
                if (checkDataEntered()) {
                    storeValueInString();
                }
                break;
        }
    }

    private void storeValueInString() {
        // The confirm field is not read here because checkDataEntered has already required it to
        // equal the new password.
        String oldPassword = ValidateText.getText(edtOldPassword);
        String newPassword = ValidateText.getText(edtNewPassword);

        changepass(oldPassword, newPassword);
    }

    private void changepass(String oldPassword, String newPassword) {
        // The null message is passed on to the snackbar helper together with the progress layout
        // becoming visible.
        showProgress(true, null);

        ApiClient.getApiInterface().changePasswordResponse(
                MyApp.myPref.getproviderId(),
                MyApp.myPref.getAccessToken(),
                oldPassword,
                newPassword).

                enqueue(new Callback<ChangePasswordResponse>() {
                    String msg = getString(R.string.api_fail_error);

                    @Override
                    public void onResponse(@NonNull Call<ChangePasswordResponse> call, @NonNull Response<ChangePasswordResponse> response) {

                        if (response.isSuccessful()) {
                            ChangePasswordResponse changePasswordResponse = response.body();
                            if (changePasswordResponse != null) {
                                Log.d(TAG, "password : " + changePasswordResponse);

                                int status = changePasswordResponse.getStatus();
                                // The text mapped from the response code is handed to apiStatus,
                                // and its boolean result decides whether the form is cleared and
                                // the success text replaces it.
                                msg = CommonUtil.getApiMsg(ChangePasswordActivity.this, changePasswordResponse.getMessageCode());
                                boolean check = CommonUtil.apiStatus(ChangePasswordActivity.this, status, msg, true);

                                if (check) {
                                    edtConfirmPassword.setText("");
                                    edtNewPassword.setText("");
                                    edtOldPassword.setText("");

                                    msg = getString(R.string.change_pass_success);
                                }
                            }
                        }

                        // This runs on every response path, so the progress layout is hidden
                        // whether the call succeeded, failed by status or returned no body.
                        showProgress(false, msg);
                    }

                    @Override
                    public void onFailure(@NonNull Call<ChangePasswordResponse> call, @NonNull Throwable t) {
                        Log.d(TAG, "onFailure: " + t.toString());
                        showProgress(false, getString(R.string.api_fail_error));
                    }
                });
    }

    /**
     * The same helper both toggles the progress layout and reports the message, so every hide also
     * shows whatever text is passed in.
     */
    private void showProgress(boolean isVisible, String error) {
        rlProgressbarFull.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        CommonUtil.snackBarToast(tvToolbarTitle, error);
    }

    /**
     * The checks run in a fixed order (old password, new password, new password length,
     * confirmation, match) and the first failure returns false.
     */
    private boolean checkDataEntered() {
        String msg;

        // check old password is empty or not
        msg = ValidateText.getText(edtOldPassword, getString(R.string.enterOldPassword));
        if (TextUtils.isEmpty(msg)) {
            return false;
        }


        // check New Password is empty or not
        msg = ValidateText.getText(edtNewPassword, getString(R.string.enterNewPassword));
        if (TextUtils.isEmpty(msg)) {
            return false;
        }


        // check New Password is less than six character
        if (msg.length() < 6) {
            edtNewPassword.setError(getString(R.string.minimumSixCharacter));
            return false;
        }


        // check confirm Password is empty or not
        msg = ValidateText.getText(edtConfirmPassword, getString(R.string.confirmYourPassword));
        if (TextUtils.isEmpty(msg)) {
            return false;
        }


        // check confirm Password matched with new Password
        if (!ValidateText.getText(edtNewPassword).equals(ValidateText.getText(edtConfirmPassword))) {
            edtConfirmPassword.setError(getString(R.string.check_pass_confirmPass));
            return false;
        }

        return true;
    }
}
