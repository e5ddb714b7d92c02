/*
 * Connects RequiredInformationActivity's annotated fields to the views in its layout and sends
 * taps on the back icon and submit button to onViewClicked. The constructor finds each view by id,
 * keeps the two clickable views, and unbind clears the fields and detaches both listeners.
 */
package com.valroto.massage.provider.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;
import com.hbb20.CountryCodePicker;

public class RequiredInformationActivity_ViewBinding implements Unbinder {
  private RequiredInformationActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View ivToolbarBackView;

  private View tvSubmitReqInfoView;

  public RequiredInformationActivity_ViewBinding(RequiredInformationActivity target) {
    // Lookups begin at the window's decor view, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public RequiredInformationActivity_ViewBinding(final RequiredInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.edtEmailReqInfo = Utils.findRequiredViewAsType(source, R.id.edt_email_req_info, "field 'edtEmailReqInfo'", EditText.class);
    target.edtContactNumReqInfo = Utils.findRequiredViewAsType(source, R.id.edt_contact_num_req_info, "field 'edtContactNumReqInfo'", EditText.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    // The back icon fills a field and also gets a click listener, so it is found once and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onViewClicked'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    ivToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ccpreqInfo = Utils.findRequiredViewAsType(source, R.id.ccp_req_info, "field 'ccpreqInfo'", CountryCodePicker.class);
    // The submit button has no field in the activity; it is tracked only for its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit_req_info, "method 'onViewClicked'");
    tvSubmitReqInfoView = view;
    // Both listeners call the same handler, which uses the view id to tell the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RequiredInformationActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.edtEmailReqInfo = null;
    target.edtContactNumReqInfo = null;
    target.rlProgressbarFull = null;
    target.ivToolbarBack = null;
    target.ccpreqInfo = null;

    // Listeners are detached after the fields are nulled, so later taps no longer reach the
    // activity.
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
    tvSubmitReqInfoView.setOnClickListener(null);
    tvSubmitReqInfoView = null;
  }
}
