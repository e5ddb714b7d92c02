/*
 * Publishes the device's saved FCM token to Firebase Realtime Database on a background thread,
 * under a key built from the stored provider id; both values come from MyApp.myPref.
 */
package com.valroto.massage.provider.util;

import android.os.AsyncTask;

import com.valroto.massage.provider.MyApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

public class FirebaseUpdateTokenUtil extends AsyncTask<Void, Void, Void> {
    private static final String TAG = "===firebaseUpdate";

    private FirebaseDatabase database;
    private DatabaseReference refUsers;


    @Override
    protected Void doInBackground(Void... voids) {

        // A provider id of 42 gives the key "p_42"; an unset id reads as 0, which gives "p_0".
        String loginUserId = "p_"+ MyApp.myPref.getproviderId();
        database = FirebaseDatabase.getInstance();
        DatabaseReference tokenReference = database.getReference()
                .child("foxMassage_chat")
                .child("fcm_token").child(loginUserId);

        Map<String, String> updateUser = new HashMap<>();
        updateUser.put("fcm_token", MyApp.myPref.getFirebaseToken());

        // setValue replaces the whole node with this one-entry map and finishes asynchronously;
        // nothing here waits for or checks the outcome.
        tokenReference.setValue(updateUser);

        return null;
    }
}
