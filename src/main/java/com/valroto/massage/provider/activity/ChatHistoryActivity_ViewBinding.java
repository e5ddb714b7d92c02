/*
 * Connects ChatHistoryActivity's annotated fields and back-button handler to views. The
 * constructor looks up each required view by id and assigns it to the activity's field, then
 * attaches a debouncing listener to the back icon that forwards clicks to the activity's onClick.
 * unbind nulls those fields and removes the listener.
 */
package com.valroto.massage.provider.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valroto.massage.provider.R;

public class ChatHistoryActivity_ViewBinding implements Unbinder {
  private ChatHistoryActivity target;

  /**
   * The back icon view is kept here only so unbind can remove its listener later.
   */
  private View view7f090198;

  @UiThread
  public ChatHistoryActivity_ViewBinding(ChatHistoryActivity target) {
    // The decor view is used as the search root, so every id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatHistoryActivity_ViewBinding(final ChatHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvNotDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_notDataMessage, "field 'tvNotDataMessage'", TextView.class);
    target.rvChatHistory = Utils.findRequiredViewAsType(source, R.id.rv_chat_history, "field 'rvChatHistory'", RecyclerView.class);
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    // The description string names the handler method that the required view is bound for.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    view7f090198 = view;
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
    ChatHistoryActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvNotDataMessage = null;
    target.rvChatHistory = null;
    target.shimmerView = null;
    target.llNoData = null;

    // Removing the listener drops the anonymous class that holds a reference to the activity.
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
  }
}
