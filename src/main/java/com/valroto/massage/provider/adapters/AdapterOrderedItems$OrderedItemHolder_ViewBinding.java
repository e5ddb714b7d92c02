/*
 * Looks up the three views an ordered-item row needs in its inflated layout and stores them in the
 * holder's fields, then nulls those fields on unbind. The constructor fills the holder. unbind can
 * succeed only once, because it drops its target reference before clearing the fields and throws
 * IllegalStateException when called again.
 */
package com.valroto.massage.provider.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;

public class AdapterOrderedItems$OrderedItemHolder_ViewBinding implements Unbinder {
  private AdapterOrderedItems.OrderedItemHolder target;

  public AdapterOrderedItems$OrderedItemHolder_ViewBinding(AdapterOrderedItems.OrderedItemHolder target,
      View source) {
    this.target = target;

    // The quoted string names the holder field in the error Utils reports when this id is missing
    // from the layout or has another view type, so a broken layout fails here instead of leaving a
    // null field.
    target.tvCustomerOrderedServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_customer_orderedServiceTitle, "field 'tvCustomerOrderedServiceTitle'", TextView.class);
    target.tvCustomerOrderedServicePkgName = Utils.findRequiredViewAsType(source, R.id.tv_customer_orderedServicePkgName, "field 'tvCustomerOrderedServicePkgName'", TextView.class);
    target.llCustomerOrderedServicePkgName = Utils.findRequiredViewAsType(source, R.id.ll_customer_orderedServicePkgName, "field 'llCustomerOrderedServicePkgName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterOrderedItems.OrderedItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so that a second unbind hits the null check above.
    this.target = null;

    target.tvCustomerOrderedServiceTitle = null;
    target.tvCustomerOrderedServicePkgName = null;
    target.llCustomerOrderedServicePkgName = null;
  }
}
