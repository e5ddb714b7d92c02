/*
 * Connects AddPackageActivity's annotated fields to the views in its layout and routes clicks from
 * the add button and the toolbar back icon to its onClick. ButterKnife.bind(this) in onCreate
 * looks up and constructs this class. The one-argument constructor searches the activity's whole
 * decor view. unbind clears every field and listener it set and may run only once.
 */
package com.valroto.massage.provider.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;

public class AddPackageActivity_ViewBinding implements Unbinder {
  private AddPackageActivity target;

  private View btnAddPkgView;

  private View ivToolbarBackView;

  @UiThread
  public AddPackageActivity_ViewBinding(AddPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPackageActivity_ViewBinding(final AddPackageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.spnAddPkgMaxBook = Utils.findRequiredViewAsType(source, R.id.spn_addPkgMaxBook, "field 'spnAddPkgMaxBook'", AppCompatSpinner.class);
    target.spnAddPkgCat = Utils.findRequiredViewAsType(source, R.id.spn_addPkgCat, "field 'spnAddPkgCat'", AppCompatSpinner.class);
    target.spn_addPkgName = Utils.findRequiredViewAsType(source, R.id.spn_addPkgName, "field 'spn_addPkgName'", EditText.class);
    target.spn_addPkgDesc = Utils.findRequiredViewAsType(source, R.id.spn_addPkgDesc, "field 'spn_addPkgDesc'", EditText.class);
    target.spn_addPkgPrice = Utils.findRequiredViewAsType(source, R.id.spn_addPkgPrice, "field 'spn_addPkgPrice'", EditText.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    // The button view is kept both in the activity field and here, so unbind can remove its
    // listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_addPkg, "field 'btn_addPkg' and method 'onClick'");
    target.btn_addPkg = Utils.castView(view, R.id.btn_addPkg, "field 'btn_addPkg'", Button.class);
    btnAddPkgView = view;
    // DebouncingOnClickListener drops further clicks until the main loop re-enables them, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no field, so only this reference keeps it reachable for unbind.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    ivToolbarBackView = view;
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
    AddPackageActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.spnAddPkgMaxBook = null;
    target.spnAddPkgCat = null;
    target.spn_addPkgName = null;
    target.spn_addPkgDesc = null;
    target.spn_addPkgPrice = null;
    target.rlProgressbarFull = null;
    target.btn_addPkg = null;

    btnAddPkgView.setOnClickListener(null);
    btnAddPkgView = null;
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
  }
}
