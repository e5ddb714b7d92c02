/*
 * Static helpers shared by the provider app's screens. They show messages, move between activities
 * with a cleared back stack, map numeric server codes to strings or enum values, format and parse
 * amounts against the stored currency, and build relative Maps web-service paths. Many of them
 * read or write the preference store in MyApp.myPref, and the login flow ties them together.
 * authResponse turns the message code into text with getApiMsg, lets apiStatus act on any code
 * other than 1, and saves the profile into preferences before choosing the next screen.
 * logOutFromApp reads the stored login type before clearing preferences, so that order matters.
 */
package com.valroto.massage.provider.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.activity.ApprovalActivity;
import com.valroto.massage.provider.activity.MainActivity;
import com.valroto.massage.provider.activity.OTPActivity;
import com.valroto.massage.provider.activity.RequiredInformationActivity;
import com.valroto.massage.provider.activity.SelectLanguageAndCurrency;
import com.valroto.massage.provider.models.auth_model.AuthModel;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.snackbar.Snackbar;
import com.hbb20.CountryCodePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Holds no instance state: every member is static, and the only field is the log tag.
 */
public class CommonUtil {

    /**
     * Tag used by every Log.d call in this class.
     */
    public static final String TAG = "CommonUtil";

    public static void snackBarToast(View view, String status) {
        // Does nothing when the view is null or the text is null or empty, so callers can pass an
        // unchecked API message. The empty string that getApiMsg returns for an unknown code is
        // therefore dropped without a snackbar.
        if (view != null && !TextUtils.isEmpty(status)) {
            Snackbar.make(view, status, Snackbar.LENGTH_LONG).show();
        }
    }

    public static void logOutFromApp(Activity activity) {
        // The login type must be read before cleanPref below, because it decides which SDK
        // sign-out runs. An email login, or any other value, skips both sign-outs.
        if (MyApp.myPref.getloginType().equals(Constant.LOGIN_TYPE_FACEBOOK))
            fbLogout();
        else if (MyApp.myPref.getloginType().equals(Constant.LOGIN_TYPE_GOOGLE))
            googleSignOut(activity);

        // Preferences are cleared before the SelectLanguageAndCurrency screen starts. The three
        // flags make that screen the root of a new task, dropping every existing activity so Back
        // cannot return to a signed-in screen.
        MyApp.myPref.cleanPref();
        Intent intent = new Intent(activity, SelectLanguageAndCurrency.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static void fbLogout() {
        LoginManager.getInstance().logOut();
    }

    public static void googleSignOut(Activity activity) {
        GoogleSignInClient googleSignInClient = getGoogleSignInClient(activity);
        // Sign-out runs asynchronously, and the listener is tied to the activity and only logs the
        // finished task. logOutFromApp therefore goes on to clear preferences without waiting for
        // it.
        googleSignInClient.signOut().addOnCompleteListener(activity, task -> Log.d(TAG, "onComplete: " + task.toString()));
    }

    /**
     * Builds a new client on each call from the DEFAULT_SIGN_IN options with email requested.
     * googleSignOut is its only caller here.
     */
    private static GoogleSignInClient getGoogleSignInClient(Activity activity) {
        Log.d(TAG, "googleSignInSetup: ");
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        return GoogleSignIn.getClient(activity, gso);
    }

    public static void setTextSizeProgrammatically(TextView tvTextView, int selectedSize) {
        // The size is taken as raw pixels, not scaled units, so 30 gives 30 px whatever the screen
        // density or the user's font scale.
        tvTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
    }

    public static void gotToMainActivity(Activity activity) {
        Intent iMain = new Intent(activity, MainActivity.class);
        // The flags start MainActivity as the root of a new task, and finish() also closes the
        // calling activity.
        iMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(iMain);
        activity.finish();
    }

    /**
     * Same navigation as gotToMainActivity, but for any activity class. A null bundle simply
     * starts the target with no extras.
     */
    public static void openActivity(Activity activity, Class<?> tClass, Bundle bundle) {
        Intent iMain = new Intent(activity, tClass);
        if (bundle != null)
            iMain.putExtras(bundle);
        iMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(iMain);
        activity.finish();


    }

    /**
     * Maps a numeric payment type to its localized label: 1 is cash, 2 is card and 3 is wallet.
     * Any other value, such as 0, keeps the cash label set before the switch.
     */
    public static String getPaymentType(Context context, int val) {
        String paymentType = context.getString(R.string.payType_cash);

        switch (val) {
            case 1:
                paymentType = context.getString(R.string.payType_cash);
                break;
            case 2:
                paymentType = context.getString(R.string.payType_card);
                break;
            case 3:
                paymentType = context.getString(R.string.payType_wallet);
                break;
        }

        return paymentType;
    }

    /**
     * Returns a fixed label built from literals, "V1.1 1", without reading the package info.
     */
    public static String getVersionCodeAndName() {
        return "V" + "1.1" + " " + 1;
    }

    public static String getValueWithCurrency(double amount) {
        // The pattern groups thousands and keeps at most two decimals with no trailing zeros,
        // using the default locale's separators and half-even rounding. So 1234.5 becomes
        // "1,234.5", 1000.0 becomes "1,000" and 1234.567 becomes "1,234.57".
        DecimalFormat formatter = new DecimalFormat("###,###.##");
        String format = formatter.format(amount);
        return MyApp.myPref.getCurrency() + " " + format;
    }

    /**
     * Reverses getValueWithCurrency. If the stored currency were "$", then "$ 1,234.5" would lose
     * the symbol, the comma and the surrounding spaces, leaving "1234.5" to parse.
     */
    public static double getCurrencyValue(String amount) {
        Log.d(TAG, "getCurrencyValue: " + amount);
        String replace = amount.replace(MyApp.myPref.getCurrency(), "");
        replace = replace.replace(",", "");
        replace = replace.trim();

        Log.d(TAG, "getCurrencyValue:replace " + replace);
        double amt = 00.00;
        // Text that is empty after stripping yields 0.0 rather than a parse error. Any other
        // non-numeric text still makes parseDouble throw NumberFormatException.
        if (!TextUtils.isEmpty(replace)) {
            amt = Double.parseDouble(replace);
        }
        Log.d(TAG, "getCurrencyValue:amt " + amt);
        return amt;
    }

    public static void clearAllNotification(Context context) {
        // Cancels every notification this app has posted. removeSelectedNotification cancels a
        // single id instead.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    public static boolean isInternetConnected(Activity activity) {
        // Returns false when the service is missing, no network is active, the active network is
        // not connected, or any exception is thrown while checking.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = null;
            if (connectivityManager != null)
                activeNetwork = connectivityManager.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Interprets a server status code, and only 1 returns true, letting the caller use the
     * response. Code 2 opens OTP verification; 3, 6, 7 and 8 open the approval screen with the
     * message; 4 always logs out; 5 logs out only when isLogout is set. Any other code does
     * nothing, and every code except 1 returns false.
     */
    public static boolean apiStatus(Activity activity, int status, String message, boolean isLogout) {
        Log.d(TAG, "apiStatus: " + message);
        switch (status) {
            case 1:
                return true;

            case 2:
                goToOTPActivity(activity);
                break;
            case 3:
            case 6:
            case 7:
            case 8:
                Log.d(TAG, "apiStatus: " + message);
                goToApprovalActivity(activity, message);
                break;
            case 4:
                logOutFromApp(activity);
                break;
            case 5:
                if (isLogout)
                    logOutFromApp(activity);
                break;

        }

        return false;
    }

    /**
     * Converts a "yyyy-MM-dd HH:mm:ss" timestamp to a 12-hour clock time, dropping the date part.
     * For example, hour 14 and minute 05 give "2:05 PM" in English. If the input cannot be parsed,
     * the ParseException is caught and an empty string is returned.
     */
    public static String getCurrentTime(String dateInput) {

        String dateInString = "";
        Date date1 = null;
        Locale locale = null;

        // The locale follows the stored language code, English or Spanish, so the AM/PM marker is
        // written in that language.
        if (MyApp.myPref.getLanguageCode().equalsIgnoreCase("en"))
            locale = new Locale("en");
        else if (MyApp.myPref.getLanguageCode().equalsIgnoreCase("es"))
            locale = new Locale("es");


        // format1 reads the 24-hour input pattern. format2 writes the hour without a leading zero,
        // followed by the day-period marker.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
        SimpleDateFormat format2 = new SimpleDateFormat("h:mm a", locale);

        try {
            date1 = format1.parse(dateInput);
            dateInString = format2.format(date1);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateInString;

    }

    public static void removeSelectedNotification(Context context, int mNotificationId) {
        NotificationManager notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notifManager.cancel(mNotificationId);
    }

    public static ViewGroup.LayoutParams getRlLayoutParams(View view, int rule) {
        // Adds a RelativeLayout rule to the view's current params and returns that same object.
        // The view's params must be RelativeLayout params, or the cast throws ClassCastException.
        // The params are changed in place, and no layout pass is requested here.
        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lParams.addRule(rule);
        return lParams;
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Margins are in pixels. A view whose params are not margin params is left unchanged, and
        // requestLayout makes the new margins take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Passes the server message under STATUS_MESSAGE for the approval screen to read, and clears
     * the task. Unlike goToOTPActivity, it does not call finish on the caller.
     */
    private static void goToApprovalActivity(Activity activity, String message) {
        Log.d(TAG, "goToApprovalActivity: " + message);
        Intent intent = new Intent(activity, ApprovalActivity.class);
        intent.putExtra(Constant.STATUS_MESSAGE, message);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Reached from apiStatus for code 2 and from authResponse for a provider whose verified flag
     * is not 1.
     */
    public static void goToOTPActivity(Activity activity) {
        Intent iMain = new Intent(activity, OTPActivity.class);
        iMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(iMain);
        activity.finish();
    }

    /**
     * Maps codes 1 to 10, in order, onto OrderStatus values from NEW through FAILED. Anything
     * outside that range, such as 0 or 11, yields NEW.
     */
    public static OrderStatus checkOrderStatus(int status) {
        OrderStatus orderStatus = OrderStatus.NEW;
        switch (status) {
            case 1:
                orderStatus = OrderStatus.NEW;
                break;
            case 2:
                orderStatus = OrderStatus.ACCEPTED;
                break;
            case 3:
                orderStatus = OrderStatus.SCHEDULE_ACCEPTED;
                break;
            case 4:
                orderStatus = OrderStatus.REJECTED;
                break;
            case 5:
                orderStatus = OrderStatus.CANCEL;
                break;
            case 6:
                orderStatus = OrderStatus.PROCESSING;
                break;
            case 7:
                orderStatus = OrderStatus.PROCESSING_ARRIVED;
                break;
            case 8:
                orderStatus = OrderStatus.PROCESSING_START_WORK;
                break;
            case 9:
                orderStatus = OrderStatus.COMPLETED;
                break;
            case 10:
                orderStatus = OrderStatus.FAILED;
                break;
        }

        return orderStatus;
    }

    /**
     * Prints a Base64 form of each signing certificate's SHA digest to stdout. The flag is
     * Base64.DEFAULT, so each value ends with a newline. Any failure is swallowed and prints
     * nothing.
     */
    public static void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A new digest is created for each certificate, so one certificate's bytes never
                // mix into another's hash.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                System.out.println("Hash=>> " + hashKey);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows a dialog that Back or an outside tap cannot dismiss. The positive button opens this
     * app's system settings page. The negative button closes the dialog and finishes the activity
     * only when shouldCloseActivity is true.
     */
    public static void showSettingsDialog(Activity activity, boolean shouldCloseActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Need Permissions");
        builder.setCancelable(false);
        builder.setMessage("This app needs permission to use feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            openSettings(activity);
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> {
            dialog.cancel();
            if (shouldCloseActivity) activity.finish();
        });
        builder.show();
    }

    /**
     * Maps 1, 2 and 3 to the approved, blocked and rejected labels. Any other value, including 0,
     * gives the pending label.
     */
    public static String serviceStatus(Context context, int status) {

        String serviceStatus = context.getString(R.string.pending);

        switch (status) {
            case 1:
                serviceStatus = context.getString(R.string.approved);
                break;
            case 2:
                serviceStatus = context.getString(R.string.blocked);
                break;
            case 3:
                serviceStatus = context.getString(R.string.rejected);
                break;
        }
        return serviceStatus;
    }

    private static void openSettings(Activity activity) {
        // Opens this package's details page in system settings. The result returns to the calling
        // activity's onActivityResult with SETTING_CODE.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, Constant.SETTING_CODE);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        // Hides the soft keyboard only if some view in the activity has focus, because the window
        // token is taken from that view.
        if (inputManager != null && focused != null) inputManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }

    /**
     * A picked image with no file path (a cloud item, or a newer gallery) is copied into the cache,
     * so it can be compressed and sent as a file; returns the copy's path.
     */
    public static String copyToCache(Context context, Uri uri) {
        // The timestamp in the name gives each copy its own file unless two copies are made in the
        // same millisecond. The .jpg suffix is fixed whatever the source type is.
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        // Try-with-resources closes both streams, even when a read or write throws.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getPath();
    }

    /**
     * Maps server message codes 0 to 106 onto the api_msg string resource with the same number. A
     * negative or larger code returns an empty string, which snackBarToast then skips.
     */
    public static String getApiMsg(Context context, int msgCode) {

        switch (msgCode) {

            case 0:
                return context.getString(R.string.api_msg_0);
            case 1:
                return context.getString(R.string.api_msg_1);
            case 2:
                return context.getString(R.string.api_msg_2);
            case 3:
                return context.getString(R.string.api_msg_3);
            case 4:
                return context.getString(R.string.api_msg_4);
            case 5:
                return context.getString(R.string.api_msg_5);
            case 6:
                return context.getString(R.string.api_msg_6);
            case 7:
                return context.getString(R.string.api_msg_7);
            case 8:
                return context.getString(R.string.api_msg_8);
            case 9:
                return context.getString(R.string.api_msg_9);
            case 10:
                return context.getString(R.string.api_msg_10);
            case 11:
                return context.getString(R.string.api_msg_11);
            case 12:
                return context.getString(R.string.api_msg_12);
            case 13:
                return context.getString(R.string.api_msg_13);
            case 14:
                return context.getString(R.string.api_msg_14);
            case 15:
                return context.getString(R.string.api_msg_15);
            case 16:
                return context.getString(R.string.api_msg_16);
            case 17:
                return context.getString(R.string.api_msg_17);
            case 18:
                return context.getString(R.string.api_msg_18);
            case 19:
                return context.getString(R.string.api_msg_19);
            case 20:
                return context.getString(R.string.api_msg_20);
            case 21:
                return context.getString(R.string.api_msg_21);
            case 22:
                return context.getString(R.string.api_msg_22);
            case 23:
                return context.getString(R.string.api_msg_23);
            case 24:
                return context.getString(R.string.api_msg_24);
            case 25:
                return context.getString(R.string.api_msg_25);
            case 26:
                return context.getString(R.string.api_msg_26);
            case 27:
                return context.getString(R.string.api_msg_27);
            case 28:
                return context.getString(R.string.api_msg_28);
            case 29:
                return context.getString(R.string.api_msg_29);
            case 30:
                return context.getString(R.string.api_msg_30);
            case 31:
                return context.getString(R.string.api_msg_31);
            case 32:
                return context.getString(R.string.api_msg_32);
            case 33:
                return context.getString(R.string.api_msg_33);
            case 34:
                return context.getString(R.string.api_msg_34);
            case 35:
                return context.getString(R.string.api_msg_35);
            case 36:
                return context.getString(R.string.api_msg_36);
            case 37:
                return context.getString(R.string.api_msg_37);
            case 38:
                return context.getString(R.string.api_msg_38);
            case 39:
                return context.getString(R.string.api_msg_39);
            case 40:
                return context.getString(R.string.api_msg_40);
            case 41:
                return context.getString(R.string.api_msg_41);
            case 42:
                return context.getString(R.string.api_msg_42);
            case 43:
                return context.getString(R.string.api_msg_43);
            case 44:
                return context.getString(R.string.api_msg_44);
            case 45:
                return context.getString(R.string.api_msg_45);
            case 46:
                return context.getString(R.string.api_msg_46);
            case 47:
                return context.getString(R.string.api_msg_47);
            case 48:
                return context.getString(R.string.api_msg_48);
            case 49:
                return context.getString(R.string.api_msg_49);
            case 50:
                return context.getString(R.string.api_msg_50);
            case 51:
                return context.getString(R.string.api_msg_51);
            case 52:
                return context.getString(R.string.api_msg_52);
            case 53:
                return context.getString(R.string.api_msg_53);
            case 54:
                return context.getString(R.string.api_msg_54);
            case 55:
                return context.getString(R.string.api_msg_55);
            case 56:
                return context.getString(R.string.api_msg_56);
            case 57:
                return context.getString(R.string.api_msg_57);
            case 58:
                return context.getString(R.string.api_msg_58);
            case 59:
                return context.getString(R.string.api_msg_59);
            case 60:
                return context.getString(R.string.api_msg_60);
            case 61:
                return context.getString(R.string.api_msg_61);
            case 62:
                return context.getString(R.string.api_msg_62);
            case 63:
                return context.getString(R.string.api_msg_63);
            case 64:
                return context.getString(R.string.api_msg_64);
            case 65:
                return context.getString(R.string.api_msg_65);
            case 66:
                return context.getString(R.string.api_msg_66);
            case 67:
                return context.getString(R.string.api_msg_67);
            case 68:
                return context.getString(R.string.api_msg_68);
            case 69:
                return context.getString(R.string.api_msg_69);
            case 70:
                return context.getString(R.string.api_msg_70);
            case 71:
                return context.getString(R.string.api_msg_71);
            case 72:
                return context.getString(R.string.api_msg_72);
            case 73:
                return context.getString(R.string.api_msg_73);
            case 74:
                return context.getString(R.string.api_msg_74);
            case 75:
                return context.getString(R.string.api_msg_75);
            case 76:
                return context.getString(R.string.api_msg_76);
            case 77:
                return context.getString(R.string.api_msg_77);
            case 78:
                return context.getString(R.string.api_msg_78);
            case 79:
                return context.getString(R.string.api_msg_79);
            case 80:
                return context.getString(R.string.api_msg_80);
            case 81:
                return context.getString(R.string.api_msg_81);
            case 82:
                return context.getString(R.string.api_msg_82);
            case 83:
                return context.getString(R.string.api_msg_83);
            case 84:
                return context.getString(R.string.api_msg_84);
            case 85:
                return context.getString(R.string.api_msg_85);
            case 86:
                return context.getString(R.string.api_msg_86);
            case 87:
                return context.getString(R.string.api_msg_87);
            case 88:
                return context.getString(R.string.api_msg_88);
            case 89:
                return context.getString(R.string.api_msg_89);
            case 90:
                return context.getString(R.string.api_msg_90);
            case 91:
                return context.getString(R.string.api_msg_91);
            case 92:
                return context.getString(R.string.api_msg_92);
            case 93:
                return context.getString(R.string.api_msg_93);
            case 94:
                return context.getString(R.string.api_msg_94);
            case 95:
                return context.getString(R.string.api_msg_95);
            case 96:
                return context.getString(R.string.api_msg_96);
            case 97:
                return context.getString(R.string.api_msg_97);
            case 98:
                return context.getString(R.string.api_msg_98);
            case 99:
                return context.getString(R.string.api_msg_99);
            case 100:
                return context.getString(R.string.api_msg_100);
            case 101:
                return context.getString(R.string.api_msg_101);
            case 102:
                return context.getString(R.string.api_msg_102);
            case 103:
                return context.getString(R.string.api_msg_103);
            case 104:
                return context.getString(R.string.api_msg_104);
            case 105:
                return context.getString(R.string.api_msg_105);
            case 106:
                return context.getString(R.string.api_msg_106);

            default:
                return "";

        }
    }


    public static void navigateRunningRide(Context mContext, String geoLocation) {

        // Does nothing if either argument is null.
        if (mContext == null || geoLocation == null) {
            return;
        }

        // geoLocation is appended to a google.navigation URI exactly as given. NEW_TASK lets a
        // non-activity context start it, and startActivity throws ActivityNotFoundException if no
        // app handles the URI.
        String url = "google.navigation:q=" + geoLocation;
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }

    /**
     * Handles a sign-in response. apiStatus is called with isLogout false, so code 5 stays on the
     * current screen and only shows the message. For any code other than 1, the mapped message is
     * shown in a snackbar after whatever navigation apiStatus started.
     */
    public static void authResponse(Activity activity, View mainView, AuthModel authModel, CountryCodePicker ccp_mobile) {
        int status = authModel.getStatus();
        String apiMsg = getApiMsg(activity, authModel.getMessageCode());

        Log.d(TAG, "authResponse: " + status + " " + apiMsg);

        if (apiStatus(activity, status, apiMsg, false)) {

            // On success, every profile field is stored in preferences before any navigation, so
            // the next screen can read them from MyApp.myPref.
            String accessToken = authModel.getAccessToken();
            MyApp.myPref.setproviderId(authModel.getProviderId());
            MyApp.myPref.setaccessToken(accessToken);

            String email = authModel.getEmail();
            String contactNumber = authModel.getContactNumber();

            MyApp.myPref.setstatus(authModel.getStatus());
            MyApp.myPref.setproviderCurrentStatus(authModel.getProviderCurrentStatus());
            MyApp.myPref.setproviderName(authModel.getProviderName());
            MyApp.myPref.setEmail(email);
            MyApp.myPref.setloginType(authModel.getLoginType());
            MyApp.myPref.setserviceRadius(authModel.getServiceRadius());
            MyApp.myPref.setProfileImage(authModel.getProfileImage());
            MyApp.myPref.setcontactNumber(contactNumber);
            MyApp.myPref.setaddress(authModel.getAddress());
            MyApp.myPref.setlatLong(authModel.getLatLong());
            MyApp.myPref.setgender(authModel.getGender());
            MyApp.myPref.setLandmarkAddress(authModel.getLandmark());
            MyApp.myPref.setProviderServiceID(authModel.getProviderServiceId());
            MyApp.myPref.setSelectedCountryCode(authModel.getSelectCountryCode());

            // The picker's numeric code and name code are saved only when the caller passes a
            // picker. Otherwise those stored values stay as they were.
            if (ccp_mobile != null) {
                MyApp.myPref.setSelectedCountryCodeInt(ccp_mobile.getSelectedCountryCodeAsInt());
                MyApp.myPref.setSelectedCountryCodeNm(ccp_mobile.getSelectedCountryNameCode());
            }

            Log.d(TAG, "onResponse: " + authModel.getProviderName() + " " + email + " " + authModel.getGender() + " " +
                    authModel.getLoginType() + " " + contactNumber + " " + authModel.getProviderServiceId() + " " + authModel.getProviderCurrentStatus() + " " + authModel.getMessage());

            // Routing order: a missing email or contact number leads to
            // RequiredInformationActivity with both values in the bundle. Otherwise, a provider
            // whose verified flag is 1 goes to MainActivity, and any other flag leads to OTP
            // verification.
            if (isContactAndEmailIsEmpty(email, contactNumber)) {
                Bundle bundle = new Bundle();
                bundle.putString(Constant.KEY_EMAIL, email);
                bundle.putString(Constant.KEY_CONTACT_NUMBER, contactNumber);
                CommonUtil.openActivity(activity, RequiredInformationActivity.class, bundle);

            } else {
                if (authModel.getProviderVerified() == 1) {
                    CommonUtil.gotToMainActivity(activity);
                } else {
                    CommonUtil.goToOTPActivity(activity);
                }
            }
        } else {
            Log.d(TAG, "authResponse: " + apiMsg);
            CommonUtil.snackBarToast(mainView, apiMsg);
        }
    }

    private static boolean isContactAndEmailIsEmpty(String email, String contactNumber) {
        // True when either value is null or empty; having one field filled is not enough.
        return TextUtils.isEmpty(email) || TextUtils.isEmpty(contactNumber);
    }

    /**
     * Keeps defaultValue as a fixed prefix of the field, resetting the whole text to it whenever
     * an edit removes it. With prefix "+1" and text "+1555", deleting the "+" leaves "1555", so
     * the field resets to "+1" and the typed digits are lost.
     */
    public static void setDefaultVal(EditText edtContactNum, String defaultValue) {
        // The initial check uses contains, so text that holds the value anywhere, not only at the
        // start, is left unchanged until the next edit.
        if (!edtContactNum.getText().toString().contains(defaultValue)) {
            edtContactNum.setText(defaultValue);
            edtContactNum.setSelection(defaultValue.length());
        }

        edtContactNum.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (!s.toString().startsWith(defaultValue)) {
                    // Calling setText inside afterTextChanged re-enters this watcher once. The new
                    // text starts with the prefix, so the recursion stops there, and the cursor is
                    // then moved to the end.
                    edtContactNum.setText(defaultValue);
                    Selection.setSelection(edtContactNum.getText(), edtContactNum.getText().length());
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });
    }

    /**
     * Builds a path relative to the Maps base URL. s is URL-encoded, so spaces, "&" and "#" stay
     * part of the input. The radius is 20 metres around the given point.
     */
    public static String getPlaceQuery(CharSequence s, double latitude, double longitude, String apiKey) {
        return "maps/api/place/autocomplete/json?input=" + Uri.encode(String.valueOf(s)) + "&location=" + latitude + "," + longitude + "&radius=20&sensor=true&key=" + apiKey;
    }

    /**
     * Builds a relative Directions path in driving mode. origin and destination are inserted
     * without encoding.
     */
    public static String getQuery(String origin, String destination, String googleMapsApiKey) {
        return "maps/api/directions/json?origin=" + origin
                + "&destination=" + destination + "&mode="
                + "driving" + "&key=" + googleMapsApiKey;

    }

    public static String getPlaceIDQuery(String placeid, String googleMapsApiKey) {
        // The language parameter is fixed to English, whatever the stored app language is.
        return "maps/api/place/details/json?placeid=" + placeid + "&key=" + googleMapsApiKey +
                "&language=en&sensor=true";
    }
}
