/*
 * Shows a non-cancelable feedback dialog with a rating bar and a comment box, built once in the
 * constructor. Pressing submit passes a positive rating, the comment text and the dialog itself to
 * the RideRatingListener set through setOnRideRatingListener. A zero rating shows a snackbar error
 * instead. The dialog stays open after submit, so the listener or caller closes it through
 * dismiss.
 */
package com.valroto.massage.provider.custom_view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valroto.massage.provider.R;
import com.valroto.massage.provider.util.CommonUtil;

public class DialogRideRatingUtil {
    private static final String TAG = "===ratingDialog";

    private AlertDialog alertDialog;
    @BindView(R.id.ratingBar_rideInvoice) RatingBar ratingBarRideInvoice;
    @BindView(R.id.edt_rideInvoice_comment) EditText edtRideInvoiceComment;


    private Activity activity;
    private float rating;
    private RideRatingListener rideRatingListener;


    public DialogRideRatingUtil(Activity activity) {
        this.activity = activity;
        createDialog();
    }


    private void createDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_feedback, null, false);
        ButterKnife.bind(this, view);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        if (window != null)
            window.setBackgroundDrawableResource(android.R.color.transparent);

    }


    /**
     * Must be called before the user can submit a positive rating, because onViewClicked calls the
     * listener without a null check.
     */
    public DialogRideRatingUtil setOnRideRatingListener(RideRatingListener rideRatingListener) {
        this.rideRatingListener = rideRatingListener;
        return this;
    }

    public void show() {
        alertDialog.show();
    }

    public void dismiss() {
        alertDialog.dismiss();
    }


    @OnClick(R.id.btn_rideInvoice_ratingSubmit)
    public void onViewClicked() {
        rating = ratingBarRideInvoice.getRating();
        // A rating of 0 takes the error branch, while a rating of 3.5, for example, goes to the
        // listener.
        if (rating > 0) {
            rideRatingListener.onRideRating(rating, edtRideInvoiceComment.getText().toString(), this);
        } else {
            CommonUtil.snackBarToast(edtRideInvoiceComment, activity.getString(R.string.give_feedback_error_msg));
        }
    }

    /**
     * Receives the dialog instance so the handler can dismiss it once the rating is handled.
     */
    public interface RideRatingListener {
        void onRideRating(float rating, String comment, DialogRideRatingUtil dialogRideRatingUtil);
    }
}
