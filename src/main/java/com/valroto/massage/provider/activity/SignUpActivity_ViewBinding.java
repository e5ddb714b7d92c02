/*
 * Binds the sign-up screen's views onto fields of a SignUpActivity, sends clicks on five of them
 * to its one onClick method, and undoes both on request. The constructor finds each view by id
 * under one root view, casts it to the type the field declares and assigns it straight into the
 * activity's fields. Views that also take clicks get a debouncing listener that passes the clicked
 * view to onClick. unbind may be called only once; after it, neither the activity's fields nor the
 * listeners hold the views.
 */
package com.valroto.massage.provider.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.valroto.massage.provider.R;
import com.hbb20.CountryCodePicker;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks the bindings as already
   * released, which is how a second unbind call is caught.
   */
  private SignUpActivity target;

  /**
   * The five View fields keep only the views that got click listeners, so unbind can detach them;
   * the iv_toolbar_back, card_loginFb and card_loginGoogle views have no field in the activity at
   * all.
   */
  private View tvSignUpView;

  private View tvSignupLoginHearView;

  private View ivToolbarBackView;

  private View cardLoginFbView;

  private View cardLoginGoogleView;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the window or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException, with the quoted field name in the
    // message, when the id is missing or the view has another class, so a layout that drops an id
    // fails at bind time.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.edt_first_name = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edt_first_name'", EditText.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
    target.edt_confirm_password = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pass, "field 'edt_confirm_password'", EditText.class);
    target.edt_contact_num = Utils.findRequiredViewAsType(source, R.id.edt_contact_num, "field 'edt_contact_num'", EditText.class);
    target.edt_male = Utils.findRequiredViewAsType(source, R.id.rBtn_male, "field 'edt_male'", RadioButton.class);
    target.edt_female = Utils.findRequiredViewAsType(source, R.id.rBtn_female, "field 'edt_female'", RadioButton.class);
    target.checkbox_terms_condi_sign_up = Utils.findRequiredViewAsType(source, R.id.checkbox_terms_condi_sign_up, "field 'checkbox_terms_condi_sign_up'", CheckBox.class);
    // A view that is both a field and a click source is looked up once as a plain View, then cast
    // for the field and kept as a View for the listener; the quoted text names both uses for the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tv_sign_up' and method 'onClick'");
    target.tv_sign_up = Utils.castView(view, R.id.tv_sign_up, "field 'tv_sign_up'", TextView.class);
    tvSignUpView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that come before its reset runs on the
    // main thread, so a double tap calls onClick once; every listener passes its view, and onClick
    // tells the sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_signup_loginHear, "field 'tv_signup_loginHear' and method 'onClick'");
    target.tv_signup_loginHear = Utils.castView(view, R.id.tv_signup_loginHear, "field 'tv_signup_loginHear'", TextView.class);
    tvSignupLoginHearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccpSignUp = Utils.findRequiredViewAsType(source, R.id.ccp_signup, "field 'ccpSignUp'", CountryCodePicker.class);
    target.tvTermsCondiSignUp = Utils.findRequiredViewAsType(source, R.id.tv_terms_condi_sign_up, "field 'tvTermsCondiSignUp'", TextView.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.buttonFacebookLogin, "field 'loginButton'", LoginButton.class);
    // Bound only for its click, so the activity gets no reference to this view and the quoted text
    // names just the method.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    ivToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_loginFb, "method 'onClick'");
    cardLoginFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_loginGoogle, "method 'onClick'");
    cardLoginGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // A second call fails here at once rather than calling setOnClickListener on the View fields,
    // which the first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.edt_first_name = null;
    target.edt_email = null;
    target.edt_password = null;
    target.edt_confirm_password = null;
    target.edt_contact_num = null;
    target.edt_male = null;
    target.edt_female = null;
    target.checkbox_terms_condi_sign_up = null;
    target.tv_sign_up = null;
    target.rlProgressbarFull = null;
    target.tv_signup_loginHear = null;
    target.ccpSignUp = null;
    target.tvTermsCondiSignUp = null;
    target.loginButton = null;

    // Detaching each listener drops the anonymous class that captures target, so a view still
    // alive elsewhere no longer holds the activity.
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    tvSignupLoginHearView.setOnClickListener(null);
    tvSignupLoginHearView = null;
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
    cardLoginFbView.setOnClickListener(null);
    cardLoginFbView = null;
    cardLoginGoogleView.setOnClickListener(null);
    cardLoginGoogleView = null;
  }
}
