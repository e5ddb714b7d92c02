package com.valroto.massage.provider.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.RemoteMessage;
import com.valroto.massage.provider.AppTestBase;
import com.valroto.massage.provider.models.auth_model.AuthModel;
import com.valroto.massage.provider.service.MyFireBaseMessageingService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A signed-in provider, a customer with an FCM token, and the chat database read as the apps read it. */
abstract class ChatTestBase extends AppTestBase {
    AuthModel auth;
    String me;
    int customerId;
    MyFireBaseMessageingService service;

    void provider(String email) {
        auth = signIn(email);
        me = "p_" + auth.getProviderId();
        customerId = num(hook("customer", "name", "Carla Ruiz", "fcm_token", "fcm-" + email), "customer_id");
    }

    /** The customer books a one-hour massage. */
    int book() {
        int pkg = pkg(auth.getProviderServiceId(), 1, "Swedish massage", "40");
        return num(hook("order", "provider_id", "" + auth.getProviderId(), "customer_id", "" + customerId,
                "packages", pkg + ":1"), "order_id");
    }

    static DataSnapshot read(String path) {
        DataSnapshot[] value = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        waitUntil(() -> value[0] != null);
        return value[0];
    }

    /** Adds a child under the path, as the apps add messages and chat entries. */
    static void push(String path, String... keyValues) {
        Map<String, Object> node = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) node.put(keyValues[i], keyValues[i + 1]);
        FirebaseDatabase.getInstance().getReference().child(path).push().setValue(node);
    }

    /** The pushes the replacement server was asked to send to a token. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> pushesTo(String token) {
        return (List<Map<String, Object>>) hook("fcm", "to", token).get("messages");
    }

    /** Delivers a push's data payload to the app's messaging service, which lives on as on a device. */
    void deliver(Map<?, ?> data) {
        Map<String, String> payload = new HashMap<>();
        data.forEach((k, v) -> payload.put(String.valueOf(k), String.valueOf(v)));
        if (service == null) service = Robolectric.setupService(MyFireBaseMessageingService.class);
        service.onMessageReceived(new RemoteMessage(payload));
        idle();
    }

    static Notification notification(int id) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(id);
    }

    /** What a tap on the notification starts. */
    static Intent tap(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }
}
