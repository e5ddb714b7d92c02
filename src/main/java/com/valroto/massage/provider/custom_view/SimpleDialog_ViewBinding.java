/*
 * Connects SimpleDialog's five view fields to views in an inflated layout, and can release them
 * later; ButterKnife.bind(this, view) in SimpleDialog creates an instance of this class. The
 * constructor looks up each view by id and casts it to the field's type, and unbind nulls the same
 * fields.
 */
package com.valroto.massage.provider.custom_view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;

public class SimpleDialog_ViewBinding implements Unbinder {
  private SimpleDialog target;

  public SimpleDialog_ViewBinding(SimpleDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another type.
    target.tvSimpleDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_simpleDialogTitle, "field 'tvSimpleDialogTitle'", TextView.class);
    target.edtDialog = Utils.findRequiredViewAsType(source, R.id.edt_dialog, "field 'edtDialog'", EditText.class);
    target.tvSimpleDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_simpleDialogMessage, "field 'tvSimpleDialogMessage'", TextView.class);
    target.tvSimpleDialogPositive = Utils.findRequiredViewAsType(source, R.id.tv_simpleDialogPositive, "field 'tvSimpleDialogPositive'", TextView.class);
    target.tvSimpleDialogNegative = Utils.findRequiredViewAsType(source, R.id.tv_simpleDialogNegative, "field 'tvSimpleDialogNegative'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleDialog target = this.target;
    // A second unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSimpleDialogTitle = null;
    target.edtDialog = null;
    target.tvSimpleDialogMessage = null;
    target.tvSimpleDialogPositive = null;
    target.tvSimpleDialogNegative = null;
  }
}
