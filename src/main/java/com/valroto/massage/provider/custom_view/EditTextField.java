/*
 * Extends AppCompatEditText to draw a clear-icon bitmap at its right edge and treat taps on it as
 * clear requests. XML attributes choose when the icon is visible, whether a tap clears the text,
 * the icon, its tint and an optional vertical divider. Each draw pass computes the icon rectangle
 * and, as a side effect, widens the right padding while the icon is visible or restores the
 * initial padding when it is not. onTouchEvent uses that widened padding to decide whether a
 * release landed on the icon, then clears the error, optionally clears the text and notifies the
 * optional listener.
 */
package com.valroto.massage.provider.custom_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.valroto.massage.provider.R;

/**
 * EditTextField is customization of EditText
 * It can give clear button on Right side of EditText
 * Click this button can clear editText's text
 * <p>
 * You can call setClearButtonMode() to make clear button Appear and Clear text
 */

@SuppressLint("AppCompatCustomView")
public class EditTextField extends AppCompatEditText {
    private EditTextFieldClearButtonClick clearButtonClick;
    /**
     * Read on every draw, so changing it through setClearButtonMode takes effect at the next draw
     * pass.
     */
    private ClearButtonMode mClearButtonMode;
    private ClearEnable mClearEnable;
    private DividerEnable mDividerEnable;
    private Paint mPaint;
    /**
     * Decoded once in init; its width and height size both the drawn rectangle and the extra right
     * padding.
     */
    private Bitmap mClearButton;
    private Context mContext;
    /**
     * Gap in pixels used twice: between the icon and the right edge, and as spare padding on the
     * icon's left.
     */
    private int mButtonPadding;
    /**
     * Right padding as it was at the end of init; the base that extra padding is added to and the
     * threshold onTouchEvent compares against.
     */
    private int mInitPaddingRight;

    public EditTextField(Context context) {
        super(context);
        // Set before init so the padding is in pixels for the current density from the very first
        // draw.
        mButtonPadding = dp2px(3);
        init(context, null);
    }

    public EditTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        mButtonPadding = dp2px(3);
        init(context, attrs);
    }

    public EditTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mButtonPadding = dp2px(3);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;

        @SuppressLint("CustomViewStyleable") TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextField);
        // Attribute value 1 maps to ALWAYS, 2 to WHILEEDITING and 3 to UNLESSEDITING; 0, an absent
        // attribute or any other number gives NEVER.
        int clearButtonMode = typedArray.getInteger(R.styleable.EditTextField_clearWhen, 0);
        switch (clearButtonMode) {
            case 1:
                mClearButtonMode = ClearButtonMode.ALWAYS;
                break;
            case 2:
                mClearButtonMode = ClearButtonMode.WHILEEDITING;
                break;
            case 3:
                mClearButtonMode = ClearButtonMode.UNLESSEDITING;
                break;
            default:
                mClearButtonMode = ClearButtonMode.NEVER;
        }

        // Only the value 1 disables clearing; by default a tap on the icon empties the text.
        int clearEnable = typedArray.getInteger(R.styleable.EditTextField_disableClear, 0);
        switch (clearEnable) {
            case 1:
                mClearEnable = ClearEnable.DISABLE;
                break;
            default:
                mClearEnable = ClearEnable.ENABLE;
        }

        // Only the value 1 turns the divider on; it is off by default.
        int dividerEnable = typedArray.getInteger(R.styleable.EditTextField_showDivider, 0);
        switch (dividerEnable) {
            case 1:
                mDividerEnable = DividerEnable.ENABLE;
                break;
            default:
                mDividerEnable = DividerEnable.DISABLE;
        }

        int clearDrawable = typedArray.getResourceId(R.styleable.EditTextField_clearIcon, android.R.drawable.ic_delete);
        // Holds a color resource id, not a color; it is resolved against the context below.
        int dividerColor = typedArray.getResourceId(R.styleable.EditTextField_clearTint, R.color.colorPrimaryDark);
        typedArray.recycle();

        Drawable bitmapDrawable = getDrawableCompat(clearDrawable);
        // The cast requires the icon resource to be a BitmapDrawable; a vector or other drawable
        // type throws ClassCastException here.
        mClearButton = ((BitmapDrawable) bitmapDrawable).getBitmap();

        mPaint = new Paint();
        // A resource id of 0 leaves the paint without a filter. Otherwise SRC_IN repaints the
        // icon's opaque pixels with the tint color while keeping its alpha, and the divider line,
        // drawn with the same paint, uses that color too.
        if (dividerColor > 0) {
            int color = ContextCompat.getColor(context, dividerColor);
            ColorFilter mColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
            mPaint.setColorFilter(mColorFilter);
        }
        mPaint.setAntiAlias(true);
        mInitPaddingRight = getPaddingRight();
    }

    private void buttonManager(Canvas canvas) {
        switch (mClearButtonMode) {
            case NEVER:
                // NEVER still calls getRect(false) so the right padding is restored to its initial
                // value, and the icon is drawn into an empty rectangle.
                drawBitmap(canvas, getRect(false));
                break;
            case ALWAYS:
                drawBitmap(canvas, getRect(true));
                break;
            case WHILEEDITING:
                // The icon appears only while the field has focus and contains at least one
                // character; otherwise the padding shrinks back.
                drawBitmap(canvas, getRect(hasFocus() && getText().length() > 0));
                break;
            case UNLESSEDITING:
                break;
        }
    }

    private void setPadding(boolean showButton) {
        // Example: a 48 px icon with a 6 px gap adds 48 + 6 + 6 = 60 px, so an initial right
        // padding of 10 becomes 70.
        int paddingAdded = showButton ? (mClearButton.getWidth() + mButtonPadding + mButtonPadding) : 0;
        int paddingRight = mInitPaddingRight + paddingAdded;
        setPadding(getPaddingLeft(), getPaddingTop(), paddingRight, getPaddingBottom());
    }

    private Rect getRect(boolean showButton) {
        // getScrollX() is added because the canvas is in scrolled content coordinates; without it
        // the icon would scroll away with long text. Example: width 400, scroll 0, gap 6 and a
        // 48×48 icon in a 100 px tall view give left 340, right 388, top 26 and bottom 74.
        int right = showButton ? getMeasuredWidth() + getScrollX() - mButtonPadding - mButtonPadding : 0;
        int left = showButton ? (right - mClearButton.getWidth()) : 0;
        int top = showButton ? (getMeasuredHeight() - mClearButton.getHeight()) / 2 : 0;
        int bottom = showButton ? top + mClearButton.getHeight() : 0;

        // Drawing therefore also changes layout padding, which is what marks the icon as visible
        // for onTouchEvent.
        setPadding(showButton);
        return new Rect(left, top, right, bottom);
    }

    private void drawBitmap(Canvas canvas, Rect rect) {
        if (rect != null) {
            canvas.drawBitmap(mClearButton, null, rect, mPaint);

            if (mDividerEnable==DividerEnable.ENABLE) {
                int space = getHeight();
                // The divider is a full-height vertical line placed one view-height plus the gap
                // in from the right edge. Example: width 400, height 100 and gap 6 put it at x =
                // 294.
                int x = (getWidth() + getScrollX()) - (mButtonPadding + space);
                int y = 0;
                canvas.drawLine(x, y, x, y + space, mPaint);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // save and restore keep any canvas changes made while drawing the icon from affecting
        // later drawing.
        canvas.save();
        buttonManager(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the button shows (padding was added for it), a release anywhere inside the right
        // padding area counts as a clear tap.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float eventX = event.getX();
            // leftSide is where the right padding begins, so any release from there to the right
            // edge counts, not only one on the icon itself.
            int leftSide = (getMeasuredWidth()) - getPaddingRight();
            // Padding larger than the initial value means the last draw pass showed the icon.
            if (getPaddingRight() > mInitPaddingRight && (eventX - leftSide) >= 0) {
                // The error is cleared even when clearing the text is disabled.
                setError(null);
                if (mClearEnable != null && mClearEnable==ClearEnable.ENABLE) {
                    setText("");
                }

                if (clearButtonClick != null) {
                    clearButtonClick.onClearClick(this);
                    // With a listener set, the release is reported as not handled and the
                    // superclass never sees it; without one, it falls through to normal handling.
                    return false;
                }
            }
        }

        return super.onTouchEvent(event);
    }

    private Drawable getDrawableCompat(int id) {
        // Above API 21 the theme-aware overload is used so themed drawables resolve against this
        // view's theme.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            return getResources().getDrawable(id, mContext.getTheme());
        }

        return getResources().getDrawable(id);
    }


    public interface EditTextFieldClearButtonClick {

        void onClearClick(View view);

    }

    /**
     * Takes density-independent pixels and stores pixels; it takes effect at the next draw pass.
     */
    public void setButtonPadding(int rightPaddingDp) {
        mButtonPadding = dp2px(rightPaddingDp);
    }

    public void setClearButtonMode(ClearButtonMode buttonMode) {
        mClearButtonMode = buttonMode;
    }
    public void setClearEnable(ClearEnable clearEnable) {
        this.mClearEnable = clearEnable;
    }


    public int dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dp * scale + 0.5f);
    }

    public EditTextField setEditTextFieldButtonClickListener(EditTextFieldClearButtonClick clearButtonClick) {

        this.clearButtonClick = clearButtonClick;
        return this;
    }


    @Override
    public boolean isSuggestionsEnabled() {
        // Returning false turns off text suggestions for this field.
        return false;
    }

    public enum ClearButtonMode {
        NEVER, ALWAYS, WHILEEDITING, UNLESSEDITING
    }
    public enum ClearEnable {
        ENABLE, DISABLE
    }

    public enum DividerEnable {
        ENABLE, DISABLE
    }


}
