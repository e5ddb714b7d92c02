/*
 * Connects a NewOrderFragment to its layout: the constructor looks up eleven views by id in the
 * given root view and stores each one in the matching field of the fragment. unbind later sets all
 * of those fields back to null. The constructor runs once on the UI thread, and unbind may then be
 * called only once.
 */
package com.valroto.massage.provider.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valroto.massage.provider.R;

public class NewOrderFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private NewOrderFragment target;

  @UiThread
  public NewOrderFragment_ViewBinding(NewOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, so a layout without any of these ids fails here rather than later with a null field.
    target.smHomeShimmer = Utils.findRequiredViewAsType(source, R.id.sm_home_shimmer, "field 'smHomeShimmer'", ShimmerFrameLayout.class);
    target.llLayoutEmptyRecord = Utils.findRequiredViewAsType(source, R.id.ll_layout_emptyRecord, "field 'llLayoutEmptyRecord'", LinearLayout.class);
    target.rvNewOrders = Utils.findRequiredViewAsType(source, R.id.rv_newOrders, "field 'rvNewOrders'", RecyclerView.class);
    target.switchStoreStatus = Utils.findRequiredViewAsType(source, R.id.switch_storeStatus, "field 'switchStoreStatus'", SwitchCompat.class);
    target.tvStoreStatus = Utils.findRequiredViewAsType(source, R.id.tv_storeStatus, "field 'tvStoreStatus'", TextView.class);
    target.tv_providerName = Utils.findRequiredViewAsType(source, R.id.tv_providerName, "field 'tv_providerName'", TextView.class);
    target.tv_service_distance = Utils.findRequiredViewAsType(source, R.id.tv_service_distance, "field 'tv_service_distance'", TextView.class);
    target.tv_servicesName = Utils.findRequiredViewAsType(source, R.id.tv_servicesName, "field 'tv_servicesName'", TextView.class);
    target.provider_profile_img = Utils.findRequiredViewAsType(source, R.id.provider_profile_img, "field 'provider_profile_img'", ImageView.class);
    target.rl_progressbar_full = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rl_progressbar_full'", RelativeLayout.class);
    target.sfNewOrder = Utils.findRequiredViewAsType(source, R.id.sf_newOrder, "field 'sfNewOrder'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderFragment target = this.target;
    // A second call fails at once instead of clearing an already cleared fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer holds references to any of the bound views.
    target.smHomeShimmer = null;
    target.llLayoutEmptyRecord = null;
    target.rvNewOrders = null;
    target.switchStoreStatus = null;
    target.tvStoreStatus = null;
    target.tv_providerName = null;
    target.tv_service_distance = null;
    target.tv_servicesName = null;
    target.provider_profile_img = null;
    target.rl_progressbar_full = null;
    target.sfNewOrder = null;
  }
}
