/*
 * Connects a ProcessingOrderFragment to its layout: the constructor finds five views by id in the
 * root view and assigns them to the fragment's fields. unbind clears those fields again and
 * refuses a second call.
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

public class ProcessingOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a later unbind sees the null and throws.
   */
  private ProcessingOrderFragment target;

  @UiThread
  public ProcessingOrderFragment_ViewBinding(ProcessingOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or belongs to another view type, so after
    // a successful bind none of these fields is null.
    target.smHomeShimmer = Utils.findRequiredViewAsType(source, R.id.sm_home_shimmer, "field 'smHomeShimmer'", ShimmerFrameLayout.class);
    target.llLayoutEmptyRecord = Utils.findRequiredViewAsType(source, R.id.ll_layout_emptyRecord, "field 'llLayoutEmptyRecord'", LinearLayout.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.sfProcessingOrder = Utils.findRequiredViewAsType(source, R.id.sf_processingOrder, "field 'sfProcessingOrder'", SwipeRefreshLayout.class);
    target.rvProcessingOrders = Utils.findRequiredViewAsType(source, R.id.rv_processingOrders, "field 'rvProcessingOrders'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessingOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any further unbind throws before it touches the fragment.
    this.target = null;

    target.smHomeShimmer = null;
    target.llLayoutEmptyRecord = null;
    target.rlProgressbarFull = null;
    target.sfProcessingOrder = null;
    target.rvProcessingOrders = null;
  }
}
