/*
 * Signs a provider in by one of three routes: the typed email or mobile field with a password and
 * the picked country code, Facebook, or Google. Each route ends in sendData, which posts a
 * loginUser request and hands a non-null AuthModel body to CommonUtil.authResponse. Facebook and
 * Google start external flows whose results come back through onActivityResult. Facebook results
 * go to the CallbackManager made by authWithFacebook, and Google results are matched by
 * RC_SIGN_IN. Password recovery has two steps: forgotPassReqCall stores the provider id in
 * forgotPassId on success and opens the change-password dialog, whose submit calls
 * changePasswordApiCall with that id.
 */
package com.valroto.massage.provider.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.custom_view.ForgotChangePasswordDialog;
import com.valroto.massage.provider.custom_view.ForgotPasswordDialog;
import com.valroto.massage.provider.models.ForgotPassword;
import com.valroto.massage.provider.models.auth_model.AuthModel;
import com.valroto.massage.provider.retrofit.ApiClient;
import com.valroto.massage.provider.util.CommonUtil;
import com.valroto.massage.provider.util.ValidateText;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.hbb20.CountryCodePicker;

import java.util.Arrays;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    private static final String TAG = "LoginActivity";

    /**
     * Supplies the country code, with its leading plus, for email logins, and is also passed to
     * CommonUtil.authResponse.
     */
    @BindView(R.id.ccp_login)
    CountryCodePicker ccpLogin;

    @BindView(R.id.edt_email_login)
    EditText edtEmailLogin;
    @BindView(R.id.edt_pass_login)
    EditText edtPassLogin;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;

    /**
     * Null until the first Facebook attempt and replaced on each attempt; onActivityResult
     * forwards results to it only once it exists.
     */
    private CallbackManager mCallbackManager;
    @BindView(R.id.btn_fb_login)
    LoginButton loginButton;


    // Google login

    private static final int RC_SIGN_IN = 9001;

    private GoogleSignInClient mGoogleSignInClient;
    private ForgotPasswordDialog forgotPasswordDialog;
    private ForgotChangePasswordDialog chagePassDailog;
    /**
     * Provider id from a forgot-password reply with status 1; changePasswordApiCall sends it, so
     * it is only meaningful after that step and stays 0 before it.
     */
    private int forgotPassId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Binding must come before initialization and any click, since the handlers read the bound
        // fields.
        ButterKnife.bind(this);

        initialization();

    }

    /**
     * Builds the Google client and both recovery dialogs once, so googleLogin and the
     * forgot-password click find them ready.
     */
    private void initialization() {
        googleLoginInitialization();
        forgotPasswordDialog=new ForgotPasswordDialog(this)
                .setActionListener((mobile, countryCode) -> forgotPassReqCall(mobile,countryCode));
        chagePassDailog=new ForgotChangePasswordDialog(this);
    }

    /**
     * Shows the dialog's progress, then asks for a reset by country code and mobile. Every outcome
     * hides progress with a message: the API message for a status other than 1, an empty string
     * for status 1, and the generic failure text for an HTTP error, an empty body or a network
     * failure.
     */
    private void forgotPassReqCall(String mobile, String countryCode) {
        forgotPasswordDialog.showProgress(true,null);
        ApiClient.getApiInterface()
                .forgotPass(countryCode,mobile)
                .enqueue(new Callback<ForgotPassword>() {
                    @Override
                    public void onResponse(Call<ForgotPassword> call, Response<ForgotPassword> response) {
                        String responseTxt=null;
                        if(response.isSuccessful()){
                            ForgotPassword d=response.body();
                            if(d!=null){

                                int status=d.getStatus();
                                responseTxt= CommonUtil.getApiMsg(LoginActivity.this,d.getMessageCode());

                                // Status 1 means the request was accepted: the message is blanked,
                                // the id is kept for changePasswordApiCall and the change-password
                                // dialog opens.
                                if(status==1){
                                    responseTxt="";
                                    forgotPassId=d.getProviderId();
                                    showChangePassDialog();
                                }

                            }else responseTxt=getString(R.string.api_fail_error);
                        }else responseTxt=getString(R.string.api_fail_error);
                        forgotPasswordDialog.showProgress(false,responseTxt);
                    }

                    @Override
                    public void onFailure(Call<ForgotPassword> call, Throwable t) {
                        forgotPasswordDialog.showProgress(false,getString(R.string.api_fail_error));
                    }
                });
    }

    /**
     * Re-registers the listener each time before showing. A cancel action just hides the dialog,
     * and a proceed action passes both entered passwords on as they are.
     */
    private void showChangePassDialog() {

        chagePassDailog
                .setDialogActionListener((dialog, pass, confPass, isProcedChangePass) -> {
                    if(isProcedChangePass){
                        changePasswordApiCall(pass,confPass);
                    }else {
                        chagePassDailog.showDialog(false);
                    }
                })
                .showDialog(true);


    }

    /**
     * Sends the new password pair for forgotPassId. The failure text is the default and becomes
     * the API message once a body arrives. CommonUtil.authResponse gets the body whatever its
     * status, and status 1 clears the message to null before progress is hidden.
     */
    private void changePasswordApiCall(String pass, String confPass) {

        chagePassDailog.progressVisibility(true,false,null);

        ApiClient.getApiInterface()
                .forgotPassChange(forgotPassId,pass,confPass,1)
                .enqueue(new Callback<AuthModel>() {
                    @Override
                    public void onResponse(Call<AuthModel> call, Response<AuthModel> response) {

                        String responseTxt=getString(R.string.api_fail_error);
                        if(response.isSuccessful()){
                            AuthModel d=response.body();
                            if(d!=null){
                                responseTxt= CommonUtil.getApiMsg(LoginActivity.this,d.getMessageCode());
                                CommonUtil.authResponse(LoginActivity.this,edtEmailLogin,d,ccpLogin);
                                if(d.getStatus()==1){
                                    responseTxt=null;
                                }
                            }
                        }

                        chagePassDailog.progressVisibility(false,false,responseTxt);
                    }

                    @Override
                    public void onFailure(Call<AuthModel> call, Throwable t) {
                        chagePassDailog.progressVisibility(false,false,getString(R.string.api_fail_error));
                    }
                });
    }

    private void googleLoginInitialization() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    @OnClick({R.id.tv_login, R.id.tv_login_here_signup, R.id.tv_loginForgotPass,R.id.rl_facebook_login,R.id.ll_google_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Only this button validates input. The email route sends the typed field and
                // password with the picked country code, and no name or social id.
                if (checkDataEntered()) {
                    sendData("email",
                            getValue(edtEmailLogin), getValue(edtPassLogin),
                            ccpLogin.getSelectedCountryCodeWithPlus(),
                            null,
                            null);
                }
                break;
            case R.id.tv_login_here_signup:
                Intent intent = new Intent(this, SignUpActivity.class);
                // These flags clear the current task, so SignUpActivity starts as the only screen
                // and back does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                        Intent.FLAG_ACTIVITY_CLEAR_TOP|
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.tv_loginForgotPass:
               forgotPasswordDialog.showDialog(true);
                break;
            case R.id.ll_google_login:
                googleLogin();
                break;
            case R.id.rl_facebook_login:
                authWithFacebook();
                break;
        }
    }


    /**
     * Shared by all three login routes. loginType is "email", "facebook" or "google", and the
     * social routes pass a null password and country code but a name and id. With no connection it
     * only shows the no-internet message and sends nothing. The language code, currency and
     * Firebase token are read from MyApp.myPref at call time.
     */
    private void sendData(String loginType, String email, String password, String country_code, String name, String loginID) {

        if (CommonUtil.isInternetConnected(this)) {

            // Set language code and currency initially

            String languageCode= MyApp.myPref.getLanguageCode();
            String selectedCurrency = MyApp.myPref.getCurrency();

            showProgress(true);

            Log.d(TAG, "sendData: logintype : " + loginType +
                    "email : " + email +
                    "name : " + name +
                    "loginID : " + loginID +
                    "languageCode : " + languageCode +
                    "countryCode : " + country_code +
                    "currency : " + selectedCurrency);

            ApiClient.getApiInterface().loginUser(loginType,
                    MyApp.myPref.getFirebaseToken(),
                    email,
                    password,
                    name,
                    loginID,
                    1,
                    languageCode,
                    country_code,selectedCurrency
            ).enqueue(new Callback<AuthModel>() {
                @Override
                public void onResponse(Call<AuthModel> call, Response<AuthModel> response) {
                    Log.d(TAG, "onResponse: " + response + "\n" + loginID);
                    // Progress is hidden on every path. An empty body also shows the generic
                    // failure text, while a non-null body goes to CommonUtil.authResponse, which
                    // decides what follows.
                    if (response.isSuccessful()) {
                        AuthModel d = response.body();
                        if (d != null) {
                            Log.d(TAG, "onResponse: " + d.toString());
                            CommonUtil.authResponse(LoginActivity.this,edtEmailLogin, d,ccpLogin);
                        }else showToast(getString(R.string.api_fail_error));
                        showProgress(false);
                    } else {
                        showProgress(false);
                        showToast(getString(R.string.api_fail_error));
                    }
                }

                @Override
                public void onFailure(Call<AuthModel> call, Throwable t) {
                    Log.d(TAG, "onFailure: " + t);
                    showProgress(false);
                    showToast(getString(R.string.api_fail_error));
                }
            });
        } else {
            showToast(getString(R.string.no_internet));
        }
    }


    /**
     * Returns an empty string instead of failing when the view is not bound.
     */
    private String getValue(EditText editText) {
        if (editText != null) {
            return editText.getText().toString();
        }
        return "";
    }

    /**
     * Stops at the first empty field, so only one problem is flagged per tap; the password branch
     * also sets the field's error text itself.
     */
    private boolean checkDataEntered() {
        boolean isValid = true;
        if (TextUtils.isEmpty(ValidateText.getText(edtEmailLogin, getString(R.string.enter_mobile_num)))) {
            isValid = false;
        } else if (TextUtils.isEmpty(ValidateText.getText(edtPassLogin, getString(R.string.empty_password)))) {
            isValid = false;
            edtPassLogin.setError(getString(R.string.empty_password));
        }
        return isValid;
    }


    // fb auth start

    private void authWithFacebook() {
        Log.d(TAG, "authWithFacebook: ");
        // A fresh CallbackManager is made each time so that onActivityResult forwards this
        // attempt's result to the callback registered below. Logging out first forces a new login
        // with the email read permission instead of reusing the earlier session.
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager mLoginManager = LoginManager.getInstance();
        if (mLoginManager != null) {
            mLoginManager.logOut();
            mLoginManager.logInWithReadPermissions(this, Arrays.asList("email"));
            loginButton.setReadPermissions(Arrays.asList("email"));

            // Registration happens synchronously here, before the login result can return through
            // onActivityResult.
            loginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {

                    // Fetches the profile for the new token; the fields parameter set below limits
                    // the reply to id, name and email.
                    GraphRequest request = GraphRequest.newMeRequest(
                            loginResult.getAccessToken(), (object, response) -> {
                                if (response != null) {
                                    Log.d(TAG, "onCompleted:facebook json response==> " + response);

                                    String email = null;
                                    String id = null;
                                    // Each field is read in its own try, so a missing field is
                                    // logged and left null without losing the others.
                                    try {
                                        email = object.getString("email");//email
                                    } catch (JSONException e) {
                                        Log.d(TAG, "JSONException: " + e.toString());
                                    }

                                    try {
                                        id = object.getString("id");//id
                                    } catch (JSONException e) {
                                        Log.d(TAG, "JSONException: " + e.toString());
                                    }

                                    String name = null;

                                    try {
                                        name = object.getString("name");//name
                                    } catch (JSONException e) {
                                        Log.d(TAG, "JSONException: " + e.toString());
                                    }

                                    // Login needs both id and name; email may still be null and is
                                    // sent as null.
                                    if (id != null && name != null) {
                                        sendData("facebook", email, null, null, name, id);
                                    }

                                }
                            });
                    Bundle parameters = new Bundle();
                    parameters.putString("fields", "id,name,email");
                    request.setParameters(parameters);
                    request.executeAsync();

                    Log.d(TAG, "facebook:onSuccess:" + loginResult);
                }

                @Override
                public void onCancel() {
                    Log.d(TAG, "facebook:onCancel");
                }

                @Override
                public void onError(FacebookException exception) {
                    Log.d(TAG, "facebook:onError", exception);
                    showToast("FaceBook Login Error");
                }
            });
        }

    }

    // fb auth end


    // Google auth

    private void googleLogin() {
        // Signing out first clears the cached account, so the account chooser is shown again
        // instead of reusing the last choice.
        if (mGoogleSignInClient != null)
            mGoogleSignInClient.signOut();
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + requestCode + " ," + resultCode);
        // Facebook results are forwarded only when an intent came back and a Facebook attempt has
        // already created the manager.
        if (mCallbackManager != null && data != null)
            mCallbackManager.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Google sign-in intent
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // getResult throws ApiException when sign-in fails or is cancelled; that case is only
            // logged, and no login request is sent.
            try {
                // Google Sign In was successful
                GoogleSignInAccount account = task.getResult(ApiException.class);
                authWithGoogle(account);
            } catch (ApiException e) {
                // Google Sign In failed
                Log.w(TAG, "Google sign in failed", e);
            }
        }
    }

    /**
     * Skips a null account. Otherwise it sends the display name, email and account id as a google
     * login, and reads the photo URL only for logging.
     */
    private void authWithGoogle(GoogleSignInAccount acct) {

        if (acct != null) {
            String personName = acct.getDisplayName();
            String personEmail = acct.getEmail();
            String personId = acct.getId();
            Uri personPhoto = acct.getPhotoUrl();

            sendData("google", personEmail, null, null, personName, personId);

            Log.d(TAG, "authWithGoogle:email " + personEmail);
            Log.d(TAG, "authWithGoogle:id " + personId);
            Log.d(TAG, "authWithGoogle:img " + personPhoto);
        }
    }


    /**
     * GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
     */
    private void showProgress(boolean show){
        if(show){
            rlProgressbarFull.setVisibility(View.VISIBLE);
        }else {
            rlProgressbarFull.setVisibility(View.GONE);
        }
    }

    /**
     * Messages go through CommonUtil.snackBarToast, with the email field as the view argument.
     */
    private void showToast(String txt){
        CommonUtil.snackBarToast(edtEmailLogin,txt);
    }
}
