/*
 * Binds the eight view fields of an AdapterOrderHistory.OrderHolder to the children of its row
 * view, and clears them on unbind. Each lookup uses Utils.findRequiredViewAsType, which throws on
 * a missing or mistyped view. Unbinding releases the holder, and a second unbind throws.
 */
package com.valroto.massage.provider.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;

public class AdapterOrderHistory$OrderHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which marks the binding as spent.
   */
  private AdapterOrderHistory.OrderHolder target;

  public AdapterOrderHistory$OrderHolder_ViewBinding(AdapterOrderHistory.OrderHolder target,
      View source) {
    this.target = target;

    // The quoted field text appears only in the exception raised when the view is not found.
    target.tvOrderCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_order_customerName, "field 'tvOrderCustomerName'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderNames = Utils.findRequiredViewAsType(source, R.id.tv_order_names, "field 'tvOrderNames'", TextView.class);
    target.tvorderserviceType = Utils.findRequiredViewAsType(source, R.id.tv_order_serviceType, "field 'tvorderserviceType'", TextView.class);
    target.tvviewOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderStatus, "field 'tvviewOrderStatus'", TextView.class);
    // The status badge container is bound as a LinearLayout; its background is later tinted per
    // status.
    target.llOrderHistoryStatus = Utils.findRequiredViewAsType(source, R.id.ll_orderHistoryStatus, "field 'llOrderHistoryStatus'", LinearLayout.class);
    target.ivViewOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_viewOrderStatus, "field 'ivViewOrderStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views are released, so a repeat call sees null and throws
    // IllegalStateException.
    AdapterOrderHistory.OrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.tvOrderCustomerName = null;
    target.tvOrderAmount = null;
    target.tvOrderId = null;
    target.tvOrderNames = null;
    target.tvorderserviceType = null;
    target.tvviewOrderStatus = null;
    target.llOrderHistoryStatus = null;
    target.ivViewOrderStatus = null;
  }
}
