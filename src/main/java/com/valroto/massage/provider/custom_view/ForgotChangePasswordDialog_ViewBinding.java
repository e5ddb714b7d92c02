/*
 * Binds the dialog's annotated fields to views in an inflated layout in the ButterKnife style. The
 * constructor looks up each id in the source view and assigns it to the matching package-private
 * field of the target. findRequiredViewAsType fails when a view is missing or of the wrong type.
 * unbind nulls every field and may be called only once.
 */
package com.valroto.massage.provider.custom_view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;
import com.google.android.material.textfield.TextInputEditText;

public class ForgotChangePasswordDialog_ViewBinding implements Unbinder {
    private ForgotChangePasswordDialog target;

    public ForgotChangePasswordDialog_ViewBinding(ForgotChangePasswordDialog target, View source) {
        this.target = target;

        // The quoted field description appears in the error raised when this id is missing from
        // the layout or has another type.
        target.tiedtEditChangePassOld = Utils.findRequiredViewAsType(source, R.id.tiedt_editChangePass_old, "field 'tiedtEditChangePassOld'", TextInputEditText.class);
        target.tvSimpleDialogPositive = Utils.findRequiredViewAsType(source, R.id.tv_simple_dialog_positive, "field 'tvSimpleDialogPositive'", TextView.class);
        target.tvSimpleDialogNegative = Utils.findRequiredViewAsType(source, R.id.tv_simple_dialog_negative, "field 'tvSimpleDialogNegative'", TextView.class);
        target.tiedtEditChangePassNew = Utils.findRequiredViewAsType(source, R.id.tiedt_editChangePass_new, "field 'tiedtEditChangePassNew'", TextInputEditText.class);
        target.tiedtEditChangePassConfirm = Utils.findRequiredViewAsType(source, R.id.tiedt_editChangePass_confirm, "field 'tiedtEditChangePassConfirm'", TextInputEditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_changePass, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ForgotChangePasswordDialog target = this.target;
        // A second unbind throws because the target reference has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tiedtEditChangePassOld = null;
        target.tvSimpleDialogPositive = null;
        target.tvSimpleDialogNegative = null;
        target.tiedtEditChangePassNew = null;
        target.tiedtEditChangePassConfirm = null;
        target.progressBar = null;
    }
}
