/*
 * Walks the start-up flows of the app through its real screens: choosing language and currency,
 * the splash routing, signing up, phone verification by OTP, logging in by email, phone, Google or
 * Facebook, filling in required information, resetting a forgotten password, the approval hold and
 * logging out. Accounts are made through hook("provider", ...) from provider, and each gets a new
 * email and phone from contact so that tests in one run never reuse an account. Results are
 * checked on three sides: the activity started next, the values stored in MyApp.myPref, and the
 * records read back through state and hook.
 */
package com.valroto.massage.provider.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.hbb20.CountryCodePicker;
import com.valroto.massage.provider.AppTestBase;
import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.activity.ApprovalActivity;
import com.valroto.massage.provider.activity.LoginActivity;
import com.valroto.massage.provider.activity.LoginSignupNevigateActivity;
import com.valroto.massage.provider.activity.MainActivity;
import com.valroto.massage.provider.activity.OTPActivity;
import com.valroto.massage.provider.activity.RequiredInformationActivity;
import com.valroto.massage.provider.activity.SelectLanguageAndCurrency;
import com.valroto.massage.provider.activity.SignUpActivity;
import com.valroto.massage.provider.activity.SplashActivity;
import com.valroto.massage.provider.retrofit.ApiClient;
import com.valroto.massage.provider.util.CommonUtil;

import org.junit.Test;

import java.util.Map;

/** Choosing language and currency, signing up and in, and the session through the app's screens against the replacement server. */
public class StartJobsTest extends AppTestBase {
    /**
     * Shared by every test in the class and never reset, so each contact call in a run yields a
     * number not used before.
     */
    private static int seq;

    /** A fresh email and phone number for each account the tests make. */
    static String[] contact() {
        // The first call makes seq 1, giving the phone 711000001 and an email built from the same
        // number.
        seq++;
        return new String[]{"start" + seq + "@mail.test", String.valueOf(711000000 + seq)};
    }

    /**
     * Builds a flat key, value list for the provider hook: five fixed pairs (ten strings) then the
     * caller's extras, so more = {"verified", "0"} gives twelve strings.
     */
    static Map<String, Object> provider(String[] c, String... more) {
        String[] args = new String[10 + more.length];
        String[] base = {"email", c[0], "password", "secret1", "name", "Ana Lopez", "contact_number", c[1], "country_code", "+34"};
        // The base pairs fill positions 0 to 9 and the extras are copied after them, keeping their
        // order.
        System.arraycopy(base, 0, args, 0, 10);
        System.arraycopy(more, 0, args, 10, more.length);
        return hook("provider", args);
    }

    /**
     * Fills the identifier and password fields and taps log in; the identifier may be an email or
     * a phone number.
     */
    static void loginScreenLogin(LoginActivity login, String id, String password) {
        type(login, R.id.edt_email_login, id);
        type(login, R.id.edt_pass_login, password);
        click(login, R.id.tv_login);
    }

    /**
     * Goes through the log-in/sign-up chooser and follows to the log-in screen, the path a user
     * takes.
     */
    private static LoginActivity openLogin() {
        click(launch(LoginSignupNevigateActivity.class), R.id.btn_login_sign_up_login);
        return follow(LoginActivity.class);
    }

    @Test
    public void firstStartStoresLanguageAndCurrency() {
        SelectLanguageAndCurrency screen = launch(SelectLanguageAndCurrency.class);
        Spinner currency = screen.findViewById(R.id.spn_selectCurrency);
        waitUntil(() -> currency.getAdapter() != null);
        // Entry 1 of the currency list is Euro; picking it stores the bare symbol "€".
        assertEquals("Euro €", currency.getAdapter().getItem(1));
        assertEquals(screen.getString(R.string.next), text(screen, R.id.btn_selectLanAndCountry));
        currency.setSelection(1);
        click(screen, R.id.btn_selectLanAndCountry);
        // The first choice continues to the splash screen.
        assertEquals(SplashActivity.class.getName(), started());
        assertEquals("€", MyApp.myPref.getCurrency());
        // Only currency was picked, so the language code stays "en".
        assertEquals("en", MyApp.myPref.getLanguageCode());
    }

    @Test
    public void splashRoutesBySession() {
        launch(SplashActivity.class);
        // With no session, letting two seconds pass lets the splash go on to the chooser, and by
        // then a Firebase token has been stored.
        idleFor(2000);
        assertEquals(LoginSignupNevigateActivity.class.getName(), started());
        assertFalse(MyApp.myPref.getFirebaseToken().isEmpty());

        // Once signed in, the splash sends the user to the home screen instead.
        signIn(contact()[0]);
        launch(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), started());

        // A session without a contact number is routed to required information, with the stored
        // email passed along as the "email" extra.
        MyApp.myPref.setcontactNumber("");
        launch(SplashActivity.class);
        Intent next = nextStarted();
        assertEquals(RequiredInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MyApp.myPref.getEmail(), next.getStringExtra("email"));
    }

    @Test
    public void signUpWithEmailGoesToOtp() {
        String[] c = contact();
        click(launch(LoginSignupNevigateActivity.class), R.id.btn_login_sign_up_signUP);
        SignUpActivity signUp = follow(SignUpActivity.class);
        type(signUp, R.id.edt_first_name, "Eva Ruiz");
        type(signUp, R.id.edt_email, c[0]);
        type(signUp, R.id.edt_password, "secret1");
        type(signUp, R.id.edt_confirm_pass, "secret1");
        type(signUp, R.id.edt_contact_num, c[1]);
        ((CountryCodePicker) signUp.findViewById(R.id.ccp_signup)).setCountryForPhoneCode(34);
        // The female choice is stored as gender 2.
        signUp.findViewById(R.id.rBtn_female).performClick();
        signUp.findViewById(R.id.checkbox_terms_condi_sign_up).performClick();
        click(signUp, R.id.tv_sign_up);
        follow(OTPActivity.class);
        Map<String, Object> state = state("provider_id", MyApp.myPref.getproviderId());
        assertEquals(c[0], state.get("email"));
        assertEquals("+34", state.get("select_country_code"));
        assertEquals(2, state.get("gender"));
        // A new sign-up is stored unverified (0) until the OTP is confirmed.
        assertEquals(0, state.get("verified"));
    }

    @Test
    public void verifyPhoneByOtpAndResend() {
        String[] c = contact();
        // Creating the account with verified 0 makes the log-in response route to the OTP screen.
        provider(c, "verified", "0");
        CommonUtil.authResponse(launch(Activity.class), null, logIn(c[0], "secret1"), null);
        OTPActivity otp = follow(OTPActivity.class);
        // The header shows the code and number joined by a space, such as "+34 711000002".
        assertEquals(otp.getString(R.string.otp_sent_to, "+34 " + c[1]), text(otp, R.id.tv_otp_number));
        String id = String.valueOf(MyApp.myPref.getproviderId());
        // Reads the OTP the backend currently holds for this provider.
        String first = (String) hook("otp", "provider_id", id).get("verify_otp");

        // Types whichever of 1111 and 2222 differs from the real code, so the attempt is always
        // wrong.
        type(otp, R.id.edt_otp, first.equals("1111") ? "2222" : "1111");
        click(otp, R.id.tv_verify_otp);
        // A wrong code shows api_msg_11 and keeps the screen open.
        waitUntil(() -> otp.getString(R.string.api_msg_11).equals(snackbar(otp)));

        click(otp, R.id.tv_resend_otp);
        waitUntil(() -> otp.getString(R.string.api_msg_10).equals(snackbar(otp)));
        // The code is read again after resending, since the resend may have replaced it.
        type(otp, R.id.edt_otp, (String) hook("otp", "provider_id", id).get("verify_otp"));
        click(otp, R.id.tv_verify_otp);
        waitUntil(() -> otp.isFinishing());
        assertEquals(MainActivity.class.getName(), started());
        // Success finishes the screen, opens home, and stores the provider as verified (1).
        assertEquals(1, state("provider_id", id, "verified"));
    }

    @Test
    public void logInWithEmailOrPhone() {
        String[] c = contact();
        provider(c);
        LoginActivity login = openLogin();
        // Tapping log in with nothing typed flags the identifier field and starts nothing.
        click(login, R.id.tv_login);
        assertEquals(login.getString(R.string.enter_mobile_num), ((EditText) login.findViewById(R.id.edt_email_login)).getError().toString());
        assertNull(nextStarted());

        // A wrong password shows api_msg_6.
        loginScreenLogin(login, c[0], "wrong12");
        waitUntil(() -> login.getString(R.string.api_msg_6).equals(snackbar(login)));

        ((CountryCodePicker) login.findViewById(R.id.ccp_login)).setCountryForPhoneCode(34);
        // The phone number with code 34 reaches the same account; the stored login type stays
        // "email" and the country code is kept as the number 34.
        loginScreenLogin(login, c[1], "secret1");
        waitUntil(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), started());
        assertEquals(c[0], MyApp.myPref.getEmail());
        assertEquals("email", MyApp.myPref.getloginType());
        assertEquals(34, MyApp.myPref.getSelectedCountryCodeInt());
    }

    @Test
    public void signUpWithGoogle() {
        LoginActivity login = openLogin();
        // The Google button starts the Google sign-in intent, whose result is then fed back with a
        // signed-in account.
        click(login, R.id.ll_google_login);
        Intent signIn = nextStarted();
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, signIn.getAction());
        String email = contact()[0];
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EXTRA_ACCOUNT, new GoogleSignInAccount("g-" + email, email, "Gil Mora")));
        // The fresh email has no account yet, and the flow continues to required information with
        // the email already filled in.
        RequiredInformationActivity required = follow(RequiredInformationActivity.class);
        assertEquals(email, text(required, R.id.edt_email_req_info));
        assertEquals("google", MyApp.myPref.getloginType());
        assertEquals("Gil Mora", MyApp.myPref.getproviderName());
    }

    @Test
    public void logInWithFacebook() {
        String[] c = contact();
        // The account is stored with login type facebook and a login id matching the id the
        // Facebook result returns below.
        provider(c, "login_type", "facebook", "login_id", "fb-" + c[1]);
        LoginActivity login = openLogin();
        click(login, R.id.rl_facebook_login);
        Intent fb = nextStarted();
        assertEquals(LoginManager.ACTION_LOGIN, fb.getAction());
        shadowOf(login).receiveResult(fb, Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_ID, "fb-" + c[1])
                .putExtra(LoginManager.EXTRA_NAME, "Ana Lopez").putExtra(LoginManager.EXTRA_EMAIL, c[0]));
        // A known Facebook id logs straight in and opens home.
        waitUntil(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), started());
        assertEquals("facebook", MyApp.myPref.getloginType());
        assertEquals(c[0], MyApp.myPref.getEmail());
    }

    @Test
    public void requiredInformationThenOtp() throws Exception {
        String[] c = contact();
        // Logs in through the API as a Facebook user with a fresh login id and no email or phone,
        // then routes the response as the screens do; the missing contact details lead to required
        // information.
        CommonUtil.authResponse(launch(Activity.class), null, ApiClient.getApiInterface().loginUser("facebook", "t", null, null,
                "Leo Diaz", "fb-" + c[1], 1, "en", "0", "$").execute().body(), null);
        RequiredInformationActivity required = follow(RequiredInformationActivity.class);
        type(required, R.id.edt_email_req_info, c[0]);
        type(required, R.id.edt_contact_num_req_info, c[1]);
        ((CountryCodePicker) required.findViewById(R.id.ccp_req_info)).setCountryForPhoneCode(34);
        // Submitting stores the number and code locally and moves on to OTP.
        click(required, R.id.tv_submit_req_info);
        follow(OTPActivity.class);
        assertEquals(c[1], MyApp.myPref.getcontactNumber());
        assertEquals("+34", MyApp.myPref.getSelectedCountryCode());
        assertEquals(34, MyApp.myPref.getSelectedCountryCodeInt());
        Map<String, Object> otp = hook("otp", "provider_id", String.valueOf(MyApp.myPref.getproviderId()));
        // The OTP generated for the new number is four characters long.
        assertEquals(4, ((String) otp.get("verify_otp")).length());
    }

    @Test
    public void resetForgottenPasswordByOtp() {
        String[] c = contact();
        provider(c);
        LoginActivity login = openLogin();
        click(login, R.id.tv_loginForgotPass);
        // The forgot-password dialog asks for the code and number, then opens a second dialog for
        // the OTP and new password.
        Dialog ask = dialogWith(R.id.edt_forgotPassContact);
        ((CountryCodePicker) ask.findViewById(R.id.ccp_forgotPass)).setCountryForPhoneCode(34);
        ((EditText) ask.findViewById(R.id.edt_forgotPassContact)).setText(c[1]);
        click(ask.findViewById(R.id.tv_simple_dialog_positive));
        Dialog change = dialogWith(R.id.tiedt_editChangePass_old);
        // Reads the reset OTP held for this number and code.
        String otp = (String) hook("otp", "contact_number", c[1], "select_country_code", "+34").get("reset_otp");
        ((EditText) change.findViewById(R.id.tiedt_editChangePass_old)).setText(otp);
        ((EditText) change.findViewById(R.id.tiedt_editChangePass_new)).setText("newpass1");
        ((EditText) change.findViewById(R.id.tiedt_editChangePass_confirm)).setText("newpass1");
        // A valid reset logs the user in and opens home.
        click(change.findViewById(R.id.tv_simple_dialog_positive));
        waitUntil(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), started());
        // Logging in with the new password now returns status 1.
        assertEquals(1, logIn(c[0], "newpass1").getStatus());
    }

    @Test
    public void heldAccountLandsOnApprovalAndLogsOut() {
        String[] c = contact();
        // Approval 2 holds the account, so a correct log-in lands on the approval screen showing
        // api_msg_16.
        provider(c, "approval", "2");
        LoginActivity login = openLogin();
        loginScreenLogin(login, c[0], "secret1");
        ApprovalActivity approval = follow(ApprovalActivity.class);
        assertEquals(approval.getString(R.string.api_msg_16), text(approval, R.id.tv_approvalMessage));
        // Logging out from there returns to the language screen and ends the session.
        click(approval, R.id.btn_approvalLogout);
        assertEquals(SelectLanguageAndCurrency.class.getName(), started());
        assertFalse(MyApp.myPref.isProviderLogin());
    }

    @Test
    public void logOutFromDrawer() {
        signIn(contact()[0]);
        // Logging out from the drawer asks first; the left button of that dialog confirms.
        click(home(), R.id.ll_nav_logOut);
        Dialog confirm = dialogWith(R.id.btn_left_simple_dialog);
        assertTrue(confirm.isShowing());
        click(confirm.findViewById(R.id.btn_left_simple_dialog));
        assertEquals(SelectLanguageAndCurrency.class.getName(), started());
        assertFalse(MyApp.myPref.isProviderLogin());
    }

    @Test
    public void changeCurrencyFromDrawer() {
        int id = signIn(contact()[0]).getProviderId();
        SelectLanguageAndCurrency screen = fromDrawer(R.id.ll_nav_pref, SelectLanguageAndCurrency.class);
        Spinner currency = screen.findViewById(R.id.spn_selectCurrency);
        waitUntil(() -> currency.getAdapter() != null);
        // Entry 2 of the currency list is stored as "£", both in preferences and on the provider
        // record.
        currency.setSelection(2);
        click(screen, R.id.btn_selectLanAndCountry);
        waitUntil(() -> screen.isFinishing());
        assertEquals(MainActivity.class.getName(), started());
        assertEquals("£", MyApp.myPref.getCurrency());
        assertEquals("£", state("provider_id", id, "select_currency"));
        // Changing currency keeps the session: the provider id is still set.
        assertNotEquals(0, MyApp.myPref.getproviderId());
    }
}
