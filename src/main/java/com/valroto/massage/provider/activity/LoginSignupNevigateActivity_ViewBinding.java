/*
 * Attaches debouncing click listeners to the screen's login and sign-up buttons, both forwarding
 * to LoginSignupNevigateActivity.onClick, and keeps the two views so unbind can remove the
 * listeners. No activity fields are assigned, so unbind only clears target and the listeners, and
 * it throws if called twice.
 */
package com.valroto.massage.provider.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;

public class LoginSignupNevigateActivity_ViewBinding implements Unbinder {
  private LoginSignupNevigateActivity target;

  private View view7f0900ab;

  private View view7f0900aa;

  public LoginSignupNevigateActivity_ViewBinding(LoginSignupNevigateActivity target) {
    // Uses the window's decor view as the search root for the button ids.
    this(target, target.getWindow().getDecorView());
  }

  public LoginSignupNevigateActivity_ViewBinding(final LoginSignupNevigateActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id fails here at bind time rather than on a later click.
    view = Utils.findRequiredView(source, R.id.btn_login_sign_up_signUP, "method 'onClick'");
    view7f0900ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_sign_up_login, "method 'onClick'");
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
  }
}
