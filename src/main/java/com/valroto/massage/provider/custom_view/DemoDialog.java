/*
 * Builds a non-cancelable dialog from custom_demo_dialog. Its message joins two string resources
 * around a link text, and tapping that text opens a fixed web address in a browser. The OK button
 * sets the demo-dialog-open flag in MyApp.myPref and then dismisses the dialog. showDialog shows
 * or hides the dialog and returns this for chaining.
 */
package com.valroto.massage.provider.custom_view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;

public class DemoDialog {
    private AlertDialog.Builder builder;
    private  AlertDialog alertDialog;
    private TextView tvDemoDialogMessage;
    Activity activity ;

    public DemoDialog(Activity activity) {
        this.activity = activity;
        setView(activity);
    }

    private void setView(Activity activity) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.custom_demo_dialog, null);
        builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);
        // With cancel off, back presses and outside taps do not close the dialog, so the user
        // leaves it through the OK button, which also sets the flag.
        builder.setCancelable(false);
        alertDialog = builder.create();
        TextView btnDialogOk = dialogView.findViewById(R.id.btn_dialog_ok);
        tvDemoDialogMessage = dialogView.findViewById(R.id.tv_demoDialog_message);

        Window window = alertDialog.getWindow();
        if (window != null)
            window.setBackgroundDrawableResource(android.R.color.transparent);

        btnDialogOk.setOnClickListener(v -> {
            MyApp.myPref.setDemoDialogOpen(true);
            alertDialog.dismiss();
        });
        // Runs after tvDemoDialogMessage is found above, because it writes into that view.
        getDemoMessage(activity);
    }

    private void getDemoMessage(Activity activity) {
        String firstPartString = activity.getString(R.string.dialog_message1) + " ";
        String clickableText = activity.getString(R.string.site_link);
        String lastPartString = " " + activity.getString(R.string.dialog_message2);
        String fullMessage = firstPartString + clickableText + lastPartString;

        Spannable spannable = new SpannableString(fullMessage);

        int color = activity.getResources().getColor(R.color.colorPrimary);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://demo-vendor.example"));
                activity.startActivity(browserIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
            }
        };

        // The span runs from where the link text first appears to the length of the first part
        // plus the link length; for example, a first part of 6 characters and a link of 10 give
        // characters 6 to 16.
        spannable.setSpan(clickableSpan, fullMessage.indexOf(clickableText), firstPartString.length() + clickableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDemoDialogMessage.setText(spannable);
        // LinkMovementMethod makes the ClickableSpan respond to taps; without it the text only
        // shows the color.
        tvDemoDialogMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public DemoDialog showDialog(boolean isShow){
            if (alertDialog != null){
                if (isShow)
                    alertDialog.show();
                else
                    alertDialog.dismiss();
            }
            return this;
    }
}
