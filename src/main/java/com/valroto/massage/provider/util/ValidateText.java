/*
 * Static helpers that read an EditText. On a failed check they focus the field and show an error
 * on it, then return "" or false.
 */
package com.valroto.massage.provider.util;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

import com.valroto.massage.provider.R;

public class ValidateText {

    public static String getText(EditText editText) {
        return getText(editText, "");
    }

    /**
     * The shorter overloads pass an empty error message and a minLength of 0, which skips the
     * length check.
     */
    public static String getText(EditText editText, String errorMessage) {
        return getText(editText, errorMessage, 0);
    }

    /**
     * Emptiness and length are judged on the trimmed text, but the untrimmed text is returned.
     * With minLength 3, " ab " trims to length 2, so the field shows "Required minimum 3
     * Character" and the method returns "".
     */
    public static String getText(EditText editText, String errorMessage, int minLength) {
        if (editText == null) return "";

        String text = editText.getText().toString();

        if (TextUtils.isEmpty(text.trim())) {
            setErrorToEditText(editText, errorMessage);
            return "";
        }
        if (minLength != 0) {
            if (text.trim().length() >= minLength) {
                return text;
            } else {
                setErrorToEditText(editText, "Required minimum " + minLength + " Character");
                return "";
            }
        }
        return text;
    }

    /**
     * The text is not trimmed here, so a trailing space fails the email pattern and shows the
     * valid_email message.
     */
    public static boolean isValidEmail(EditText editText) {
        if (editText == null) return false;

        String email = editText.getText().toString();

        if (TextUtils.isEmpty(email)) {
            setErrorToEditText(editText, editText.getContext().getString(R.string.enter_email));
            return false;
        } else if (!validEmail(email)) {
            setErrorToEditText(editText, editText.getContext().getString(R.string.valid_email));
            return false;
        }

        return true;
    }

    private static boolean validEmail(String text) {
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    private static void setErrorToEditText(EditText editText, String errorMessage) {
        if (editText != null) {
            // Focus moves before setError so the error popup shows on this field; when several
            // fields fail in turn, the last one keeps focus.
            editText.requestFocusFromTouch();
            editText.setError(errorMessage);
        }
    }
}
