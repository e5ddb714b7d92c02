/*
 * Connects LoginActivity to its layout. The constructor finds five required views by id and writes
 * them into the activity's bound fields. It then attaches a debouncing click listener to five more
 * views, and each listener forwards the click to LoginActivity.onClick. The clickable views are
 * kept in fields so unbind can detach their listeners, and unbind nulls the activity fields and
 * those references and may run only once.
 */
package com.valroto.massage.provider.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.valroto.massage.provider.R;
import com.hbb20.CountryCodePicker;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  private View view7f090302;

  private View view7f090304;

  private View view7f090303;

  private View view7f09022f;

  private View view7f0901b0;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for all the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here at bind time, so the layout must contain
    // each of these views.
    target.edtEmailLogin = Utils.findRequiredViewAsType(source, R.id.edt_email_login, "field 'edtEmailLogin'", EditText.class);
    target.edtPassLogin = Utils.findRequiredViewAsType(source, R.id.edt_pass_login, "field 'edtPassLogin'", EditText.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.btn_fb_login, "field 'loginButton'", LoginButton.class);
    target.ccpLogin = Utils.findRequiredViewAsType(source, R.id.ccp_login, "field 'ccpLogin'", CountryCodePicker.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view7f090302 = view;
    // All five listeners call the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_here_signup, "method 'onClick'");
    view7f090304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginForgotPass, "method 'onClick'");
    view7f090303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_facebook_login, "method 'onClick'");
    view7f09022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_google_login, "method 'onClick'");
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets its fields still be reset after the field itself is nulled.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEmailLogin = null;
    target.edtPassLogin = null;
    target.rlProgressbarFull = null;
    target.loginButton = null;
    target.ccpLogin = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    view7f090302.setOnClickListener(null);
    view7f090302 = null;
    view7f090304.setOnClickListener(null);
    view7f090304 = null;
    view7f090303.setOnClickListener(null);
    view7f090303 = null;
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
  }
}
