package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

/**
 * Stand-in for the Facebook callback manager. onActivityResult takes only LoginManager's request
 * code: RESULT_OK with an "id" extra (LoginManager.EXTRA_ID, EXTRA_NAME, EXTRA_EMAIL) makes the
 * account's AccessToken current and hands the registered callback a LoginResult; RESULT_CANCELED
 * calls onCancel; anything else onError.
 */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new Login();
        }
    }

    /** The manager that LoginButton.registerCallback registers its callback with. */
    final class Login implements CallbackManager {
        public FacebookCallback<LoginResult> callback;

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != LoginManager.REQUEST_CODE) {
                return false;
            }
            if (callback == null) {
                return true;
            }
            String id = data == null ? null : data.getStringExtra(LoginManager.EXTRA_ID);
            if (resultCode == Activity.RESULT_OK && id != null) {
                AccessToken.current = new AccessToken(id, data.getStringExtra(LoginManager.EXTRA_NAME),
                        data.getStringExtra(LoginManager.EXTRA_EMAIL));
                callback.onSuccess(new LoginResult(AccessToken.current));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else {
                callback.onError(new FacebookException("log-in failed"));
            }
            return true;
        }
    }
}
