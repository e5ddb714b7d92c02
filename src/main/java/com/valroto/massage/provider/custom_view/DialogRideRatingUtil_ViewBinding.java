/*
 * Wires the rating dialog's views into DialogRideRatingUtil and routes clicks on the submit button
 * to its onViewClicked; unbind reverses all of it.
 */
package com.valroto.massage.provider.custom_view;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;

public class DialogRideRatingUtil_ViewBinding implements Unbinder {
  private DialogRideRatingUtil target;

  /**
   * Kept so unbind can detach the click listener from the submit button.
   */
  private View view7f0900ad;

  @UiThread
  public DialogRideRatingUtil_ViewBinding(DialogRideRatingUtil target, View source) {
    this.target = target;

    View view;
    target.ratingBarRideInvoice = Utils.findRequiredViewAsType(source, R.id.ratingBar_rideInvoice, "field 'ratingBarRideInvoice'", RatingBar.class);
    target.edtRideInvoiceComment = Utils.findRequiredViewAsType(source, R.id.edt_rideInvoice_comment, "field 'edtRideInvoiceComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_rideInvoice_ratingSubmit, "method 'onViewClicked'");
    view7f0900ad = view;
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DialogRideRatingUtil target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBarRideInvoice = null;
    target.edtRideInvoiceComment = null;

    // Removing the listener drops the button's reference to this binding and its target.
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
  }
}
