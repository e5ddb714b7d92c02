/*
 * Binds each view field of an AdapterMaintainOrders.OrderHolder to the matching child of its row
 * view, and clears those fields again on unbind. The constructor finds every id under the row view
 * with Utils.findRequiredViewAsType, which throws when a view is missing or has the wrong type, so
 * a holder never comes out half bound. The binding keeps the holder until unbind, and that first
 * call releases it.
 */
package com.valroto.massage.provider.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;

public class AdapterMaintainOrders$OrderHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  private AdapterMaintainOrders.OrderHolder target;

  public AdapterMaintainOrders$OrderHolder_ViewBinding(AdapterMaintainOrders.OrderHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row view for the id and casts it to the given class; the quoted
    // field text is used only in the error message when the lookup fails.
    target.tvOrderCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_order_customerName, "field 'tvOrderCustomerName'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderNames = Utils.findRequiredViewAsType(source, R.id.tv_order_names, "field 'tvOrderNames'", TextView.class);
    target.tvOrderView = Utils.findRequiredViewAsType(source, R.id.tv_order_view, "field 'tvOrderView'", TextView.class);
    target.tvOrderReject = Utils.findRequiredViewAsType(source, R.id.tv_order_reject, "field 'tvOrderReject'", TextView.class);
    target.tvOrderProcess = Utils.findRequiredViewAsType(source, R.id.tv_order_process, "field 'tvOrderProcess'", TextView.class);
    target.tvOrderServiceType = Utils.findRequiredViewAsType(source, R.id.tv_order_serviceType, "field 'tvOrderServiceType'", TextView.class);
    target.tvScheduleOrder = Utils.findRequiredViewAsType(source, R.id.tv_schedule_order, "field 'tvScheduleOrder'", TextView.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.img_male_female, "field 'imgGender'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local and the field cleared before the views are released, so a
    // repeat call finds null and throws IllegalStateException.
    AdapterMaintainOrders.OrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the row's views.
    target.tvOrderCustomerName = null;
    target.tvOrderAmount = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvOrderNames = null;
    target.tvOrderView = null;
    target.tvOrderReject = null;
    target.tvOrderProcess = null;
    target.tvOrderServiceType = null;
    target.tvScheduleOrder = null;
    target.imgGender = null;
  }
}
