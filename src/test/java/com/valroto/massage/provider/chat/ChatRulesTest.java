/*
 * Checks the contracts that chat and pushes depend on. The first part is which screen and which
 * extras each kind of push notification leads to. The second is the database keys and FCM tokens a
 * reply uses when the customer's side opened the conversation. Pushes go through deliver() and
 * notification(), and the database is seeded with push() and checked with read().
 */
package com.valroto.massage.provider.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.activity.ChatHistoryActivity;
import com.valroto.massage.provider.activity.ChattingActivity;
import com.valroto.massage.provider.activity.ViewOrderActivity;
import com.valroto.massage.provider.util.OrderStatus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The rules chat and pushes rest on: where each push leads, and the keys both sides of a chat use. */
public class ChatRulesTest extends ChatTestBase {

    @Test
    public void eachPushLeadsToItsOwnScreenWithItsOwnText() {
        provider("targets@chat.test");
        // A push with user_id and no notification_type becomes a chat notification, and its tap
        // intent carries the sender's id, name and FCM token.
        deliver(Map.of("user_id", "u_9", "title", "Carla Ruiz", "desc", "Hello", "user_fcm_token", "fcm-9"));
        Intent chat = tap(notification(0));
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getBooleanExtra("keyIsFromChatNotification", false));
        assertEquals("u_9", chat.getStringExtra("keyChatWithId"));
        assertEquals("Carla Ruiz", chat.getStringExtra("keyChatWithName"));
        assertEquals("fcm-9", chat.getStringExtra("keyChatWithFCMToken"));

        // Order pushes after a chat push keep their own text, and each opens its own order.
        deliver(Map.of("notification_type", "1", "order_id", "11", "order_status", "1", "title", "New order", "message", "Order #11"));
        deliver(Map.of("notification_type", "1", "order_id", "12", "order_status", "1", "title_code", "20", "message_code", "22"));
        // Each order notification uses its order id, so 11 and 12 are both present next to the
        // chat one under id 0.
        Notification first = notification(11);
        assertEquals("New order", first.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Order #11", first.extras.getString(Notification.EXTRA_TEXT));
        Intent order = tap(first);
        assertEquals(ViewOrderActivity.class.getName(), order.getComponent().getClassName());
        Bundle details = order.getBundleExtra("orderDetailsData");
        assertEquals(11, details.getInt("order_id"));
        // An order_status of 1 becomes OrderStatus.NEW in the bundle passed to the details screen.
        assertEquals(OrderStatus.NEW, details.getSerializable("OrderStatus"));
        assertTrue(details.getBoolean("fromNotification") && details.getBoolean("OrderPerformAction")
                && details.getBoolean("order_play_ring"));
        Notification second = notification(12);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.api_msg_20), second.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.api_msg_22), second.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(12, tap(second).getBundleExtra("orderDetailsData").getInt("order_id"));
    }

    @Test
    public void theProviderRepliesUnderTheKeysTheCustomerWrote() {
        provider("keys@chat.test");
        // A known token lets the test check that the reply carries the provider's own token.
        MyApp.myPref.setFirebaseToken("provider-token");
        String chatWithId = "u_" + customerId;
        // The customer's app starts the conversation: its token, both copies of the message, the entry.
        FirebaseDatabase.getInstance().getReference().child("foxMassage_chat/fcm_token/" + chatWithId + "/fcm_token")
                .setValue("fcm-keys@chat.test");
        // Both copies of the first message are seeded so the reply can be checked to append to
        // each instead of starting new nodes.
        for (String key : new String[]{chatWithId + "_" + me, me + "_" + chatWithId}) {
            push("foxMassage_chat/messages/" + key, "sender_id", chatWithId, "message", "Is 9 ok?",
                    "sender_name", "Carla Ruiz", "date", "2026-03-02 08:00:00");
        }
        push("foxMassage_chat/users/" + me, "receiver_id", chatWithId, "receiver_name", "Carla Ruiz",
                "created_at", "2026-03-02 08:00:00", "last_message", "Is 9 ok?");

        // The list row opens the chat with the seeded receiver_id as the partner.
        ChatHistoryActivity list = launch(ChatHistoryActivity.class);
        click(row(list, R.id.rv_chat_history, 0).findViewById(R.id.rl_main_chat_history_list));
        ChattingActivity chat = follow(ChattingActivity.class);
        assertEquals("Is 9 ok?", text(row(chat, R.id.rv_main_chatting, 0), R.id.tv_chat_with));
        type(chat, R.id.edt_msg_chatting, "Yes");
        click(chat, R.id.iv_send_msg_btn);

        waitUntil(() -> pushesTo("fcm-keys@chat.test").size() == 1);
        Map<?, ?> data = (Map<?, ?>) pushesTo("fcm-keys@chat.test").get(0).get("data");
        // The push to the customer carries the token from preferences, and the same token is
        // stored under the provider's own id.
        assertEquals("provider-token", data.get("user_fcm_token"));
        assertEquals("provider-token", read("foxMassage_chat/fcm_token/" + me + "/fcm_token").getValue());
        // Each copy now holds two children, the seeded question and the reply.
        assertEquals(2, read("foxMassage_chat/messages/" + chatWithId + "_" + me).getChildrenCount());
        assertEquals(2, read("foxMassage_chat/messages/" + me + "_" + chatWithId).getChildrenCount());
        DataSnapshot entries = read("foxMassage_chat/users/" + me);
        // The reply updates the seeded entry instead of adding one, and gives the customer an
        // entry pointing back at the provider.
        assertEquals(1, entries.getChildrenCount());
        assertEquals("Yes", entries.getChildren().iterator().next().child("last_message").getValue());
        assertEquals(me, read("foxMassage_chat/users/" + chatWithId).getChildren().iterator().next().child("receiver_id").getValue());
        // With messages present, the no-data view stays hidden.
        assertEquals(View.GONE, chat.findViewById(R.id.ll_noData).getVisibility());
    }
}
