/*
 * Connects OrderHistoryActivity's annotated fields to the views in its layout and forwards taps on
 * the back icon to its onClick method. The constructor looks up each view by id, and unbind later
 * clears all of them.
 */
package com.valroto.massage.provider.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
  private OrderHistoryActivity target;

  /**
   * The back icon is kept so unbind can detach its listener.
   */
  private View view7f090198;

  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target) {
    // When only the activity is given, lookups start from the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderHistoryActivity_ViewBinding(final OrderHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id under source and casts it to the field's type. The quoted text
    // names the field in the error raised when the view is absent.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tv_pendingPaymentValue = Utils.findRequiredViewAsType(source, R.id.tv_pendingPaymentValue, "field 'tv_pendingPaymentValue'", TextView.class);
    target.tv_completeValue = Utils.findRequiredViewAsType(source, R.id.tv_completeValue, "field 'tv_completeValue'", TextView.class);
    target.tv_pendingOrdersValue = Utils.findRequiredViewAsType(source, R.id.tv_pendingOrdersValue, "field 'tv_pendingOrdersValue'", TextView.class);
    target.tv_cancelOrdersValue = Utils.findRequiredViewAsType(source, R.id.tv_cancelOrdersValue, "field 'tv_cancelOrdersValue'", TextView.class);
    target.llLayoutEmptyRecord = Utils.findRequiredViewAsType(source, R.id.ll_layout_emptyRecord, "field 'llLayoutEmptyRecord'", LinearLayout.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.rvOrderHistory = Utils.findRequiredViewAsType(source, R.id.rv_orderHistory, "field 'rvOrderHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    view7f090198 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderHistoryActivity target = this.target;
    // A second unbind fails fast, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tv_pendingPaymentValue = null;
    target.tv_completeValue = null;
    target.tv_pendingOrdersValue = null;
    target.tv_cancelOrdersValue = null;
    target.llLayoutEmptyRecord = null;
    target.rlProgressbarFull = null;
    target.rvOrderHistory = null;

    // Removing the listener keeps the view from calling back into an activity whose fields are now
    // null.
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
  }
}
