/*
 * Connects ApprovalActivity's message text and icon fields to its layout and sends logout button
 * clicks to its onClick. ButterKnife.bind(this) constructs it in onCreate. The one-argument
 * constructor searches the activity's decor view, and unbind later clears the fields and the
 * listener, running only once.
 */
package com.valroto.massage.provider.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;

public class ApprovalActivity_ViewBinding implements Unbinder {
  private ApprovalActivity target;

  private View btnApprovalLogoutView;

  @UiThread
  public ApprovalActivity_ViewBinding(ApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalActivity_ViewBinding(final ApprovalActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the error.
    target.tvApprovalMessage = Utils.findRequiredViewAsType(source, R.id.tv_approvalMessage, "field 'tvApprovalMessage'", TextView.class);
    target.ivApprovalIcon = Utils.findRequiredViewAsType(source, R.id.iv_approval_icon, "field 'ivApprovalIcon'", ImageView.class);
    // The logout button has no field; its view is kept here only so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_approvalLogout, "method 'onClick'");
    btnApprovalLogoutView = view;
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
    ApprovalActivity target = this.target;
    // Calling unbind again after it cleared target throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApprovalMessage = null;
    target.ivApprovalIcon = null;

    btnApprovalLogoutView.setOnClickListener(null);
    btnApprovalLogoutView = null;
  }
}
