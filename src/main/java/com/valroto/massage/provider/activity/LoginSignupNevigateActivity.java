/*
 * Entry screen offering login or sign-up. Each button starts LoginActivity or SignUpActivity
 * without finishing this screen, so back returns here. On creation it also logs a digest of each
 * app signing signature under the tag "hash", and any failure in that step is ignored.
 */
package com.valroto.massage.provider.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valroto.massage.provider.R;

import java.security.MessageDigest;

public class LoginSignupNevigateActivity extends AppCompatActivity {

    private String TAG="hash";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_signup_nevigate);
        // Binding wires the two buttons to onClick.
        ButterKnife.bind(this);

        // Log the SHA hash of each app signature
        try {
            // GET_SIGNATURES is what fills info.signatures for the loop below.
            PackageInfo info = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" selects SHA-1. Base64.DEFAULT wraps lines, so the logged
                // 20-byte digest ends in a newline.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyHash = new String(Base64.encode(md.digest(), Base64.DEFAULT));
               Log.d(TAG,"onCreate: "+keyHash);
            }
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.btn_login_sign_up_login, R.id.btn_login_sign_up_signUP})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_sign_up_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.btn_login_sign_up_signUP:
                startActivity(new Intent(this,SignUpActivity.class));
                break;
        }
    }
}
