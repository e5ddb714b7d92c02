/*
 * Shows a dialog that cannot be cancelled by back or outside touch, in which the user enters a
 * four-character code and a new password twice. ButterKnife binds the views from the inflated
 * layout. The positive button validates the fields and, when a ChangePassAction is set, passes it
 * the dialog, the code and the new password with isOk true, leaving dismissal to the listener. The
 * negative button passes nulls and false. Without a listener, either button just dismisses.
 * progressVisibility lets the caller show progress, clear the fields and post a message while its
 * request runs.
 */
package com.valroto.massage.provider.custom_view;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valroto.massage.provider.R;
import com.valroto.massage.provider.util.CommonUtil;
import com.valroto.massage.provider.util.ValidateText;
import com.google.android.material.textfield.TextInputEditText;

public class ForgotChangePasswordDialog {

    private static final String TAG = "ChangePasswordDialog";
    AlertDialog.Builder builder;
    AlertDialog alertDialog;
    @BindView(R.id.tiedt_editChangePass_old)
    TextInputEditText tiedtEditChangePassOld;
    @BindView(R.id.tv_simple_dialog_positive)
    TextView tvSimpleDialogPositive;
    @BindView(R.id.tv_simple_dialog_negative)
    TextView tvSimpleDialogNegative;
    @BindView(R.id.tiedt_editChangePass_new)
    TextInputEditText tiedtEditChangePassNew;
    @BindView(R.id.tiedt_editChangePass_confirm)
    TextInputEditText tiedtEditChangePassConfirm;
    @BindView(R.id.progress_changePass)
    ProgressBar progressBar;
    /**
     * Optional; when null, both buttons fall back to dismissing the dialog themselves.
     */
    ChangePassAction changePassAction;
    private Activity activity;


    public ForgotChangePasswordDialog(final Activity activity) {
        this.activity = activity;

        final View view = LayoutInflater.from(activity).inflate(R.layout.change_password_dialog, null);
        ButterKnife.bind(this, view);
        builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        builder.setCancelable(false);
        alertDialog = builder.create();
        if (alertDialog.getWindow() != null)
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The code field uses a phone keypad and starts filled with a default string resource, so
        // the user may submit without typing a code.
        tiedtEditChangePassOld.setInputType(InputType.TYPE_CLASS_PHONE);
        tiedtEditChangePassOld.setText(R.string.default_OTP);
        tvSimpleDialogPositive.setOnClickListener(v -> {
            if (checkValidation()) {
                if (changePassAction != null) {
                    // The dialog is passed along so the listener decides whether to close it, for
                    // example only after its request succeeds.
                    changePassAction.dialogAction(alertDialog, ValidateText.getText(tiedtEditChangePassOld), ValidateText.getText(tiedtEditChangePassNew), true);
                } else
                    alertDialog.dismiss();
            }
        });

        tvSimpleDialogNegative.setOnClickListener(v -> {
            if (changePassAction != null) {
                Log.d(TAG, "onClick: false");
                changePassAction.dialogAction(alertDialog, null, null, false);
            } else {
                alertDialog.dismiss();
            }

        });
    }


    public ForgotChangePasswordDialog setDialogActionListener(ChangePassAction changePassAction) {
        this.changePassAction = changePassAction;
        return this;
    }


    public void showDialog(boolean status) {
        if (alertDialog != null) {
            if (status) {
                // Every show hides the progress bar and passes a null message, so leftover
                // progress from an earlier attempt is not shown.
                progressVisibility(false, false, null);
                alertDialog.show();
            } else
                alertDialog.dismiss();
        }

    }


    /**
     * Checks run in order and stop at the first failure, so only one field shows an error at a
     * time.
     */
    private boolean checkValidation() {
        final String oldPass = ValidateText.getText(tiedtEditChangePassOld, activity.getString(R.string.otp_required));
        if (TextUtils.isEmpty(oldPass)) {
            return false;
        } else if (oldPass.length()<4 || oldPass.length()>4) {
            tiedtEditChangePassOld.setError(activity.getString(R.string.otp_error_msg));
            return false;
        } else {
            if (TextUtils.isEmpty(ValidateText.getText(tiedtEditChangePassNew, activity.getString(R.string.enterNewPassword)))) {
                return false;
            } else if (tiedtEditChangePassNew.length() < 6) {
                tiedtEditChangePassNew.setError(activity.getString(R.string.minimumSixCharacter));
                return false;
            } else {
                if (TextUtils.isEmpty(ValidateText.getText(tiedtEditChangePassConfirm, activity.getString(R.string.confirmYourPassword)))) {
                    return false;
                } else if (!ValidateText.getText(tiedtEditChangePassNew).equals(ValidateText.getText(tiedtEditChangePassConfirm))) {
                    tiedtEditChangePassConfirm.setError(activity.getString(R.string.passwordNotMatch));
                    tiedtEditChangePassConfirm.requestFocus();
                    return false;
                }
            }
            return true;
        }
    }


    /**
     * Clearing, when requested, also returns focus to the code field; the message is shown as a
     * snackbar anchored on the progress bar. The null check skips everything once the bindings
     * have been cleared.
     */
    public void progressVisibility(boolean status, boolean isClearText, String msg) {

        if (progressBar != null) {
            if (isClearText) {

                tiedtEditChangePassOld.setText("");
                tiedtEditChangePassNew.setText("");
                tiedtEditChangePassConfirm.setText("");
                tiedtEditChangePassOld.requestFocus();
            }
            progressBar.setVisibility(status ? View.VISIBLE : View.GONE);
            CommonUtil.snackBarToast(progressBar, msg);
        }
    }


    /**
     * isOk is true with the entered code and password from the positive button, and false with
     * both strings null from the negative button.
     */
    public interface ChangePassAction {
        void dialogAction(AlertDialog alertDialog, String oldPass, String newPass, boolean isOk);
    }
}
