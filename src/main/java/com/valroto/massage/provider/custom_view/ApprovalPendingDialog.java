/*
 * Builds, at construction, a dialog from the dialog_demo layout with a transparent window
 * background and a close image that dismisses it. show(true) displays it and show(false) dismisses
 * it.
 */
package com.valroto.massage.provider.custom_view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valroto.massage.provider.R;

public class ApprovalPendingDialog {

    AlertDialog.Builder builder;

    AlertDialog alertDialog;
    @BindView(R.id.iv_demo_dialog_close) ImageView ivDemoDialogClose;

    public ApprovalPendingDialog(Activity activity){
        builder = new AlertDialog.Builder(activity);

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_demo, null, false);
        // Binding has to come before the close listener below, because it is what fills
        // ivDemoDialogClose from the inflated view.
        ButterKnife.bind(this, view);
        builder.setView(view);
        alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        if (window != null)
            window.setBackgroundDrawableResource(android.R.color.transparent);
        ivDemoDialogClose.setOnClickListener(v -> alertDialog.dismiss());

    }
    public void show(boolean isShow){
        if (alertDialog !=null){
            if (isShow)
                alertDialog.show();
            else
                alertDialog.dismiss();
        }
    }

}
