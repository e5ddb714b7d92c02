package com.google.firebase.iid;

/** Stand-in for the Firebase instance id result: the push token. */
public interface InstanceIdResult {
    String getToken();
}
