package com.facebook;

/**
 * Stand-in for a Facebook access token: the logged-in account's id, name and email.
 * getCurrentAccessToken() is the last logged-in account, null after LoginManager.logOut().
 */
public class AccessToken {
    static AccessToken current;
    private final String userId;
    final String name, email;

    AccessToken(String userId, String name, String email) {
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public String getUserId() {
        return userId;
    }
}
