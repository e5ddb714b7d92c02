/*
 * Binds the order-detail screen's views onto fields of a ViewOrderActivity, wires up click
 * handling, and releases both in unbind. The constructor finds each view by id under a root view
 * and assigns it into the activity's fields, thirty-seven in all. Five views also get a debouncing
 * listener that calls the activity's onClick with the clicked view. Two of those five, the
 * positive and negative detail buttons, are fields as well; the other three are known only to this
 * class. unbind reverses the constructor, first nulling the activity's fields and then detaching
 * the listeners, and may run once.
 */
package com.valroto.massage.provider.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;

/**
 * As an Unbinder this exposes only unbind to whoever holds it; all wiring is done in the
 * constructor.
 */
public class ViewOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads it into a local and clears it before
   * touching any view, so the null check there catches a repeat call.
   */
  private ViewOrderActivity target;

  /**
   * The view behind the tvViewOrderDetailPositive field, kept as a plain View so unbind can still
   * detach its listener after the activity's field has been set to null.
   */
  private View tvViewOrderDetailPositiveView;

  private View tvViewOrderDetailNegativeView;

  /**
   * This field and the two below are the only references to views bound purely for clicks; without
   * them unbind could not reach these views to remove their listeners.
   */
  private View ivToolbarBackView;

  private View cardGetDirectionView;

  private View llViewOrderChatView;

  public ViewOrderActivity_ViewBinding(ViewOrderActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the window or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ViewOrderActivity_ViewBinding(final ViewOrderActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so each such view is looked up
    // only once.
    View view;
    // A missing id, or a view of another class, makes this throw IllegalStateException with the
    // quoted field name in the message; every lookup here is required, so the layout must contain
    // every id listed.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // Only the RecyclerView itself is assigned; no adapter or layout manager is set here.
    target.rvViewOrderItems = Utils.findRequiredViewAsType(source, R.id.rv_viewOrderItems, "field 'rvViewOrderItems'", RecyclerView.class);
    target.tvTempBarrierView = Utils.findRequiredViewAsType(source, R.id.tv_tempBarrierView, "field 'tvTempBarrierView'", TextView.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.rlMapContainer = Utils.findRequiredViewAsType(source, R.id.rl_mapContainer, "field 'rlMapContainer'", RelativeLayout.class);
    target.llViewOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_viewOrderStatus, "field 'llViewOrderStatus'", LinearLayout.class);
    target.ivViewOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_viewOrderStatus, "field 'ivViewOrderStatus'", ImageView.class);
    target.iv_customerImage = Utils.findRequiredViewAsType(source, R.id.iv_customerImage, "field 'iv_customerImage'", ImageView.class);
    target.tvViewOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderStatus, "field 'tvViewOrderStatus'", TextView.class);
    target.tvViewOrdercustomerName = Utils.findRequiredViewAsType(source, R.id.tv_viewOrder_customerName, "field 'tvViewOrdercustomerName'", TextView.class);
    target.tvViewOrderContact = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderContact, "field 'tvViewOrderContact'", TextView.class);
    target.tvcustomerDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_customerDeliveryAddress, "field 'tvcustomerDeliveryAddress'", TextView.class);
    target.tvcustomerOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_customerOrderDate, "field 'tvcustomerOrderDate'", TextView.class);
    target.tv_customerOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_customerOrderTime, "field 'tv_customerOrderTime'", TextView.class);
    // The id and the field name differ (tv_schedule_date feeds tvScheduleOrderDate), so renaming
    // either side calls for the matching change on this line.
    target.tvScheduleOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_schedule_date, "field 'tvScheduleOrderDate'", TextView.class);
    target.tvScheduleOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_schedule_time, "field 'tvScheduleOrderTime'", TextView.class);
    target.tv_viewOrderBookingId = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderBookingId, "field 'tv_viewOrderBookingId'", TextView.class);
    target.tvViewOrderDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderDiscountText, "field 'tvViewOrderDiscountText'", TextView.class);
    target.tv_viewOrderDiscount = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderDiscount, "field 'tv_viewOrderDiscount'", TextView.class);
    target.tvViewOrderTipText = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderTipText, "field 'tvViewOrderTipText'", TextView.class);
    target.tvViewOrderTip = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderTip, "field 'tvViewOrderTip'", TextView.class);
    target.tv_viewOrderTax = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderTax, "field 'tv_viewOrderTax'", TextView.class);
    target.tv_rideDetailTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailTotalValue, "field 'tv_rideDetailTotalValue'", TextView.class);
    target.spTvPromoCYO = Utils.findRequiredViewAsType(source, R.id.sp_tv_promo_CYO, "field 'spTvPromoCYO'", TextView.class);
    target.spTvPromoValueCYO = Utils.findRequiredViewAsType(source, R.id.sp_tv_promo_value_CYO, "field 'spTvPromoValueCYO'", TextView.class);
    target.tvViewOrderPaymentStatusValue = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderPaymentStatusValue, "field 'tvViewOrderPaymentStatusValue'", TextView.class);
    target.tvViewOrderPaymentTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderPaymentTypeValue, "field 'tvViewOrderPaymentTypeValue'", TextView.class);
    target.tvViewOrderPaymentSettleStatus = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderPaymentSettleStatus, "field 'tvViewOrderPaymentSettleStatus'", TextView.class);
    target.tvViewOrderPaymentSettleStatusValue = Utils.findRequiredViewAsType(source, R.id.tv_viewOrderPaymentSettleStatusValue, "field 'tvViewOrderPaymentSettleStatusValue'", TextView.class);
    target.tvOrderBookingType = Utils.findRequiredViewAsType(source, R.id.tv_orderBookingType, "field 'tvOrderBookingType'", TextView.class);
    target.cardChat = Utils.findRequiredViewAsType(source, R.id.card_chat, "field 'cardChat'", CardView.class);
    target.scheduleTimeLayout = Utils.findRequiredViewAsType(source, R.id.scheduleTimeLayout, "field 'scheduleTimeLayout'", LinearLayout.class);
    // Found once as a plain View, then cast to TextView for the activity's field; castView throws
    // IllegalStateException if the view under this id is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_viewOrderDetail_positive, "field 'tvViewOrderDetailPositive' and method 'onClick'");
    target.tvViewOrderDetailPositive = Utils.castView(view, R.id.tv_viewOrderDetail_positive, "field 'tvViewOrderDetailPositive'", TextView.class);
    tvViewOrderDetailPositiveView = view;
    // DebouncingOnClickListener passes a click on only if no debounced click has fired since its
    // last reset on the main thread, so a quick double tap on the positive button reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the positive button; both forward to the same onClick, which must tell them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_viewOrderDetail_negative, "field 'tvViewOrderDetailNegative' and method 'onClick'");
    target.tvViewOrderDetailNegative = Utils.castView(view, R.id.tv_viewOrderDetail_negative, "field 'tvViewOrderDetailNegative'", TextView.class);
    tvViewOrderDetailNegativeView = view;
    // The debounce flag in ButterKnife's listener is static, so a tap on any debounced view blocks
    // the next one, on any view, until the reset posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCustomerDeliveryRemarkTxt = Utils.findRequiredViewAsType(source, R.id.tv_customerDeliveryRemarkTxt, "field 'tvCustomerDeliveryRemarkTxt'", TextView.class);
    target.tvCustomerDeliveryRemark = Utils.findRequiredViewAsType(source, R.id.tv_customerDeliveryRemark, "field 'tvCustomerDeliveryRemark'", TextView.class);
    target.clViewDetailButtons = Utils.findRequiredViewAsType(source, R.id.cl_viewDetailButtons, "field 'clViewDetailButtons'", ConstraintLayout.class);
    // Bound only for its click, with no activity field, so the quoted text names just the method.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    ivToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_getDirection, "method 'onClick'");
    cardGetDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If any lookup in this constructor throws, no binding object exists to unbind the views that
    // were found and wired before it.
    view = Utils.findRequiredView(source, R.id.ll_viewOrderChat, "method 'onClick'");
    llViewOrderChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ViewOrderActivity target = this.target;
    // unbind sets the View fields below to null, so without this check a second call would reach
    // setOnClickListener on null; here it becomes an IllegalStateException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any view, so the binding no longer refers to the activity, though the local
    // copy is still used below.
    this.target = null;

    // After these assignments the activity no longer refers to any bound view, and code in it that
    // reads these fields sees null.
    target.tvToolbarTitle = null;
    target.rvViewOrderItems = null;
    target.tvTempBarrierView = null;
    target.rlProgressbarFull = null;
    target.rlMapContainer = null;
    target.llViewOrderStatus = null;
    target.ivViewOrderStatus = null;
    target.iv_customerImage = null;
    target.tvViewOrderStatus = null;
    target.tvViewOrdercustomerName = null;
    target.tvViewOrderContact = null;
    target.tvcustomerDeliveryAddress = null;
    target.tvcustomerOrderDate = null;
    target.tv_customerOrderTime = null;
    target.tvScheduleOrderDate = null;
    target.tvScheduleOrderTime = null;
    target.tv_viewOrderBookingId = null;
    target.tvViewOrderDiscountText = null;
    target.tv_viewOrderDiscount = null;
    target.tvViewOrderTipText = null;
    target.tvViewOrderTip = null;
    target.tv_viewOrderTax = null;
    target.tv_rideDetailTotalValue = null;
    target.spTvPromoCYO = null;
    target.spTvPromoValueCYO = null;
    target.tvViewOrderPaymentStatusValue = null;
    target.tvViewOrderPaymentTypeValue = null;
    target.tvViewOrderPaymentSettleStatus = null;
    target.tvViewOrderPaymentSettleStatusValue = null;
    target.tvOrderBookingType = null;
    target.cardChat = null;
    target.scheduleTimeLayout = null;
    // These two fields are also click sources; their listeners are removed below through the
    // binding's own references, which is why those references outlive the activity's fields.
    target.tvViewOrderDetailPositive = null;
    target.tvViewOrderDetailNegative = null;
    target.tvCustomerDeliveryRemarkTxt = null;
    target.tvCustomerDeliveryRemark = null;
    target.clViewDetailButtons = null;

    // Removing each listener drops the anonymous class that captures the activity, so a view still
    // alive elsewhere no longer holds it.
    tvViewOrderDetailPositiveView.setOnClickListener(null);
    tvViewOrderDetailPositiveView = null;
    tvViewOrderDetailNegativeView.setOnClickListener(null);
    tvViewOrderDetailNegativeView = null;
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
    cardGetDirectionView.setOnClickListener(null);
    cardGetDirectionView = null;
    // With this, all five listeners set in the constructor are detached and every field of the
    // binding is null.
    llViewOrderChatView.setOnClickListener(null);
    llViewOrderChatView = null;
  }
}
