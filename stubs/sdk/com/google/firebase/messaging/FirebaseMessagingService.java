package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the Firebase messaging service: a plain Service that receives nothing by itself.
 * A test delivers a push by creating the service and calling it, e.g.
 * Robolectric.setupService(MyFireBaseMessageingService.class).onMessageReceived(new RemoteMessage(data)).
 */
public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
