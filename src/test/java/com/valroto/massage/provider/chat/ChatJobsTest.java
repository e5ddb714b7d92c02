/*
 * Drives the provider's chat screens against the chat database and the push server the tests run
 * against. Each test first calls provider(), which signs in a new account and creates the customer
 * whose id and FCM token the assertions use. Database nodes are then seeded with push() or read
 * back with read(), and the pushes sent are checked with pushesTo(). The first test covers the
 * conversation list. The second sends messages from an order's details, and the third feeds push
 * payloads to the messaging service through deliver() and follows the notifications they post.
 */
package com.valroto.massage.provider.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.database.DataSnapshot;
import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.activity.ChatHistoryActivity;
import com.valroto.massage.provider.activity.ChattingActivity;
import com.valroto.massage.provider.activity.MainActivity;
import com.valroto.massage.provider.activity.ViewOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;
import java.util.Map;

/** The chat list, chatting with a customer, and pushes. */
public class ChatJobsTest extends ChatTestBase {

    @Test
    public void theChatListShowsTheConversationsLatestFirstAndOpensOne() {
        // Each provider() call reassigns me and customerId, so any path built from me must come
        // after it.
        provider("list@chat.test");
        String users = "foxMassage_chat/users/" + me;
        // The entry pushed second has the later created_at and is expected in row 0, with the
        // earlier one in row 1.
        push(users, "receiver_id", "u_7", "receiver_name", "Bea Torres", "services", "Customer",
                "created_at", "2026-03-01 09:30:00", "last_message", "Thanks!");
        push(users, "receiver_id", "u_" + customerId, "receiver_name", "Carla Ruiz", "services", "Customer",
                "created_at", "2026-03-02 10:15:00", "last_message", "See you at ten");
        // This entry has no receiver_id, and the row count of two below shows that it is left out
        // of the list.
        push(users, "receiver_name", "No id");
        ChatHistoryActivity list = fromDrawer(R.id.ll_nav_live_chat, ChatHistoryActivity.class);
        View first = row(list, R.id.rv_chat_history, 0);
        assertEquals("Chats", text(list, R.id.tv_toolbar_title));
        assertEquals("Carla Ruiz", text(first, R.id.tv_chatHistory_userName));
        assertEquals("See you at ten", text(first, R.id.tv_chatHistory_lastMessage));
        // The row shows only the clock time of created_at, so 10:15:00 becomes 10:15 AM.
        assertEquals("10:15 AM", text(first, R.id.tv_chatHistory_activateTime));
        assertEquals("Bea Torres", text(row(list, R.id.rv_chat_history, 1), R.id.tv_chatHistory_userName));
        assertEquals(2, rows(list, R.id.rv_chat_history));

        // The click goes to the row's inner layout, and the chat it opens takes the tapped entry's
        // receiver name.
        click(first.findViewById(R.id.rl_main_chat_history_list));
        ChattingActivity chat = follow(ChattingActivity.class);
        assertEquals("Carla Ruiz", text(chat, R.id.tv_chat_with_name_chatting));

        // A second account with no entries checks the empty state, which shows only once its read
        // returns, hence the wait.
        provider("nochats@chat.test");
        ChatHistoryActivity empty = launch(ChatHistoryActivity.class);
        waitUntil(() -> empty.findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE);
        assertEquals("No chats yet", text(empty, R.id.tv_notDataMessage));
    }

    @Test
    public void aChatFromTheOrderGoesBothWaysAndPushesTheCustomer() {
        provider("talk@chat.test");
        book();
        ViewOrderActivity details = detailsFrom(R.id.rv_newOrders);
        waitUntil(() -> !text(details, R.id.tv_viewOrder_customerName).isEmpty());
        click(details, R.id.ll_viewOrderChat);
        ChattingActivity chat = follow(ChattingActivity.class);
        String chatWithId = "u_" + customerId;
        // Messages are typed only after the full-screen progress bar is gone, which marks the end
        // of the first load.
        waitUntil(() -> chat.findViewById(R.id.rl_progressbar_full).getVisibility() == View.GONE);

        EditText box = chat.findViewById(R.id.edt_msg_chatting);
        // A message of only spaces is sent first and must add nothing, so row 0 holds the real
        // message and each stored copy has one child.
        box.setText("  ");
        click(chat, R.id.iv_send_msg_btn);
        box.setText("On my way");
        click(chat, R.id.iv_send_msg_btn);
        View mine = row(chat, R.id.rv_main_chatting, 0);
        assertEquals("On my way", text(mine, R.id.tv_user_chat));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_chat_with).getVisibility());
        assertEquals("", box.getText().toString());
        // Each message is stored twice, once under myId_theirId and once under theirId_myId; with
        // me p_5 and customer u_8 the keys are p_5_u_8 and u_8_p_5.
        for (String key : new String[]{me + "_" + chatWithId, chatWithId + "_" + me}) {
            DataSnapshot messages = read("foxMassage_chat/messages/" + key);
            assertEquals(1, messages.getChildrenCount());
            DataSnapshot sent = messages.getChildren().iterator().next();
            assertEquals("On my way", sent.child("message").getValue());
            assertEquals(me, sent.child("sender_id").getValue());
            assertEquals("Ana Lopez", sent.child("sender_name").getValue());
        }
        // The customer's list entry may be written after the send, so it is awaited instead of
        // read at once.
        waitUntil(() -> read("foxMassage_chat/users/" + chatWithId).getChildrenCount() == 1);
        DataSnapshot mineEntry = read("foxMassage_chat/users/" + me).getChildren().iterator().next();
        assertEquals(chatWithId, mineEntry.child("receiver_id").getValue());
        assertEquals("Carla Ruiz", mineEntry.child("receiver_name").getValue());
        assertEquals("On my way", mineEntry.child("last_message").getValue());
        DataSnapshot theirEntry = read("foxMassage_chat/users/" + chatWithId).getChildren().iterator().next();
        assertEquals(me, theirEntry.child("receiver_id").getValue());
        assertEquals("Ana Lopez", theirEntry.child("receiver_name").getValue());

        // provider() gave the customer the token fcm- plus the email, and the push data carries
        // the text as desc and the sender as user_id.
        waitUntil(() -> pushesTo("fcm-talk@chat.test").size() == 1);
        Map<?, ?> data = (Map<?, ?>) pushesTo("fcm-talk@chat.test").get(0).get("data");
        assertEquals("On my way", data.get("desc"));
        assertEquals(me, data.get("user_id"));

        // The customer answers into the provider's copy of the conversation.
        push("foxMassage_chat/messages/" + me + "_" + chatWithId, "sender_id", chatWithId, "message", "See you",
                "sender_name", "Carla Ruiz", "date", "2026-03-02 09:06:00");
        // A child added to the provider's copy, myId_theirId, reaches the open screen as row 1 in
        // the other side's bubble.
        assertEquals("See you", text(row(chat, R.id.rv_main_chatting, 1), R.id.tv_chat_with));

        // A second message updates the entries on both sides instead of adding new ones.
        box.setText("Parking now");
        click(chat, R.id.iv_send_msg_btn);
        // The second push confirms the send finished before the entries are read.
        waitUntil(() -> pushesTo("fcm-talk@chat.test").size() == 2);
        assertEquals("Parking now", read("foxMassage_chat/users/" + chatWithId).getChildren().iterator().next()
                .child("last_message").getValue());
        assertEquals(1, read("foxMassage_chat/users/" + me).getChildrenCount());
    }

    @Test
    public void pushesRefreshAnOpenHomeOpenTheNewOrderOrTheChatAndANewTokenIsKept() {
        provider("push@chat.test");
        MainActivity home = home();
        // Home starts with no new orders, so a row appearing later can only come from the
        // delivered push.
        assertEquals(0, rows(home, R.id.rv_newOrders));
        int order = book();
        deliver((Map<?, ?>) pushesTo("token-push@chat.test").get(0).get("data"));
        assertEquals("Carla Ruiz", text(row(home, R.id.rv_newOrders, 0), R.id.tv_order_customerName));
        // An order notification is posted under its order id.
        Notification orderNote = notification(order);
        assertEquals("New order", orderNote.extras.getString(Notification.EXTRA_TITLE));
        // Robolectric's media player rejects a data source with no registered media info, so the
        // alert tone's raw resource URI is registered before the details screen is opened from the
        // order push.
        String ring = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.tone_alert_resonance;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(ring)),
                new ShadowMediaPlayer.MediaInfo());
        ViewOrderActivity details = launch(ViewOrderActivity.class, tap(orderNote));
        waitUntil(() -> "Carla Ruiz".equals(text(details, R.id.tv_viewOrder_customerName)));

        // A message as the customer's app sends it.
        Map<String, String> message = new HashMap<>(Map.of("user_id", "u_" + customerId, "title", "Carla Ruiz",
                "desc", "Are you close?", "user_img", "", "user_service_name", "Customer", "user_fcm_token", "fcm-push@chat.test"));
        deliver(message);
        // The chat notification is posted under id 0.
        Notification chatNote = notification(0);
        assertEquals("Are you close?", chatNote.extras.getString(Notification.EXTRA_TEXT));
        // Built through a controller so that the test can later move the chat through pause, stop
        // and resume.
        ActivityController<ChattingActivity> open = Robolectric.buildActivity(ChattingActivity.class, tap(chatNote)).setup();
        ChattingActivity chat = open.get();
        assertEquals("Carla Ruiz", text(chat, R.id.tv_chat_with_name_chatting));
        type(chat, R.id.edt_msg_chatting, "Five minutes");
        click(chat, R.id.iv_send_msg_btn);
        waitUntil(() -> pushesTo("fcm-push@chat.test").size() == 1);

        // While the chat is in front, also back from the background, a message adds no notification.
        message.put("desc", "Still there?");
        // The earlier chat notification is already gone here, so the null below shows the new
        // message posted none.
        open.pause().stop().restart().start().resume();
        deliver(message);
        assertNull(notification(0));
        open.pause();
        deliver(message);
        assertEquals("Still there?", notification(0).extras.getString(Notification.EXTRA_TEXT));

        // A token refresh goes straight into the app's preferences.
        service.onNewToken("fresh-token");
        assertEquals("fresh-token", MyApp.myPref.getFirebaseToken());
    }
}
