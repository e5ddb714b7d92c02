/*
 * Calls CommonUtil's routing and message helpers directly to pin down the rules the start flows
 * depend on: what each API status does, where an auth response leads, which message a code maps
 * to, and how logging out treats Facebook sessions. The helpers get a plain Activity from host as
 * their context, and the activity they start is read back with started or nextStarted. session
 * sets just enough in preferences for isProviderLogin to report true, so a test can see whether a
 * status cleared it. The remaining tests drive the sign-up form and the two password-reset dialogs
 * with one bad field at a time.
 */
package com.valroto.massage.provider.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.valroto.massage.provider.AppTestBase;
import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.activity.ApprovalActivity;
import com.valroto.massage.provider.activity.MainActivity;
import com.valroto.massage.provider.activity.OTPActivity;
import com.valroto.massage.provider.activity.RequiredInformationActivity;
import com.valroto.massage.provider.activity.SelectLanguageAndCurrency;
import com.valroto.massage.provider.activity.SignUpActivity;
import com.valroto.massage.provider.custom_view.ForgotChangePasswordDialog;
import com.valroto.massage.provider.custom_view.ForgotPasswordDialog;
import com.valroto.massage.provider.models.auth_model.AuthModel;
import com.valroto.massage.provider.util.CommonUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules the start jobs rest on: status routing, messages, log-out and the form checks. */
public class StartRulesTest extends AppTestBase {

    /**
     * A bare Activity serves as context and starter for the helpers.
     */
    private static Activity host() {
        return launch(Activity.class);
    }

    /**
     * Provider id 7 with an email login type is what these tests use as a live session.
     */
    private static void session() {
        MyApp.myPref.setproviderId(7);
        MyApp.myPref.setloginType("email");
    }

    @Test
    public void apiStatusRoutesEachStatus() {
        session();
        // Status 1 returns true and starts nothing.
        assertTrue(CommonUtil.apiStatus(host(), 1, "m", true));
        assertNull(started());
        // Status 2 returns false and sends the user to OTP.
        assertFalse(CommonUtil.apiStatus(host(), 2, "m", true));
        assertEquals(OTPActivity.class.getName(), started());
        // Statuses 3, 6, 7 and 8 each open the approval screen, carrying the message as the
        // "statusMessage" extra.
        for (int status : new int[]{3, 6, 7, 8}) {
            assertFalse(CommonUtil.apiStatus(host(), status, "held " + status, false));
            Intent next = nextStarted();
            assertEquals(ApprovalActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("held " + status, next.getStringExtra("statusMessage"));
        }
        // Status 5 with the last argument false, and codes 0 and 9, return false without starting
        // anything or ending the session.
        assertFalse(CommonUtil.apiStatus(host(), 5, "m", false));
        assertFalse(CommonUtil.apiStatus(host(), 0, "m", true));
        assertFalse(CommonUtil.apiStatus(host(), 9, "m", true));
        assertNull(started());
        assertTrue(MyApp.myPref.isProviderLogin());
        // Status 5 with the last argument true logs out to the language screen.
        assertFalse(CommonUtil.apiStatus(host(), 5, "m", true));
        assertEquals(SelectLanguageAndCurrency.class.getName(), started());
        assertFalse(MyApp.myPref.isProviderLogin());
        session();
        // Status 4 logs out even with the last argument false.
        assertFalse(CommonUtil.apiStatus(host(), 4, "m", false));
        assertEquals(SelectLanguageAndCurrency.class.getName(), started());
        assertFalse(MyApp.myPref.isProviderLogin());
    }

    private static AuthModel auth(String email, String phone, int verified, int status) {
        // Builds an auth response whose message code is 1 when status is 1 and 6 otherwise, with
        // provider id 5, token "tok" and login type google.
        return new Gson().fromJson("{\"status\":" + status + ",\"message_code\":" + (status == 1 ? 1 : 6)
                + ",\"provider_id\":5,\"access_token\":\"tok\",\"email\":\"" + email + "\",\"contact_number\":\""
                + phone + "\",\"provider_verified\":" + verified + ",\"login_type\":\"google\"}", AuthModel.class);
    }

    @Test
    public void authResponseRoutesToRequiredInformationOtpOrHome() {
        Activity host = host();
        // An empty phone leads to required information with both the email and the empty number as
        // extras, and the id and token are still saved.
        CommonUtil.authResponse(host, null, auth("a@b.c", "", 1, 1), null);
        Intent next = nextStarted();
        assertEquals(RequiredInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a@b.c", next.getStringExtra("email"));
        assertEquals("", next.getStringExtra("contactNumber"));
        assertEquals(5, MyApp.myPref.getproviderId());
        assertEquals("tok", MyApp.myPref.getAccessToken());

        // An empty email also leads to required information.
        CommonUtil.authResponse(host(), null, auth("", "600", 1, 1), null);
        assertEquals(RequiredInformationActivity.class.getName(), started());
        // Complete details that are unverified lead to OTP; complete and verified ones lead home.
        CommonUtil.authResponse(host(), null, auth("a@b.c", "600", 0, 1), null);
        assertEquals(OTPActivity.class.getName(), started());
        CommonUtil.authResponse(host(), null, auth("a@b.c", "600", 1, 1), null);
        assertEquals(MainActivity.class.getName(), started());

        MyApp.myPref.cleanPref();
        SignUpActivity screen = launch(SignUpActivity.class);
        // Status 0 carries message code 6, so nothing is started, no session is kept and api_msg_6
        // appears as a snackbar on the given view.
        CommonUtil.authResponse(screen, screen.findViewById(R.id.tv_toolbar_title), auth("a@b.c", "600", 1, 0), null);
        idle();
        assertNull(started());
        assertFalse(MyApp.myPref.isProviderLogin());
        assertEquals(screen.getString(R.string.api_msg_6), snackbar(screen));
    }

    @Test
    public void languageScreenOfflineSaysSoWithoutSpinner() {
        // With no active network the screen gives up loading at once.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        SelectLanguageAndCurrency screen = launch(SelectLanguageAndCurrency.class);
        idle();
        // The progress view is hidden and a no-internet snackbar is shown.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_progressbar_full).getVisibility());
        assertEquals(screen.getString(R.string.no_internet), snackbar(screen));
    }

    @Test
    public void apiMessageForCode86IsItsOwn() {
        Activity host = host();
        // Codes 86 and 87 each map to their own string, and 107 maps to the empty string.
        assertEquals(host.getString(R.string.api_msg_86), CommonUtil.getApiMsg(host, 86));
        assertEquals(host.getString(R.string.api_msg_87), CommonUtil.getApiMsg(host, 87));
        assertEquals("", CommonUtil.getApiMsg(host, 107));
    }

    @Test
    public void logOutSignsOutOfFacebookForFacebookLogins() {
        // Feeding a Facebook login result through a callback manager gives the SDK a current
        // access token.
        CallbackManager.Login manager = (CallbackManager.Login) CallbackManager.Factory.create();
        manager.callback = new FacebookCallback<LoginResult>() {
            public void onSuccess(LoginResult result) {
            }

            public void onCancel() {
            }

            public void onError(FacebookException error) {
            }
        };
        manager.onActivityResult(LoginManager.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_ID, "fb-1"));
        assertNotNull(AccessToken.getCurrentAccessToken());
        session();
        // Logging out of an email session leaves that Facebook token in place.
        CommonUtil.logOutFromApp(host());
        assertNotNull(AccessToken.getCurrentAccessToken());

        MyApp.myPref.setloginType("facebook");
        // Logging out of a Facebook session clears the token and resets the login type to "".
        CommonUtil.logOutFromApp(host());
        assertNull(AccessToken.getCurrentAccessToken());
        assertEquals("", MyApp.myPref.getloginType());
    }

    @Test
    public void signUpRefusesBadInput() {
        SignUpActivity screen = launch(SignUpActivity.class);
        // Ticking the terms first makes each refusal below come from a field.
        screen.findViewById(R.id.checkbox_terms_condi_sign_up).performClick();
        int[] f = {R.id.edt_first_name, R.id.edt_email, R.id.edt_password, R.id.edt_confirm_pass, R.id.edt_contact_num};
        int b = R.id.tv_sign_up;
        // Each refused call gives the five fields one set of values with one bad entry, plus the
        // field and message expected, checked in form order.
        refused(screen, f, new String[]{"", "e@x.io", "secret1", "secret1", "600"}, b, f[0], R.string.empty_name);
        refused(screen, f, new String[]{"Eva", "", "secret1", "secret1", "600"}, b, f[1], R.string.empty_email);
        // "e@x" is not empty yet is still refused as invalid.
        refused(screen, f, new String[]{"Eva", "e@x", "secret1", "secret1", "600"}, b, f[1], R.string.valid_email);
        refused(screen, f, new String[]{"Eva", "e@x.io", "", "", "600"}, b, f[2], R.string.empty_password);
        // Four characters are too short, while the seven of "secret1" pass.
        refused(screen, f, new String[]{"Eva", "e@x.io", "sec1", "sec1", "600"}, b, f[2], R.string.pass_short_msg);
        refused(screen, f, new String[]{"Eva", "e@x.io", "secret1", "", "600"}, b, f[3], R.string.empty_con_password);
        refused(screen, f, new String[]{"Eva", "e@x.io", "secret1", "secret2", "600"}, b, f[3], R.string.check_pass_confirmPass);
        refused(screen, f, new String[]{"Eva", "e@x.io", "secret1", "secret1", ""}, b, f[4], R.string.empty_mobileno);

        // Without the terms ticked nothing is sent either.
        SignUpActivity unticked = launch(SignUpActivity.class);
        // With every field valid, only the unticked terms stop the send.
        String[] good = {"Eva", "e@x.io", "secret1", "secret1", "600"};
        for (int i = 0; i < f.length; i++) type(unticked, f[i], good[i]);
        click(unticked, b);
        idle();
        assertEquals(unticked.getString(R.string.term_condition), snackbar(unticked));
        // The hidden progress view shows no request was started.
        assertEquals(View.GONE, unticked.findViewById(R.id.rl_progressbar_full).getVisibility());
    }

    @Test
    public void resetDialogsRefuseBadInput() {
        Activity host = host();
        // The listener throws, so any send from an empty number fails the test.
        new ForgotPasswordDialog(host).setActionListener((code, contact) -> {
            throw new AssertionError("sent without a number");
        }).showDialog(true);
        Dialog ask = dialogWith(R.id.edt_forgotPassContact);
        click(ask.findViewById(R.id.tv_simple_dialog_positive));
        assertEquals(host.getString(R.string.enterContactNumber),
                String.valueOf(((EditText) ask.findViewById(R.id.edt_forgotPassContact)).getError()));

        // Captures the OTP and password the change dialog passes on; both stay null until a send.
        String[] sent = new String[2];
        ForgotChangePasswordDialog change = new ForgotChangePasswordDialog(host)
                .setDialogActionListener((dialog, otp, password, ok) -> {
                    sent[0] = otp;
                    sent[1] = password;
                });
        change.showDialog(true);
        Dialog d = dialogWith(R.id.tiedt_editChangePass_old);
        EditText otp = d.findViewById(R.id.tiedt_editChangePass_old);
        EditText pass = d.findViewById(R.id.tiedt_editChangePass_new);
        EditText confirm = d.findViewById(R.id.tiedt_editChangePass_confirm);
        // The OTP field already holds four characters when the dialog opens.
        assertEquals(4, otp.getText().length());
        // The OTP must be exactly four characters ("123" and "12345" fail), and the password at
        // least as long as "secret1".
        String[][] cases = {
                // otp, new, confirm, field with the error (0 otp, 1 new, 2 confirm), message
                {"", "secret1", "secret1", "0", "otp_required"},
                {"123", "secret1", "secret1", "0", "otp_error_msg"},
                {"12345", "secret1", "secret1", "0", "otp_error_msg"},
                {"1234", "", "", "1", "enterNewPassword"},
                {"1234", "sec1", "sec1", "1", "minimumSixCharacter"},
                {"1234", "secret1", "", "2", "confirmYourPassword"},
                {"1234", "secret1", "secret2", "2", "passwordNotMatch"}};
        EditText[] fields = {otp, pass, confirm};
        for (String[] c : cases) {
            for (int i = 0; i < 3; i++) {
                fields[i].setText(c[i]);
                // Clearing old errors makes each case see only its own.
                fields[i].setError(null);
            }
            click(d.findViewById(R.id.tv_simple_dialog_positive));
            // Finds the expected message by its resource name, so each case names it as text.
            int message = host.getResources().getIdentifier(c[4], "string", host.getPackageName());
            assertEquals(c[4], host.getString(message), String.valueOf(fields[Integer.parseInt(c[3])].getError()));
            assertNull(sent[0]);
        }
        // Valid values at last go through, passing the OTP and new password to the listener.
        for (int i = 0; i < 3; i++) fields[i].setText(new String[]{"4321", "secret1", "secret1"}[i]);
        click(d.findViewById(R.id.tv_simple_dialog_positive));
        assertEquals("4321", sent[0]);
        assertEquals("secret1", sent[1]);
    }
}
