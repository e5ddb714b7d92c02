package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for the Facebook login manager. logInWithReadPermissions starts an Intent with the
 * action ACTION_LOGIN (the permissions in the "permissions" extra) for a result with REQUEST_CODE;
 * it resolves to no screen here. A test answers it (e.g. Robolectric's
 * ShadowActivity.receiveResult) with RESULT_OK and the account in the EXTRA_ID, EXTRA_NAME and
 * EXTRA_EMAIL extras, or RESULT_CANCELED; CallbackManager reads that result.
 */
public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final int REQUEST_CODE = 64206;
    public static final String EXTRA_ID = "id", EXTRA_NAME = "name", EXTRA_EMAIL = "email";
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(ACTION_LOGIN)
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions)), REQUEST_CODE);
    }
}
