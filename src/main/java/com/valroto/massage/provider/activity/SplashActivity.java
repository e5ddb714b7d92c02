/*
 * Opens the app on a splash screen, applies the stored language, and picks the next screen from
 * stored login data. A logged-in provider goes straight to MainActivity when both an email and a
 * contact number are stored, and otherwise to RequiredInformationActivity with those values.
 * Anyone else waits about two seconds before LoginSignupNevigateActivity opens, while a Firebase
 * instance token is fetched in the background.
 */
package com.valroto.massage.provider.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.util.CommonUtil;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";
    /**
     * Holds the delayed navigation so that onDestroy can cancel it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        setSelectedLanguage();
        if (MyApp.myPref.isProviderLogin()) {
            providerLogin();
        } else {
            initialization();

        }
    }

    private void setSelectedLanguage() {
        // The Locale is built from the stored language code alone, with no country;
        // updateConfiguration changes the app's resources, so strings loaded after this, such as
        // those of the screens started next, use that language.
        Locale locale = new Locale(MyApp.myPref.getLanguageCode());
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, dm);
    }

    private void providerLogin() {

        String email = MyApp.myPref.getEmail();
        String contactNumber = MyApp.myPref.getcontactNumber();
        // TextUtils.isEmpty treats null and "" alike; for example, a stored email with a blank
        // contact number leads to RequiredInformationActivity, with contactNumber passed on blank.
        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(contactNumber)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            // finish removes the splash, so Back from the next screen does not return to it.
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("email", email);
            bundle.putString("contactNumber", contactNumber);
            Intent intent = new Intent(this, RequiredInformationActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }


    private void initialization() {
        CommonUtil.printHashKey(this);
        getToken();
        // 2000 ms; the token request is not awaited, so navigation can happen before it completes.
        handler.postDelayed(() -> showLoginButton(), 2000);
    }

    @Override
    protected void onDestroy() {
        // A splash left before its wait ends opens no log-in screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void getToken() {

        // Passing the activity ties the listener to it, so a token that arrives after the activity
        // stops is not stored by this call.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(SplashActivity.this, instanceIdResult -> {
            String newToken = instanceIdResult.getToken();
            MyApp.myPref.setFirebaseToken(newToken);
            Log.d(TAG, newToken);
        });
    }

    private void showLoginButton() {
        Intent intent = new Intent(this, LoginSignupNevigateActivity.class);
        // NEW_TASK with CLEAR_TASK ends every activity already in the task, the splash included,
        // which is why no finish call follows.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
