/*
 * Looks up OTPActivity's four views into its fields and sends clicks on the back button, verify
 * and resend to the activity's onClick, which chooses the action by view id. The three clickable
 * views are kept in this binding's own fields only so unbind can remove their listeners. unbind
 * clears the target first, so a second call throws IllegalStateException.
 */
package com.valroto.massage.provider.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;

/**
 * Binds the views and click handlers of OTPActivity. unbind undoes it.
 */
public class OTPActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null once unbind has run.
   */
  private OTPActivity target;

  private View view7f090198;

  private View viewTvVerifyOtp;

  private View viewTvResendOtp;

  @UiThread
  public OTPActivity_ViewBinding(OTPActivity target) {
    // Uses the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPActivity_ViewBinding(final OTPActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is missing from the layout or the view has another type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvOtpNumber = Utils.findRequiredViewAsType(source, R.id.tv_otp_number, "field 'tvOtpNumber'", TextView.class);
    target.edtOtp = Utils.findRequiredViewAsType(source, R.id.edt_otp, "field 'edtOtp'", EditText.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    view7f090198 = view;
    // Debounced: once a click goes through, further clicks are ignored until the main looper has
    // run, so a double tap does not send the code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify_otp, "method 'onClick'");
    viewTvVerifyOtp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resend_otp, "method 'onClick'");
    viewTvResendOtp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvOtpNumber = null;
    target.edtOtp = null;
    target.rlProgressbarFull = null;

    // Removing the listener comes first, because the listener keeps a reference to the activity;
    // then the field is dropped.
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
    viewTvVerifyOtp.setOnClickListener(null);
    viewTvVerifyOtp = null;
    viewTvResendOtp.setOnClickListener(null);
    viewTvResendOtp = null;
  }
}
