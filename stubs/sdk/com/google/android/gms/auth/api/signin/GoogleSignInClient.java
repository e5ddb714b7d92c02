package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

/** Stand-in for the Play services sign-in client; see GoogleSignIn for how a result comes back. */
public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    /** Nothing is kept signed in here, so signing out is done at once. */
    public Task<Void> signOut() {
        return Task.forResult(null);
    }

    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN);
    }
}
