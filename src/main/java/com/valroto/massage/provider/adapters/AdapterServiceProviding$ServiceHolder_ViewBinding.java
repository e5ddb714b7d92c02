/*
 * Connects the six views of a provider-service row to the holder's fields: the status switch, its
 * on/off label, the name and status texts, and the view-packages and remove containers. unbind
 * nulls them again. A second unbind throws IllegalStateException because the target reference is
 * cleared before the fields.
 */
package com.valroto.massage.provider.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;

public class AdapterServiceProviding$ServiceHolder_ViewBinding implements Unbinder {
  private AdapterServiceProviding.ServiceHolder target;

  public AdapterServiceProviding$ServiceHolder_ViewBinding(AdapterServiceProviding.ServiceHolder target,
      View source) {
    this.target = target;

    // These assignments run inside ButterKnife.bind, which ServiceHolder's constructor calls
    // before it reads switchSpStatus and the two containers, so those fields are already set
    // there.
    target.switchSpStatus = Utils.findRequiredViewAsType(source, R.id.switch_sp_status, "field 'switchSpStatus'", SwitchCompat.class);
    target.tvSpOnOff = Utils.findRequiredViewAsType(source, R.id.tv_sp_on_off, "field 'tvSpOnOff'", TextView.class);
    target.tvSpName = Utils.findRequiredViewAsType(source, R.id.tv_sp_name, "field 'tvSpName'", TextView.class);
    target.tvSpStatus = Utils.findRequiredViewAsType(source, R.id.tv_sp_status, "field 'tvSpStatus'", TextView.class);
    target.llSpViewPkg = Utils.findRequiredViewAsType(source, R.id.ll_sp_viewPkg, "field 'llSpViewPkg'", LinearLayout.class);
    target.llSpRemovePkg = Utils.findRequiredViewAsType(source, R.id.ll_sp_removePkg, "field 'llSpRemovePkg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterServiceProviding.ServiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail the check above.
    this.target = null;

    target.switchSpStatus = null;
    target.tvSpOnOff = null;
    target.tvSpName = null;
    target.tvSpStatus = null;
    target.llSpViewPkg = null;
    target.llSpRemovePkg = null;
  }
}
