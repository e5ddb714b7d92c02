/*
 * Connects ChangePasswordActivity's annotated fields and its click handler to real views. The
 * constructor looks up each required view by id under the source view, assigns it to the
 * activity's field, and attaches a debouncing listener to the back icon and the change-password
 * button that forwards each click to the activity's onClick. unbind reverses this by nulling the
 * fields and removing both listeners.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * The back icon view is kept here only so unbind can remove its listener.
   */
  private View view7f090198;

  private View view7f0902e3;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Using the window's decor view as the source lets every id in the activity's content layout
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_oldPassword, "field 'edtOldPassword'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_newPassword, "field 'edtNewPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirmPassword, "field 'edtConfirmPassword'", EditText.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    // The description string names the handler method that the required view is bound for.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    view7f090198 = view;
    // The debouncing listener forwards the click into the activity's switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_changePassword, "method 'onClick'");
    view7f0902e3 = view;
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
    ChangePasswordActivity target = this.target;
    // Only one unbind is allowed, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.tvToolbarTitle = null;
    target.edtOldPassword = null;
    target.edtNewPassword = null;
    target.edtConfirmPassword = null;
    target.rlProgressbarFull = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
    view7f0902e3.setOnClickListener(null);
    view7f0902e3 = null;
  }
}
