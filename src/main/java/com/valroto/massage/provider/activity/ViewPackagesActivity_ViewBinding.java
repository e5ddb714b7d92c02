/*
 * Connects ViewPackagesActivity's annotated fields to views found by id in a root view, and
 * attaches click listeners on the add button and the back icon that both forward to the activity's
 * onClick. unbind nulls those fields, removes both listeners and drops the activity reference, and
 * a second call throws.
 */
package com.valroto.massage.provider.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;

public class ViewPackagesActivity_ViewBinding implements Unbinder {
  private ViewPackagesActivity target;

  private View btnAddPackageView;

  private View toolbarBackView;

  public ViewPackagesActivity_ViewBinding(ViewPackagesActivity target) {
    // Uses the window's decor view as the root that all ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  public ViewPackagesActivity_ViewBinding(final ViewPackagesActivity target, View source) {
    this.target = target;

    View view;
    target.rvPackagesList = Utils.findRequiredViewAsType(source, R.id.rv_packagesList, "field 'rvPackagesList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_package, "field 'btnAddPackage' and method 'onClick'");
    target.btnAddPackage = Utils.castView(view, R.id.btn_add_package, "field 'btnAddPackage'", Button.class);
    btnAddPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    // The back icon gets only a listener and no field; its view is kept so unbind can remove that
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ViewPackagesActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPackagesList = null;
    target.btnAddPackage = null;
    target.tvToolbarTitle = null;
    target.rlProgressbarFull = null;

    btnAddPackageView.setOnClickListener(null);
    btnAddPackageView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
