/*
 * Binds AcceptedOrderFragment's shimmer, empty-record layout, full-screen progress layout, order
 * list and refresh layout to views in the fragment's inflated layout, and releases them again. The
 * fragment's ButterKnife.bind call in onCreateView returns an instance of this class as its
 * Unbinder.
 */
package com.valroto.massage.provider.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valroto.massage.provider.R;

public class AcceptedOrderFragment_ViewBinding implements Unbinder {
  private AcceptedOrderFragment target;

  public AcceptedOrderFragment_ViewBinding(AcceptedOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, when the id is missing or the view has
    // another type; the fragment relies on all five fields being non-null after binding.
    target.smHomeShimmer = Utils.findRequiredViewAsType(source, R.id.sm_home_shimmer, "field 'smHomeShimmer'", ShimmerFrameLayout.class);
    target.llLayoutEmptyRecord = Utils.findRequiredViewAsType(source, R.id.ll_layout_emptyRecord, "field 'llLayoutEmptyRecord'", LinearLayout.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.rvAcceptedOrders = Utils.findRequiredViewAsType(source, R.id.rv_acceptedOrders, "field 'rvAcceptedOrders'", RecyclerView.class);
    target.sfAcceptedOrder = Utils.findRequiredViewAsType(source, R.id.sf_acceptedOrder, "field 'sfAcceptedOrder'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AcceptedOrderFragment target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the null checks in the fragment's showProgress guard against.
    target.smHomeShimmer = null;
    target.llLayoutEmptyRecord = null;
    target.rlProgressbarFull = null;
    target.rvAcceptedOrders = null;
    target.sfAcceptedOrder = null;
  }
}
