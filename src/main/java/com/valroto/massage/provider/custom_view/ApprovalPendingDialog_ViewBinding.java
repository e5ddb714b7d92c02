/*
 * Fills the approval dialog's close-image field from its inflated view and nulls it again on
 * unbind.
 */
package com.valroto.massage.provider.custom_view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;

public class ApprovalPendingDialog_ViewBinding implements Unbinder {
  private ApprovalPendingDialog target;

  public ApprovalPendingDialog_ViewBinding(ApprovalPendingDialog target, View source) {
    this.target = target;

    // Fails during dialog construction if the layout lacks this id as an ImageView.
    target.ivDemoDialogClose = Utils.findRequiredViewAsType(source, R.id.iv_demo_dialog_close, "field 'ivDemoDialogClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    ApprovalPendingDialog target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDemoDialogClose = null;
  }
}
