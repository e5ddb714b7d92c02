package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Play services Google sign-in. The sign-in Intent has the action ACTION_SIGN_IN and
 * resolves to no screen here; a test answers it (e.g. Robolectric's ShadowActivity.receiveResult)
 * with an Intent carrying a GoogleSignInAccount under EXTRA_ACCOUNT. getSignedInAccountFromIntent
 * reads that account back; with no Intent or no account its Task fails with ApiException.
 */
public final class GoogleSignIn {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            return Task.forException(new ApiException("sign-in cancelled or failed"));
        }
        return Task.forResult(account);
    }
}
