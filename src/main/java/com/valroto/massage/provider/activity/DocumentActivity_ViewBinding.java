/*
 * Wires DocumentActivity to its layout: it looks up the three annotated view fields by id and
 * routes clicks on the back button through a debouncing listener to target.onClick. unbind
 * reverses this by clearing the fields and the listener, and it may run only once.
 */
package com.valroto.massage.provider.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;

public class DocumentActivity_ViewBinding implements Unbinder {
  private DocumentActivity target;

  /**
   * Keeps the back button so that unbind can remove its click listener.
   */
  private View view7f090198;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public DocumentActivity_ViewBinding(DocumentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DocumentActivity_ViewBinding(final DocumentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the field in its message, when the id is missing or the
    // view has another type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rvDocument = Utils.findRequiredViewAsType(source, R.id.rv_document, "field 'rvDocument'", RecyclerView.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    view7f090198 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on back calls onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DocumentActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvDocument = null;
    target.rlProgressbarFull = null;

    view7f090198.setOnClickListener(null);
    view7f090198 = null;
  }
}
