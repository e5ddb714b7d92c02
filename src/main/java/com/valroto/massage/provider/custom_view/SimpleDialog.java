/*
 * Wraps a reusable alert dialog with a title, a message, an optional text input and two buttons,
 * configured through chained setters after construction. The constructor inflates the layout,
 * attaches the button handlers and then binds the view fields with ButterKnife, so every field is
 * assigned before any setter can run. Both buttons report to a single SimpleDialogInterface. The
 * positive button leaves the dialog open, so the caller closes it with show(false).
 */
package com.valroto.massage.provider.custom_view;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valroto.massage.provider.R;
import com.valroto.massage.provider.util.ValidateText;

public class SimpleDialog {

    private static final String TAG = "SimpleDialog";
    @BindView(R.id.tv_simpleDialogTitle)
    TextView tvSimpleDialogTitle;
    @BindView(R.id.edt_dialog)
    EditText edtDialog;
    @BindView(R.id.tv_simpleDialogMessage)
    TextView tvSimpleDialogMessage;
    @BindView(R.id.tv_simpleDialogPositive)
    TextView tvSimpleDialogPositive;
    @BindView(R.id.tv_simpleDialogNegative)
    TextView tvSimpleDialogNegative;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private SimpleDialogInterface simpleDialogInterface;

    public SimpleDialog(Activity activity) {
        initialization(activity);
    }

    private void initialization(Activity activity) {

        builder = new AlertDialog.Builder(activity);

        // The handlers below read edtDialog only at click time, so it only has to be assigned by
        // then, which the bind call further down ensures.
        View builderView = LayoutInflater.from(activity).inflate(R.layout.dialog_simple, null, false);
        builderView.findViewById(R.id.tv_simpleDialogPositive).setOnClickListener(v -> {
            if (simpleDialogInterface != null) {
                // With the input visible, the callback fires only when ValidateText returns
                // non-empty text, so an empty reason produces no callback; with the input hidden,
                // the callback always gets an empty string.
                if (edtDialog.getVisibility() == View.VISIBLE) {
                    String text = ValidateText.getText(edtDialog, "Enter Reason");
                    if (!TextUtils.isEmpty(text))
                        simpleDialogInterface.onButtonClick(true, text);
                } else {
                    simpleDialogInterface.onButtonClick(true, "");
                }
            }
        });
        builderView.findViewById(R.id.tv_simpleDialogNegative).setOnClickListener(v -> {
            if (simpleDialogInterface != null) {
                // Dismissal happens after the listener runs, and only when a listener is set;
                // without one this button does nothing.
                simpleDialogInterface.onButtonClick(false, "");
                show(false);
            }
        });
        ButterKnife.bind(this, builderView);
        builder.setView(builderView);
        alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public SimpleDialog setPositiveButton(String title) {
        tvSimpleDialogPositive.setText(title);
        return this;
    }

    public SimpleDialog setListener(SimpleDialogInterface simpleDialogInterface) {
        this.simpleDialogInterface = simpleDialogInterface;
        return this;
    }

    public SimpleDialog setNegativeButton(String title) {
        tvSimpleDialogNegative.setText(title);
        // Setting a negative title also forces the button visible.
        tvSimpleDialogNegative.setVisibility(View.VISIBLE);
        return this;
    }

    public SimpleDialog setInputFiled(String hint) {
        // Passing null hides the input, which switches the positive button to the empty-string
        // path; any other hint, even an empty one, shows the input.
        if (hint == null) {
            edtDialog.setVisibility(View.GONE);
        } else {
            edtDialog.setVisibility(View.VISIBLE);
            edtDialog.setHint(hint);
        }
        return this;
    }

    public SimpleDialog setTitle(String title) {
        tvSimpleDialogTitle.setText(title);
        return this;
    }

    public SimpleDialog setMessage(String message) {
        tvSimpleDialogMessage.setText(message);
        return this;
    }

    public void show(boolean status) {
        Log.d(TAG, "show: " + status);
        if (alertDialog != null) {
            if (status) {
                alertDialog.show();
            } else {
                alertDialog.dismiss();
            }
        }
    }

    public SimpleDialog setButtonClickListener(SimpleDialogInterface simpleDialogInterface) {
        // This sets the same field as setListener, so whichever of the two is called last supplies
        // the callback.
        this.simpleDialogInterface = simpleDialogInterface;
        return this;
    }

    public interface SimpleDialogInterface {
        /**
         * status is true for the positive button and false for the negative one; fieldData carries
         * the entered text or an empty string.
         */
        void onButtonClick(boolean status, String fieldData);
    }
}
