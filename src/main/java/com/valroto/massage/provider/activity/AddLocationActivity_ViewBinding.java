/*
 * Butter Knife binding that finds the activity's search field, toolbar title and place list by id
 * and assigns them to its fields. Clicks on the toolbar back icon and the confirm button go to
 * onViewClicked through debouncing listeners. unbind undoes all of this by nulling the fields and
 * removing both listeners, and it may run only once.
 */
package com.valroto.massage.provider.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;
import com.valroto.massage.provider.custom_view.EditTextField;

public class AddLocationActivity_ViewBinding implements Unbinder {
  private AddLocationActivity target;

  /**
   * The click targets are kept so that unbind can remove their listeners.
   */
  private View view2131296664;

  private View view2131296417;

  @UiThread
  public AddLocationActivity_ViewBinding(AddLocationActivity target) {
    // With no root given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLocationActivity_ViewBinding(final AddLocationActivity target, View source) {
    this.target = target;

    View view;
    target.edtAddLocationRiderSearch = Utils.findRequiredViewAsType(source, R.id.edt_addLocationRider_search, "field 'edtAddLocationRiderSearch'", EditTextField.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rvAddLocationRiderPlaces = Utils.findRequiredViewAsType(source, R.id.rv_addLocationRider_Places, "field 'rvAddLocationRiderPlaces'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onViewClicked'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_AddLocationRider_ConfirmPlace, "method 'onViewClicked'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddLocationActivity target = this.target;
    // A second unbind throws instead of failing later on null views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.edtAddLocationRiderSearch = null;
    target.tvToolbarTitle = null;
    target.rvAddLocationRiderPlaces = null;

    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
