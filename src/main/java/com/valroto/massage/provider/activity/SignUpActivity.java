/*
 * Registers a service provider account, either from a form or through Facebook or Google sign-in.
 * The form path takes name, email, password, phone with country code, gender and terms acceptance.
 * On submit it runs checkDataEntered, then gathers the values with the stored push token and calls
 * the register endpoint. The social paths fetch identity data and call the login endpoint through
 * sendData. Both network paths show a full-screen overlay, hide it on every response or failure,
 * and pass a non-null body to CommonUtil.authResponse.
 */
package com.valroto.massage.provider.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class SignUpActivity extends AppCompatActivity {

    private static final String TAG = "SignUpActivity";
    @BindView(R.id.edt_first_name)
    EditText edt_first_name;
    @BindView(R.id.edt_email)
    EditText edt_email;
    @BindView(R.id.edt_password)
    EditText edt_password;
    @BindView(R.id.edt_confirm_pass)
    EditText edt_confirm_password;
    @BindView(R.id.edt_contact_num)
    EditText edt_contact_num;

    @BindView(R.id.tv_sign_up)
    TextView tv_sign_up;
    @BindView(R.id.tv_signup_loginHear)
    TextView tv_signup_loginHear;
    /**
     * Gender code sent to the server: 1 for male and 2 for female, set by checkGender. It stays 0,
     * the int default, if neither radio button is ever checked.
     */
    int edt_gender;
    @BindView(R.id.rBtn_male)
    RadioButton edt_male;

    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.rBtn_female)
    RadioButton edt_female;
    @BindView(R.id.ccp_signup)
    CountryCodePicker ccpSignUp;
    @BindView(R.id.checkbox_terms_condi_sign_up)
    CheckBox checkbox_terms_condi_sign_up;
    @BindView(R.id.tv_terms_condi_sign_up)
    TextView tvTermsCondiSignUp;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.buttonFacebookLogin)
    LoginButton loginButton;
    /**
     * A new instance is created on each Facebook attempt. It is null until the first attempt,
     * which onActivityResult checks before forwarding results.
     */
    private CallbackManager mCallbackManager;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code that onActivityResult matches to pick out the Google sign-in result.
     */
    private static final int RC_SIGN_IN = 9001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);

        initialization();
    }

    /**
     * Builds the terms message so that part of it can be tapped to open the terms URL resource
     * through openWebUrl.
     */
    private void setTermsAndCondText() {
        String message = getString(R.string.terms_cond_msg);
        SpannableString spannableString = new SpannableString(message);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                String url = getString(R.string.terms_and_condition_url);
                openWebUrl(url, SignUpActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
            }
        };

        // The span offsets are character positions inside the localized message, so they are
        // chosen by language code. For any other language no span is set and nothing is tappable.
        // If the string resource changes, these offsets must change too, because setSpan throws
        // when an end lies past the text length.
        if (MyApp.myPref.getLanguageCode().equalsIgnoreCase("en")) {
            spannableString.setSpan(clickableSpan, 12, 30,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (MyApp.myPref.getLanguageCode().equalsIgnoreCase("es")) {
            spannableString.setSpan(clickableSpan, 11, 33,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        tvTermsCondiSignUp.setText(spannableString);
        // LinkMovementMethod is what makes the ClickableSpan react to taps. The transparent
        // highlight colour hides the tap highlight.
        tvTermsCondiSignUp.setMovementMethod(LinkMovementMethod.getInstance());
        tvTermsCondiSignUp.setHighlightColor(Color.TRANSPARENT);
    }

    public static void openWebUrl(String url, Activity context) {

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        Intent openUrlIntent = new Intent(Intent.ACTION_VIEW);
        openUrlIntent.setData(Uri.parse(url));
        context.startActivity(openUrlIntent);
    }

    /**
     * Gathers the form values and sends them. Call this only after checkDataEntered has passed,
     * because it reads edt_gender as set there.
     */
    private void stroedValueinString() {
        String firstName = getValue(edt_first_name);
        String email = getValue(edt_email);
        String contactNo = getValue(edt_contact_num);
        String password = getValue(edt_password);
        String country_code = ccpSignUp.getSelectedCountryCodeWithPlus();

        // The stored push token is sent as the device's register token.
        String browserKey = MyApp.myPref.getFirebaseToken();

        createuser(email, password, firstName, contactNo, country_code, edt_gender, browserKey);

    }

    private void createuser(String email, String password, String firstName, String contactNumber, String country_code, int gender, String registerToken) {
        // Without a connection nothing is sent, and only a message is shown.
        if (CommonUtil.isInternetConnected(SignUpActivity.this)) {

            showProgress(true);
            String currencyCode = MyApp.myPref.getCurrency();

            String language = MyApp.myPref.getLanguageCode();

            Call<AuthModel> authCall = ApiClient.getApiInterface().register(
                    email,
                    password,
                    firstName,
                    gender,
                    contactNumber, registerToken, 1, language, country_code, currencyCode);

            authCall.enqueue(new Callback<AuthModel>() {
                @Override
                public void onResponse(Call<AuthModel> call, Response<AuthModel> response) {
                    Log.d(TAG, "onResponse: " + response);

                    // A successful status with a body goes to CommonUtil.authResponse. A null body
                    // or an unsuccessful status shows an error instead. The overlay is hidden in
                    // every branch, including onFailure.
                    if (response.isSuccessful()) {

                        AuthModel authModel = response.body();
                        Log.d(TAG, "onResponse: " + authModel);

                        if (authModel != null) {

                            CommonUtil.authResponse(SignUpActivity.this, tvToolbarTitle, authModel, ccpSignUp);

                        } else {
                            showToast(getString(R.string.body_null));
                        }

                        showProgress(false);
                    } else {
                        showProgress(false);
                        showToast(getString(R.string.api_fail_error));
                    }
                }

                @Override
                public void onFailure(Call<AuthModel> call, Throwable t) {
                    Log.d(TAG, getString(R.string.onFailure) + t);
                    showProgress(false);
                    showToast(getString(R.string.api_fail_error));
                }
            });
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    /**
     * A missing view yields an empty string instead of a NullPointerException.
     */
    private String getValue(EditText editText) {
        return editText != null ? editText.getText().toString() : "";
    }

    /**
     * Runs the checks in order and returns false at the first failure, so the user sees one
     * problem at a time. The order is: name, email present, email format, password present,
     * password of at least 6 characters (a 5-character password fails), confirmation present, both
     * passwords equal, phone number, then the terms checkbox.
     */
    private boolean checkDataEntered() {
        if (TextUtils.isEmpty(ValidateText.getText(edt_first_name, getString(R.string.empty_name)))) {
            return false;
        }
        if (TextUtils.isEmpty(ValidateText.getText(edt_email, getString(R.string.empty_email)))) {
            return false;
        }
        if (!ValidateText.isValidEmail(edt_email)) {
            return false;
        }
        String password = ValidateText.getText(edt_password, getString(R.string.empty_password));
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        if (password.length() < 6) {
            edt_password.setError(getString(R.string.pass_short_msg));
            return false;
        }
        if (TextUtils.isEmpty(ValidateText.getText(edt_confirm_password, getString(R.string.empty_con_password)))) {
            return false;
        }
        // Compares the raw text without trimming, so a trailing space in only one field makes the
        // two differ.
        if (!edt_password.getText().toString().equals(edt_confirm_password.getText().toString())) {
            edt_confirm_password.setError(getString(R.string.check_pass_confirmPass));
            return false;
        }

        if (TextUtils.isEmpty(ValidateText.getText(edt_contact_num, getString(R.string.empty_mobileno)))) {
            return false;
        }

        if (!checkbox_terms_condi_sign_up.isChecked()) {
            showToast(getString(R.string.term_condition));
            return false;
        }
        // Gender is optional. It is recorded only when a radio button is checked and never blocks
        // submission.
        if (edt_male.isChecked() || edt_female.isChecked()) {
            checkGender();
        }
        return true;
    }

    private void checkGender() {
        if (edt_male.isChecked()) {
            edt_gender = 1;
        } else {
            edt_gender = 2;
        }
    }

    /**
     * Trims the text before matching it against the platform's email pattern.
     */
    private boolean isValidEmail(EditText editText) {
        String email = editText.getText().toString().trim();
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.Sign_up));

        setTermsAndCondText();

        googleLoginInitialization();
    }

    /**
     * Asks for the email scope on top of the default sign-in, so that authWithGoogle can read the
     * account's email.
     */
    private void googleLoginInitialization() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    @OnClick({R.id.iv_toolbar_back, R.id.tv_sign_up, R.id.tv_signup_loginHear, R.id.card_loginFb, R.id.card_loginGoogle})
    public void onClick(View view) {
        // The login-link case clears the whole task before opening LoginActivity, so pressing back
        // does not return to this screen.
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.tv_sign_up:
                if (checkDataEntered()) {
                    stroedValueinString();
                }
                break;
            case R.id.tv_signup_loginHear:
                Intent intent = new Intent(this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            case R.id.card_loginFb:
                authWithFacebook();
                break;
            case R.id.card_loginGoogle:
                googleLogin();
                break;
        }
    }

    /**
     * Every network path pairs a true call before the request with a false call on both response
     * and failure.
     */
    private void showProgress(boolean showProgress) {
        if (showProgress) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
        }
    }

    /**
     * Messages appear through CommonUtil.snackBarToast, anchored on the toolbar title.
     */
    private void showToast(String msg) {
        CommonUtil.snackBarToast(tvToolbarTitle, msg);
    }

    /**
     * Each call creates a fresh callback manager and logs out any current Facebook session first,
     * so every attempt starts a new login that asks for the email permission. Results reach the
     * registered callback only if onActivityResult forwards them to mCallbackManager.
     */
    private void authWithFacebook() {
        Log.d(TAG, "authWithFacebook: ");
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager loginManager = LoginManager.getInstance();
        if (loginManager != null) {
            loginManager.logOut();
            loginManager.logInWithReadPermissions(SignUpActivity.this, Arrays.asList("email"));
            loginButton.setReadPermissions(Arrays.asList("email"));
            loginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    Log.d(TAG, "onSuccess: " + loginResult.getAccessToken().getUserId());
                    // The graph request asks only for id, name and email. Each field is read in
                    // its own try block, so a missing email still leaves the other two. sendData
                    // runs only when both id and name were read, and email may be null at that
                    // point.
                    GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                        if (response != null) {
                            Log.d(TAG, "onCompleted:facebook json response==> " + response);

                            String email = null;
                            String userId = null;
                            String name = null;
                            try {
                                email = object.getString("email");
                            } catch (JSONException je) {
                                Log.d(TAG, "JSONException: " + je.toString());
                            }
                            try {
                                userId = object.getString("id");
                            } catch (JSONException je) {
                                Log.d(TAG, "JSONException: " + je.toString());
                            }
                            try {
                                name = object.getString("name");
                            } catch (JSONException je) {
                                Log.d(TAG, "JSONException: " + je.toString());
                            }
                            if (userId != null && name != null) {
                                Log.d(TAG, "onSuccess: send data");
                                sendData("facebook", email, null, name, userId);
                            }
                        }
                    });

                    // The fields parameter is attached before executeAsync. The lambda above runs
                    // later, when the request completes.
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
                public void onError(FacebookException error) {
                    Log.d(TAG, "facebook:onError", error);
                    showToast("FaceBook Login Error");
                }
            });

        }
    }

    /**
     * Signs out the cached Google account first so that the next sign-in starts fresh. The result
     * comes back through onActivityResult under RC_SIGN_IN.
     */
    private void googleLogin() {
        if (mGoogleSignInClient != null)
            mGoogleSignInClient.signOut();
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + requestCode + " ," + resultCode);

        // Facebook results are forwarded only after a Facebook attempt has created the callback
        // manager and when data is present. The Google check below runs separately, using its own
        // request code.
        if (mCallbackManager != null) {
            if (data != null) {
                mCallbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }

        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed. That case is only logged, so
                // the user gets no message.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Log.d(TAG, "onActivityResult: " + account.getDisplayName());
                authWithGoogle(account);

            } catch (ApiException e) {
                Log.w(TAG, "Google sign in failed", e);
            }
        }
    }

    /**
     * A null account does nothing. The photo URL is read only for logging, and only name, email
     * and id are sent.
     */
    private void authWithGoogle(GoogleSignInAccount account) {
        if (account != null) {
            String name = account.getDisplayName();
            String email = account.getEmail();
            String userId = account.getId();
            Uri photoUrl = account.getPhotoUrl();


            sendData("google", email, null, name, userId);

            Log.d(TAG, "authWithGoogle:email " + email);
            Log.d(TAG, "authWithGoogle:id " + userId);
            Log.d(TAG, "authWithGoogle:img " + photoUrl);
        }
    }

    /**
     * Calls the social login endpoint with the provider type and that provider's user id. Both
     * callers pass a null password. Response handling matches createuser, except that a null body
     * shows the generic API error.
     */
    private void sendData(String type, String email, String password, String name, String idTocken) {
        if (CommonUtil.isInternetConnected(SignUpActivity.this)) {
            String languageCode = MyApp.myPref.getLanguageCode();

            String currencyCode = MyApp.myPref.getCurrency();

            showProgress(true);
            Log.d("LoginActivity", "sendData: " + "\n " + type + "\n" + email + "\n" + password + "\n" + name + "\n" + idTocken + "\n");
            Call<AuthModel> authModelCall = ApiClient.getApiInterface().loginUser(
                    type,
                    MyApp.myPref.getFirebaseToken(),
                    email,
                    password,
                    name, idTocken, 1, languageCode, "0", currencyCode);
            authModelCall.enqueue(new Callback<AuthModel>() {
                @Override
                public void onResponse(Call<AuthModel> call, Response<AuthModel> response) {
                    if (response.isSuccessful()) {
                        AuthModel authModel = response.body();
                        if (authModel != null) {
                            Log.d("LoginActivity", "onResponse: data" + response.body().getProviderServiceId() + response.body().getProviderCurrentStatus());

                            // The anchor view passed here is edt_email, whereas createuser passes
                            // tvToolbarTitle.
                            CommonUtil.authResponse(SignUpActivity.this, edt_email, authModel, ccpSignUp);
                        } else {
                            showToast(getString(R.string.api_fail_error));
                        }
                        showProgress(false);
                    } else {
                        showProgress(false);
                        showToast(getString(R.string.api_fail_error));
                    }
                }

                @Override
                public void onFailure(Call<AuthModel> call, Throwable t) {
                    Log.d("LoginActivity", "onFailure: " + t);
                    showProgress(false);
                    showToast(getString(R.string.api_fail_error));
                }
            });
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

}
