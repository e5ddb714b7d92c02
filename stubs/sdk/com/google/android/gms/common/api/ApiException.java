package com.google.android.gms.common.api;

/** Stand-in for the Play services ApiException: the failure of a sign-in Task. */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
