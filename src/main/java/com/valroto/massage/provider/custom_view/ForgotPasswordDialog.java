/*
 * Builds a non-cancelable alert dialog that asks for a contact number and a country code for
 * password recovery. The constructor inflates the layout once and wires both buttons, and the
 * caller then chains setActionListener and showDialog. The positive button passes the code and the
 * number to the listener but leaves the dialog open. The caller therefore closes it with
 * showDialog(false), and can report progress or a message through showProgress in the meantime.
 */
package com.valroto.massage.provider.custom_view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.valroto.massage.provider.R;
import com.valroto.massage.provider.util.CommonUtil;
import com.valroto.massage.provider.util.ValidateText;
import com.hbb20.CountryCodePicker;

public class ForgotPasswordDialog {

    private final Context context;
    private EditText editForgotPassContact;
    private ProgressBar progressForgotPass;
    private AlertDialog alertDialog;
    private AlertDialog.Builder builder;
    private ForgotPassInterface forgotPassInterface;
    private CountryCodePicker ccpForgotPass;

    public ForgotPasswordDialog(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        setView();
    }

    private void setView() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_forgot_pass, null);
        builder.setView(view);
        builder.setCancelable(false);
        alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            // A transparent window background lets the inflated layout's own background show
            // instead of the default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        editForgotPassContact = view.findViewById(R.id.edt_forgotPassContact);
        progressForgotPass = view.findViewById(R.id.progress_forgotPass);
        ccpForgotPass = view.findViewById(R.id.ccp_forgotPass);

        view.findViewById(R.id.tv_simple_dialog_positive).setOnClickListener(v -> {
            String contact = ValidateText.getText(editForgotPassContact);
            if (!TextUtils.isEmpty(contact)) {
                if (forgotPassInterface != null) {
                    // The country code comes from the picker with a leading plus, for example
                    // "+44", and is passed separately from the typed number.
                    String code = ccpForgotPass.getSelectedCountryCodeWithPlus();
                    forgotPassInterface.onClick(code, contact);
                }
            } else {
                // Empty input never reaches the listener; the error is shown on the field instead.
                editForgotPassContact.setError(context.getString(R.string.enterContactNumber));
            }
        });

        view.findViewById(R.id.tv_simple_dialog_negative).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }

    public ForgotPasswordDialog setActionListener(ForgotPassInterface forgotPassInterface) {
        this.forgotPassInterface = forgotPassInterface;
        return this;
    }

    public ForgotPasswordDialog showDialog(boolean status) {

        if (alertDialog != null) {
            if (status) {
                // Clearing the field on each show keeps a number typed before an earlier dismissal
                // from reappearing.
                editForgotPassContact.setText("");
                alertDialog.show();
            } else {
                alertDialog.dismiss();
            }
        }
        return this;
    }

    public interface ForgotPassInterface {
        void onClick(String countryCode, String contact);
    }

    public void showProgress(boolean status, String message) {

        if (progressForgotPass != null) {
            progressForgotPass.setVisibility(status ? View.VISIBLE : View.GONE);
            // A non-empty message is shown as a snackbar anchored to the progress bar, whether the
            // bar is being shown or hidden.
            if (!TextUtils.isEmpty(message))
                CommonUtil.snackBarToast(progressForgotPass, message);
        }
    }
}
