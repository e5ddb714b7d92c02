/*
 * Wraps a two-button AlertDialog inflated from dialog_simple_logout. The constructor builds the
 * view and the dialog at once, chained setters then adjust the title, message, buttons, style and
 * cancelability, and show() displays it. Both buttons report to one ConnDialogListener, passing a
 * flag that tells right from left plus the dialog itself. Clicks never dismiss the dialog on their
 * own, so the listener must close it when needed.
 */
package com.valroto.massage.provider.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valroto.massage.provider.R;

/**
 * Common dialog for multiple click option
 */
public class SimpleDialogUtil {
    AlertDialog.Builder builder;
    TextView tvTitle, tvText;
    private TextView btnRight, btnLeft;
    AlertDialog alertDialog;
    private Activity activity;
    /**
     * Read at click time, so it may be set before or after show(); while it is null, button taps
     * do nothing.
     */
    private ConnDialogListener onDialogListener;

    /**
     * The Activity is used for inflation, for resources and by the builder, and the dialog is
     * created here, so the setters work right away.
     */
    public SimpleDialogUtil(Activity activity) {
        this.activity = activity;
        createDialog();
    }

    /**
     * Create dialog with views
     */
    private void createDialog() {
        builder = new AlertDialog.Builder(activity);
        View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_simple_logout, null);
        tvTitle = dialogLayout.findViewById(R.id.tv_simple_dialog_title);
        tvText = dialogLayout.findViewById(R.id.tv_simple_dialog_text);
        btnRight = dialogLayout.findViewById(R.id.btn_right_simple_dialog);
        btnLeft = dialogLayout.findViewById(R.id.btn_left_simple_dialog);
        // The right button reports true; the left button's handler below reports false.
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogListener != null)
                    onDialogListener.onDialogConnBtnClick(true, alertDialog);
            }
        });

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogListener != null)
                    onDialogListener.onDialogConnBtnClick(false, alertDialog);
            }
        });

        builder.setView(dialogLayout);
        alertDialog = builder.create();
        // A transparent window background lets the layout's own drawable show without the default
        // dialog frame.
        Window window = alertDialog.getWindow();
        if (window != null)
            window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public SimpleDialogUtil setOnDialogConnListener(ConnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
        return this;
    }

    public SimpleDialogUtil setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * Set message text with top margin and small text size
     */
    public SimpleDialogUtil setText(String message) {
        // Each call reapplies a 5sdp top margin and the small text size before setting the
        // message; setTitle changes only the text.
        CommonUtil.setMargins(tvText, 0,
                activity.getResources().getDimensionPixelSize(R.dimen._5sdp), 0, 0);
        CommonUtil.setTextSizeProgrammatically(tvText,
                activity.getResources().getDimensionPixelSize(R.dimen.text_size_small));
        tvText.setText(message);
        return this;
    }

    /**
     * false hides the button with GONE. true only sets the text and never makes the button visible
     * again, so a hidden button stays hidden on this instance.
     */
    public SimpleDialogUtil setRightBtn(boolean status, String text) {
        if (status) {
            btnRight.setText(text);
        } else {
            btnRight.setVisibility(View.GONE);
        }
        return this;
    }

    public SimpleDialogUtil setLeftBtn(boolean status, String text) {
        if (status) {
            btnLeft.setText(text);
        } else {
            btnLeft.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * With false, the back key and taps outside no longer cancel the dialog, which leaves closing
     * to the listener or to dismiss().
     */
    public SimpleDialogUtil setCancelable(boolean status) {
        alertDialog.setCancelable(status);
        return this;
    }

    /**
     * Gives the chosen button the filled primary background and white text; the other button keeps
     * its layout style.
     */
    public SimpleDialogUtil setButtonStyle(boolean isRight) {
        if (isRight) {
            btnRight.setBackground(activity.getResources().getDrawable(R.drawable.main_top_left_primary_bg_8));
            btnRight.setTextColor(activity.getResources().getColor(R.color.colorWhite));
        } else {
            btnLeft.setBackground(activity.getResources().getDrawable(R.drawable.main_top_left_primary_bg_8));
            btnLeft.setTextColor(activity.getResources().getColor(R.color.colorWhite));
        }
        return this;
    }

    public void show() {
        alertDialog.show();
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    public interface ConnDialogListener {
        void onDialogConnBtnClick(boolean isRightButtonClick, AlertDialog alertDialog);
    }
}
