/*
 * Finds each of CompletedOrderFragment's five bound views by id in the inflated layout and stores
 * them in the fragment's fields, then sets them back to null on unbind.
 * Utils.findRequiredViewAsType throws if an id is missing or the view has the wrong type, so the
 * layout must contain all five.
 */
package com.valroto.massage.provider.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valroto.massage.provider.R;

public class CompletedOrderFragment_ViewBinding implements Unbinder {
  /**
   * A non-null target means the bindings are live; unbind sets it to null.
   */
  private CompletedOrderFragment target;

  @UiThread
  public CompletedOrderFragment_ViewBinding(CompletedOrderFragment target, View source) {
    this.target = target;

    target.smHomeShimmer = Utils.findRequiredViewAsType(source, R.id.sm_home_shimmer, "field 'smHomeShimmer'", ShimmerFrameLayout.class);
    target.llLayoutEmptyRecord = Utils.findRequiredViewAsType(source, R.id.ll_layout_emptyRecord, "field 'llLayoutEmptyRecord'", LinearLayout.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.rvCompetedOrders = Utils.findRequiredViewAsType(source, R.id.rv_competedOrders, "field 'rvCompetedOrders'", RecyclerView.class);
    target.sfCompletedOrder = Utils.findRequiredViewAsType(source, R.id.sf_completedOrder, "field 'sfCompletedOrder'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedOrderFragment target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, the null check in the fragment's showProgress skips the hiding
    // branch.
    target.smHomeShimmer = null;
    target.llLayoutEmptyRecord = null;
    target.rlProgressbarFull = null;
    target.rvCompetedOrders = null;
    target.sfCompletedOrder = null;
  }
}
