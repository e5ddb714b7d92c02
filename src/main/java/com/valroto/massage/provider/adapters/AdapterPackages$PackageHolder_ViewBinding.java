/*
 * Fills a package row holder's title text and its package-line container from the layout, and
 * nulls both on unbind. A second unbind throws IllegalStateException because the target reference
 * is cleared first.
 */
package com.valroto.massage.provider.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;

public class AdapterPackages$PackageHolder_ViewBinding implements Unbinder {
  private AdapterPackages.PackageHolder target;

  public AdapterPackages$PackageHolder_ViewBinding(AdapterPackages.PackageHolder target, View source) {
    this.target = target;

    target.tvPackageTitle = Utils.findRequiredViewAsType(source, R.id.tv_package_title, "field 'tvPackageTitle'", TextView.class);
    // AdapterPackages empties this container and adds one inflated line per package into it.
    target.set_package = Utils.findRequiredViewAsType(source, R.id.set_package, "field 'set_package'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterPackages.PackageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPackageTitle = null;
    target.set_package = null;
  }
}
