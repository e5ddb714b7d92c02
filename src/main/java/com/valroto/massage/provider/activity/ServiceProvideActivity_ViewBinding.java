/*
 * Looks up the activity's views under a given root view, stores them in the activity's fields, and
 * sends clicks on the add-service button and the toolbar back icon to the activity's one onClick
 * handler through debouncing listeners. The two clickable views are also kept here so that unbind
 * can detach their listeners. unbind clears the target, so a second call throws.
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

public class ServiceProvideActivity_ViewBinding implements Unbinder {
  private ServiceProvideActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener. The activity's own field for
   * the button is cleared separately.
   */
  private View viewBtnAddService;

  private View viewIvToolbarBack;

  public ServiceProvideActivity_ViewBinding(ServiceProvideActivity target) {
    // Searches from the window's decor view, so every bound id must exist somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceProvideActivity_ViewBinding(final ServiceProvideActivity target, View source) {
    this.target = target;

    View view;
    target.rvServiceProviding = Utils.findRequiredViewAsType(source, R.id.rv_serviceProviding, "field 'rvServiceProviding'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_service, "field 'btnAddService' and method 'onClick'");
    target.btnAddService = Utils.castView(view, R.id.btn_add_service, "field 'btnAddService'", Button.class);
    viewBtnAddService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    // The back icon is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    viewIvToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceProvideActivity target = this.target;
    // Guards against unbinding twice, because the target reference has already been nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvServiceProviding = null;
    target.btnAddService = null;
    target.tvToolbarTitle = null;
    target.rlProgressbarFull = null;

    viewBtnAddService.setOnClickListener(null);
    viewBtnAddService = null;
    viewIvToolbarBack.setOnClickListener(null);
    viewIvToolbarBack = null;
  }
}
