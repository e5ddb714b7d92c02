/*
 * Receives Firebase Cloud Messaging pushes and turns each data payload into a tray notification
 * while a provider is logged in, and stores refreshed FCM tokens in preferences. onMessageReceived
 * filters the message, handleNow resolves localized title and message text and picks a branch by
 * notification_type, and sendNotification builds the tap intent and posts the notification. Type 1
 * (new order) also sends a local "providerData" broadcast. Type 0 is a chat message; it is also
 * the type used when the key is absent, and it is dropped while the chat screen is open. The title
 * and message fields carry text between these steps and are reset for each message.
 */
package com.valroto.massage.provider.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.activity.ChattingActivity;
import com.valroto.massage.provider.activity.ViewOrderActivity;
import com.valroto.massage.provider.util.ChatConstant;
import com.valroto.massage.provider.util.CommonUtil;
import com.valroto.massage.provider.util.LocaleHelper;
import com.valroto.massage.provider.util.OrderStatus;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/*
 This our Firebase MessagingService class, which  helps you  easy to implement :
 Firebase Notification
 */
public class MyFireBaseMessageingService extends FirebaseMessagingService {

    String TAG = "FirebaseMessanging";
    private String title;
    private String message;

    /**
     * Set in onCreate, so it exists before any message callback uses it to broadcast.
     */
    LocalBroadcastManager localBroadcastManager;

    public MyFireBaseMessageingService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG, "onMessageReceived: " + remoteMessage);
        // Pushes are ignored while no provider is logged in, and so are messages whose data map is
        // empty, such as notification-only messages.
        if (MyApp.myPref.isProviderLogin()) {
            // Check if message contains a data payload.
            if (remoteMessage != null && remoteMessage.getData().size() > 0) {
                Log.d(TAG, "Message data payload: " + remoteMessage.getData());
                handleNow(remoteMessage);
            }
        }

    }


    /**
     * Handle FCM notification based on notification_type.
     *
     * @param remoteMessage
     */
    private void handleNow(RemoteMessage remoteMessage) {

        Intent intent = new Intent("providerData");
        Bundle bundleDetailsData = new Bundle();
        Map<String, String> data = remoteMessage.getData();
        // Reset so that text from an earlier message handled by this service instance cannot carry
        // over into this one.
        title = message = null;

        // A context with the saved language applied, so message codes are translated into the
        // provider's chosen language rather than the device default.
        Context context = LocaleHelper.setLocale(this, MyApp.myPref.getLanguageCode());
        // Code values must be numeric strings; otherwise Integer.parseInt throws
        // NumberFormatException and this message is not handled.
        if (data.containsKey("title_code"))
            title = CommonUtil.getApiMsg(context, Integer.parseInt(data.get("title_code")));

        if (data.containsKey("message_code"))
            message = CommonUtil.getApiMsg(context, Integer.parseInt(data.get("message_code")));

        Log.d(TAG, "handleNow: " + MyApp.myPref.getLanguageCode());
        Log.d(TAG, "handleNow: " + data.get("title_code"));
        Log.d(TAG, "handleNow: " + data.get("message_code"));

        Log.d(TAG, "handleNow: " + title);
        Log.d(TAG, "handleNow: " + message);

        // Fallback order is the translated code first, then the raw title or message text from the
        // payload; either may stay null if neither key is present.
        if (TextUtils.isEmpty(title))
            title = data.get("title");

        if (TextUtils.isEmpty(message))
            message = data.get("message");
        Log.d(TAG, "handleNow: " + data.get("message_code"));

        // A missing notification_type parses to 0, so a payload such as {"order_id":"57"} with no
        // type goes down the chat branch.
        int notificationType = getNotificationType(remoteMessage);
        Log.d(TAG, "handleNow: ==========> "+notificationType);
        // A missing order_id gives 0, which later selects the chat screen and notification id 0.
        int orderId = getOrderId(remoteMessage);
        bundleDetailsData.putInt("order_id", orderId);

        switch (notificationType) {
            // New order
            case 1: {
                // Gives -1 when order_status is absent.
                int orderStatus = getOrderStatus(remoteMessage);

                bundleDetailsData.putInt("NotificationType", notificationType);
                bundleDetailsData.putInt("NotificationOrderStatus", orderStatus);
                bundleDetailsData.putSerializable("OrderStatus", OrderStatus.NEW);
                bundleDetailsData.putInt("order_id", orderId);
                bundleDetailsData.putBoolean("fromNotification", true);
                bundleDetailsData.putBoolean("OrderPerformAction", true);
                bundleDetailsData.putBoolean("order_play_ring", true);
                // Reaches only receivers registered in this app for the "providerData" action; the
                // tray notification is still posted after the switch.
                setBroadcast(intent);
                break;
            }
            // Chat message
            case 0: {
                // The open chat screen shows the message itself.
                if (ChattingActivity.isInChattingScreen) return;
                // Chat payloads replace any code-derived text: the payload's title (also stored as
                // the partner's name) becomes the title, and desc becomes the body.
                title = data.get("title");
                message = data.get("desc");
                bundleDetailsData.putBoolean(ChatConstant.KEY_IS_FROM_CHAT_NOTIFICATION, true);
                bundleDetailsData.putString(ChatConstant.KEY_CHAT_WITH_ID, data.get("user_id"));
                bundleDetailsData.putString(ChatConstant.KEY_CHAT_WITH_NAME, title);
                bundleDetailsData.putString(ChatConstant.KEY_CHAT_WITH_IMAGE, data.get("user_img"));
                bundleDetailsData.putString(ChatConstant.KEY_CHAT_WITH_SERVICES_NAME, data.get("user_service_name"));
                bundleDetailsData.putString(ChatConstant.KEY_CHAT_WITH_FCM_TOKEN, data.get("user_fcm_token"));
                break;
            }

        }

        // Types other than 0 and 1 skip both branches, keep only order_id in the bundle, and still
        // post a notification.
        sendNotification(title, message, orderId, bundleDetailsData);

    }

    /**
     * Getting Order Id from RemoteMessage.
     *
     * @param remoteMessage
     * @return
     */
    private int getOrderId(RemoteMessage remoteMessage) {
        // 0 also serves as "no order"; a non-numeric value throws NumberFormatException.
        int orderId = 0;
        String orderIdStr = remoteMessage.getData().get("order_id");
        if (orderIdStr != null)
            orderId = Integer.parseInt(orderIdStr);
        return orderId;
    }

    /**
     * Getting notificationType from RemoteMessage.
     *
     * @param remoteMessage
     * @return
     */
    private int getNotificationType(RemoteMessage remoteMessage) {
        int notificationType = 0;
        String notificationTypeStr = remoteMessage.getData().get("notification_type");
        if (notificationTypeStr != null)
            notificationType = Integer.parseInt(notificationTypeStr);
        return notificationType;
    }

    /**
     * Getting order status from RemoteMessage.
     *
     * @param remoteMessage
     * @return
     */
    private int getOrderStatus(RemoteMessage remoteMessage) {
        // Defaults to -1 rather than 0 when the key is absent.
        int orderStatus = -1;
        String orderStatusStr = remoteMessage.getData().get("order_status");
        if (orderStatusStr != null)
            orderStatus = Integer.parseInt(orderStatusStr);
        return orderStatus;
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "onNewToken: " + token);
        // The refreshed token replaces the stored one in preferences.
        MyApp.myPref.setFirebaseToken(token);
    }


    /**
     * sending Broadcast to other Activity from our  Push Notification.
     *
     * @param intent
     */
    private void setBroadcast(Intent intent) {
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Handling notification data and showing in Notification tray.
     *
     * @param title
     * @param message
     * @param orderId
     * @param intentBundle
     */
    private void sendNotification(String title, String message, int orderId, Bundle intentBundle) {

        Intent intent;
        // A nonzero order id opens the order screen with the bundle nested under
        // "orderDetailsData"; otherwise the bundle's entries are copied flat into the extras for
        // the chat screen.
        if (orderId != 0) {
            intent = new Intent(this, ViewOrderActivity.class);
            intentBundle.putBoolean("fromNotification", true);
            intent.putExtra("orderDetailsData", intentBundle);
        } else {
            intent = new Intent(this, ChattingActivity.class);
            intent.putExtras(intentBundle);
        }

        // The order id is the request code, so each order's notification keeps its own extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                orderId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                this, "default_notification_channel_id")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(message).setAutoCancel(true)
                .setSound(defaultSoundUri).setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(pendingIntent);  /*Set the intent that will fire when the user taps the notification */


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0, where a notification posted to an unregistered
        // channel id is not shown, so the channel is registered before notify; registering an
        // existing id again keeps the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d(TAG, "sendNotification: ");
            notificationManager.createNotificationChannel(new NotificationChannel(
                    "default_notification_channel_id",
                    "title", NotificationManager.IMPORTANCE_DEFAULT));
        }

        // Uses the same id as the request code: order 57 gets id 57, so a later push for order 57
        // replaces its notification, and all chat notifications share id 0 and replace one
        // another.
        notificationManager.notify(orderId, notificationBuilder.build());

    }

}
