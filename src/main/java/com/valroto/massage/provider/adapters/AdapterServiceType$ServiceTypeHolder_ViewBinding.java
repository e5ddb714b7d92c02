/*
 * Binds the service-type row holder's checkbox field to the view with id
 * checkbox_selectServiceType in the given root, and clears it again on unbind.
 */
package com.valroto.massage.provider.adapters;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;

public class AdapterServiceType$ServiceTypeHolder_ViewBinding implements Unbinder {
  private AdapterServiceType.ServiceTypeHolder target;

  public AdapterServiceType$ServiceTypeHolder_ViewBinding(AdapterServiceType.ServiceTypeHolder target,
      View source) {
    this.target = target;

    // Fails when the holder is created if the row layout lacks this id or the view is not a
    // CheckBox.
    target.checkbox_selectServiceType = Utils.findRequiredViewAsType(source, R.id.checkbox_selectServiceType, "field 'checkbox_selectServiceType'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AdapterServiceType.ServiceTypeHolder target = this.target;
    // A second unbind call throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox_selectServiceType = null;
  }
}
