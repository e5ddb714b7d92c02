/*
 * Runs a one-to-one chat between the logged-in provider and one other party over Firebase Realtime
 * Database. On start it reads the peer's id, name, image and services from the launching Intent
 * and builds the adapter over listChat. It then opens two mirrored message nodes, one per
 * direction, and both sides' conversation lists. A single read loads the history once and sets
 * isGetAllMessages, after which a child listener appends only new messages. Sending pushes the
 * same message to both nodes, updates or creates each side's conversation entry, and posts a push
 * notification through Retrofit using the peer's FCM token.
 */
package com.valroto.massage.provider.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.adapters.AdapterChatting;
import com.valroto.massage.provider.models.chat.ModelChatting;
import com.valroto.massage.provider.retrofit.ApiClient;
import com.valroto.massage.provider.util.CommonUtil;
import com.valroto.massage.provider.util.FirebaseUpdateTokenUtil;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChattingActivity extends AppCompatActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_notDataMessage)
    TextView tvNotDataMessage;


    @BindView(R.id.tv_chat_with_name_chatting)
    TextView tvChatWithName;
    @BindView(R.id.tv_chat_with_services_name)
    TextView tvChatWithServicesName;
    @BindView(R.id.rv_main_chatting)
    RecyclerView rvMainChatting;
    @BindView(R.id.iv_chattingUserProfile)
    ImageView ivChattingUserProfile;

    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.edt_msg_chatting)
    EditText edtMsg;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout progressBar;

    /**
     * Becomes true only when the history read in createDataBaseRef succeeds. Until then
     * onChildAdded ignores every child, so the existing messages, which a child listener also
     * reports on attach, are not added a second time.
     */
    private boolean isGetAllMessages;
    private FirebaseDatabase database;
    /**
     * refUserToChatWith is messages/<driverId>_<chatWithId> and refChatWithToUser is the reverse
     * key. referenceUser and referenceChatWith are each side's conversation list under users.
     */
    private DatabaseReference refUserToChatWith, refChatWithToUser, referenceUser, referenceChatWith, refFcmToken;
    // The lasting listeners, removed when the screen is destroyed.
    private DatabaseReference refChatWithToken;
    private ChildEventListener messageListener;
    private ValueEventListener tokenListener;
    private static final String TAG = "===chatting";
    /**
     * msg keeps the text of the last send, which checkAndSetUser and getNotificationData read
     * after sendMsg sets it.
     */
    private String driverId, msg, driverName, chatWithId, chatWithFCMToken, chatWithName, chatWithImage,chatWithServicesName;
    /**
     * The same list instance is handed to the adapter in initialize and assigned to
     * adapterChatting.listChat after the history load, so adding to it and notifying the adapter
     * is how rows appear.
     */
    private List<ModelChatting> listChat;
    /**
     * Scratch holder shared by both Firebase callbacks; every message gets a fresh instance before
     * it is added to listChat.
     */
    private ModelChatting modelChatting;
    private AdapterChatting adapterChatting;
    /**
     * When true, back navigation restarts MainActivity in a new task instead of simply closing
     * this screen.
     */
    private boolean isFromChatNotification;
    private NotificationManager mNotifyMgr;
    public static boolean isInChattingScreen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatting);
        // Binding must come before initUI, because initUI writes to the bound views.
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * The order matters. getIntentData sets driverId and chatWithId, which initialize,
     * createDataBaseRef and setDriverData all read. initialize must run before createDataBaseRef
     * so the listeners find listChat and adapterChatting already created.
     */
    private void initUI() {
        getIntentData();
        new FirebaseUpdateTokenUtil().execute();
        initialize();
        CommonUtil.removeSelectedNotification(getApplicationContext(), 0);
        setToolbarData();
        createDataBaseRef();
        setDriverData();
        setChatList();
    }

    private void createDataBaseRef() {
        // The spinner stays up until the history read either succeeds or fails.
        loadingVisibility(true, "");
        database = FirebaseDatabase.getInstance();
        // Each direction has its own node keyed "<sender>_<receiver>". For example, provider "p_7"
        // chatting with "u_12" reads p_7_u_12 and also writes into u_12_p_7, so each side keeps a
        // full copy of the conversation.
        refUserToChatWith = database.getReference().child("foxMassage_chat").child("messages").child(driverId + "_" + chatWithId);
        refChatWithToUser = database.getReference().child("foxMassage_chat").child("messages").child(chatWithId + "_" + driverId);
        referenceUser = database.getReference().child("foxMassage_chat").child("users").child(driverId);
        referenceChatWith = database.getReference().child("foxMassage_chat").child("users").child(chatWithId);
        refFcmToken = database.getReference().child("foxMassage_chat").child("fcm_token").child(driverId);
        // Attached to the same reference as the one-time history read below; the isGetAllMessages
        // gate keeps the two from both adding the same message.
        refUserToChatWith.addChildEventListener(messageListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                // only new messages after the initial load are appended here
                if (isGetAllMessages) {
                    modelChatting = dataSnapshot.getValue(ModelChatting.class);
                    // The date is passed through CommonUtil.getCurrentTime before display, just as
                    // in the history load.
                    modelChatting.date = CommonUtil.getCurrentTime(modelChatting.date);
                    listChat.add(modelChatting);
                    // With more than one item, only the new row is inserted and the list scrolls
                    // toward it. The first message in an empty chat leaves size 1 and takes the
                    // else branch, which refreshes the whole adapter.
                    if (listChat.size() > 1) {
                        Log.d(TAG, "onChildAdded: ==============>>>" + dataSnapshot.getValue().toString());
                        adapterChatting.notifyItemInserted(listChat.size() - 1);
                        rvMainChatting.smoothScrollToPosition(listChat.size());
                    } else {
                        adapterChatting.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                Log.d(TAG, "onChildChanged: " + dataSnapshot.toString());
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                Log.d(TAG, "onChildRemoved: ");
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                Log.d(TAG, "onChildMoved: ");
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.d(TAG, "onCancelled: ");
            }
        });
        // One-time read of every existing message. Each child is copied field by field into a new
        // ModelChatting, the adapter is refreshed once, the list scrolls to the end and the
        // spinner hides.
        refUserToChatWith.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Log.d(TAG, "onDataChange: ==============");
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // Reads the same four fields that sendMsg writes into a message node: date,
                    // sender_id, message and sender_name.
                    String date = snapshot.child("date").getValue().toString();
                    modelChatting = new ModelChatting();
                    modelChatting.sender_id = snapshot.child("sender_id").getValue().toString();
                    modelChatting.message = snapshot.child("message").getValue().toString();
                    modelChatting.sender_name = snapshot.child("sender_name").getValue().toString();
                    modelChatting.date = CommonUtil.getCurrentTime(date);
                    listChat.add(modelChatting);
                }
                adapterChatting.listChat = listChat;
                Log.d(TAG, "onDataChange: listSize===notify::" + listChat.size());
                adapterChatting.notifyDataSetChanged();
                rvMainChatting.smoothScrollToPosition(listChat.size());
                loadingVisibility(false, "");
                // Set last, so that the children onChildAdded reported during the initial sync are
                // skipped and only later ones are appended.
                isGetAllMessages = true;
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.d(TAG, "onCancelled: ===" + databaseError.getMessage());
                // On failure, the error text appears in the no-data panel through
                // loadingVisibility and live appends stay disabled.
                loadingVisibility(false, databaseError.getMessage());
            }
        });
    }

    /**
     * Keeps both conversation lists in step after a send. In this provider's list it finds entries
     * whose receiver_id equals chatWithId and updates their created_at and last_message; otherwise
     * it pushes a new entry with the peer's name, picture and services. The peer's list is handled
     * the same way, keyed on driverId and filled from MyApp.myPref.
     */
    private void checkAndSetUser() {
        referenceUser.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // An empty list and a list with no matching entry both end in the same push of a
                // fresh entry.
                if (dataSnapshot.getChildrenCount() == 0) {
                    Log.d(TAG, "setUser===::if");
                    Map<String, Object> objectMap = new HashMap<>();
                    objectMap.put("receiver_id", chatWithId);
                    objectMap.put("receiver_name", chatWithName);
                    objectMap.put("profile_picture", chatWithImage);
                    objectMap.put("services", chatWithServicesName);
                    objectMap.put("created_at", getCurrentDateAnsTime());
                    objectMap.put("last_message", msg);
                    referenceUser.push().setValue(objectMap);
                } else {
                    boolean isFound = false;
                    // Every matching child is updated, so duplicate entries for the same peer all
                    // get the new time and message.
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        if (snapshot.child("receiver_id").getValue().toString().equals(chatWithId)) {
                            isFound = true;
                            snapshot.getRef().child("created_at").setValue(getCurrentDateAnsTime());
                            snapshot.getRef().child("last_message").setValue(msg);
                        }
                    }
                    if (!isFound) {
                        Map<String, Object> objectMap = new HashMap<>();
                        objectMap.put("receiver_id", chatWithId);
                        objectMap.put("receiver_name", chatWithName);
                        objectMap.put("profile_picture", chatWithImage);
                        objectMap.put("services", chatWithServicesName);
                        objectMap.put("created_at", getCurrentDateAnsTime());
                        objectMap.put("last_message", msg);
                        referenceUser.push().setValue(objectMap);
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        referenceChatWith.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Log.d(TAG, "onDataChange: users=======" + dataSnapshot.toString());
                if (dataSnapshot.getChildrenCount() == 0) {
                    Map<String, Object> objectMap = new HashMap<>();
                    objectMap.put("receiver_id", driverId);
                    objectMap.put("receiver_name", driverName);
                    objectMap.put("profile_picture", MyApp.myPref.getProfileImage());
                    objectMap.put("services", MyApp.myPref.getServiceList());
                    objectMap.put("created_at", getCurrentDateAnsTime());
                    objectMap.put("last_message", msg);
                    referenceChatWith.push().setValue(objectMap);
                } else {
                    boolean isFound = false;
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        // Here a missing receiver_id reads as "", so that child simply never
                        // matches driverId.
                        Object receiverIdValue = snapshot.child("receiver_id").getValue();
                        String receiverId = (receiverIdValue == null) ? "" : receiverIdValue.toString();
                        if (receiverId.equals(driverId)) {
                            isFound = true;
                            snapshot.getRef().child("created_at").setValue(getCurrentDateAnsTime());
                            snapshot.getRef().child("last_message").setValue(msg);
                            // Only the peer's copy refreshes the picture, so a changed provider
                            // profile image reaches conversations the peer already has.
                            snapshot.getRef().child("profile_picture").setValue(MyApp.myPref.getProfileImage());
                        }
                    }
                    if (!isFound) {
                        Map<String, Object> objectMap = new HashMap<>();
                        objectMap.put("receiver_id", driverId);
                        objectMap.put("receiver_name", driverName);
                        objectMap.put("profile_picture", MyApp.myPref.getProfileImage());
                        Log.d(TAG, "onDataChange: sName::" + MyApp.myPref.getServiceList());
                        objectMap.put("services", MyApp.myPref.getServiceList());
                        objectMap.put("created_at", getCurrentDateAnsTime());
                        objectMap.put("last_message", msg);
                        referenceChatWith.push().setValue(objectMap);
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });


    }

    private void initialize() {
        listChat = new ArrayList<>();
        // The adapter receives driverId as well as the list, so this must follow getIntentData,
        // which sets driverId.
        adapterChatting = new AdapterChatting(this, listChat, driverId);
    }

    private void setChatList() {
        rvMainChatting.setLayoutManager(new LinearLayoutManager(this));
        rvMainChatting.setAdapter(adapterChatting);
    }

    private void setDriverData() {
        // An empty or null image URL skips the Picasso load and leaves the view's current image.
        if (!TextUtils.isEmpty(chatWithImage)) {
            Picasso.get().load(chatWithImage).into(ivChattingUserProfile);
        }
        tvChatWithName.setText(chatWithName);
        tvChatWithServicesName.setText(chatWithServicesName);
    }

    /**
     * There are three launch paths. From chat history, the id arrives as a string and the token is
     * looked up in Firebase. From a notification, both id and token are string extras. Otherwise
     * the id is an int extra prefixed "u_", so 12 becomes "u_12" and a missing extra gives "u_0".
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            boolean isFromChatHistory = intent.getBooleanExtra("keyIsFromChatHistory", false);
            isFromChatNotification = intent.getBooleanExtra("keyIsFromChatNotification", false);
            // The provider's own id always carries the "p_" prefix, matching the keys built in
            // createDataBaseRef.
            driverId = "p_" + MyApp.myPref.getproviderId();
            driverName = MyApp.myPref.getproviderName();
            if (isFromChatHistory) {
                chatWithId = intent.getStringExtra("keyChatWithId");
                getChatWithFCMToken();
            } else if (isFromChatNotification) {
                chatWithId = intent.getStringExtra("keyChatWithId");
                chatWithFCMToken = intent.getStringExtra("keyChatWithFCMToken");
            } else {
                chatWithId = "u_" + intent.getIntExtra("keyChatWithId", 0);
                chatWithFCMToken = intent.getStringExtra("keyChatWithFCMToken");
            }
            chatWithName = intent.getStringExtra("keyChatWithName");
            chatWithImage = intent.getStringExtra("keyChatWithImage");
            chatWithServicesName = intent.getStringExtra("keyChatWithServicesName");
            Log.d(TAG, "getIntentData:isFromChatNotification " + isFromChatNotification);
            Log.d(TAG, "getIntentData:isFromChatHistory " + isFromChatHistory);
            Log.d(TAG, "getIntentData: uId::" + driverId + chatWithImage + "  " + chatWithName);
        }
    }

    private void getChatWithFCMToken() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        Log.d(TAG, "getChatWithFCMToken: " + mFirebaseDatabase.getReference().child("foxMassage_chat"));
        Log.d(TAG, "getChatWithFCMToken: " + mFirebaseDatabase.getReference().child("foxMassage_chat").child("fcm_token"));
        Log.d(TAG, "getChatWithFCMToken: " + chatWithId);
        // Token node is fcm_token/<chatWithId>, so chatWithId must already be set, which the
        // history branch of getIntentData does just before calling this.
        refChatWithToken = mFirebaseDatabase.getReference().child("foxMassage_chat").child("fcm_token").child(chatWithId);
        Log.d(TAG, "getChatWithFCMToken: " + refChatWithToken.getKey());
        // This listener stays registered until the screen is destroyed, so a token change later
        // still updates chatWithFCMToken.
        // Until the first callback arrives, the token keeps whatever value it had. With several
        // children, the last one wins.
        refChatWithToken.addValueEventListener(tokenListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Object value = dataSnapshot.getValue();
                Log.d(TAG, "onDataChange: value" + value);
                // A null value means there is no token node yet, so chatWithFCMToken is left
                // unchanged.
                if (value != null) {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        chatWithFCMToken = snapshot.getValue(String.class);
                        Log.d(TAG, "onDataChange: token===" + chatWithFCMToken);
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    private void setToolbarData() {
        tvToolbarTitle.setText(getString(R.string.live_chat));
    }

    /**
     * One handler for both bound views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.iv_send_msg_btn, R.id.iv_toolbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_send_msg_btn:
                sendMsg();
                Log.d(TAG, "onClick: uId::" + chatWithId + " dId::" + driverId);
                break;
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Whitespace-only input is ignored, but non-empty text is stored untrimmed. The same map is
     * pushed under both directions' message nodes, so this screen's own child listener shows the
     * sent message once it lands. checkAndSetUser and callNotificationApi then read msg.
     */
    private void sendMsg() {
        msg = edtMsg.getText().toString();
        if (!TextUtils.isEmpty(msg.trim())) {
            // Clearing happens after msg has captured the text, so later steps still see it.
            edtMsg.getText().clear();
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("sender_id", driverId);
            objectMap.put("message", msg);
            objectMap.put("sender_name", driverName);
            objectMap.put("date", getCurrentDateAnsTime());
            refUserToChatWith.push().setValue(objectMap);
            refChatWithToUser.push().setValue(objectMap);
            checkAndSetUser();
            callNotificationApi();
            Log.d(TAG, "sendMsg: click======");
        }
    }

    /**
     * The body is the JSON string from getNotificationData, sent as text/plain. The result is only
     * logged, and a failed call does not undo the database writes already made.
     */
    private void callNotificationApi() {
        RequestBody notificationBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(getNotificationData()));
        Log.d(TAG, "NotificationApi:loginID" + notificationBody);
        Call<JSONObject> call = ApiClient.getFirebaseInterface().callSendNotificationToChatWithUser(notificationBody);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> responce) {
                Log.d(TAG, "onResponse: " + responce);
                if (responce.isSuccessful()) {
                    Log.d(TAG, "onResponse: " + responce.message());
                }
                if (responce.errorBody() != null) {
                    try {
                        Log.d(TAG, "onResponse: ===sendNoti===error   " + responce.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Log.d(TAG, "onFailure: sendNoti===" + t.getMessage());
            }
        });
    }

    /**
     * Builds {"to": peer token, "data": {...}, "notification": {...}}, with the same inner object
     * under both keys. That object holds the sender id and name, the text as both desc and body,
     * the default sound, and the provider's image, services and own FCM token.
     */
    private String getNotificationData() {
        JSONObject object = new JSONObject();
        try {
            Log.d(TAG, "getNotificationData: chatWithToken===" + chatWithFCMToken);
            // org.json drops a key whose value is null, so if the token is still unknown the "to"
            // field is absent from the body.
            object.put("to", chatWithFCMToken);
            JSONObject notificationObj = new JSONObject();
            notificationObj.put("user_id", driverId);
            notificationObj.put("title", driverName);
            notificationObj.put("desc", msg);
            notificationObj.put("body", msg);
            notificationObj.put("sound", "default");
            notificationObj.put("user_img", MyApp.myPref.getProfileImage());
            notificationObj.put("user_service_name", MyApp.myPref.getServiceList());
            notificationObj.put("user_fcm_token", MyApp.myPref.getFirebaseToken());
            object.put("data", notificationObj);
            object.put("notification", notificationObj);
        } catch (JSONException e) {
            Log.d(TAG, "getNotificationData: exception===" + e.getMessage());
            e.printStackTrace();
        }
        Log.d(TAG, "getNotificationData: body=======" + object.toString());
        Log.d(TAG, "getNotificationData: " + MyApp.myPref.getProfileImage());
        return object.toString();
    }

    /**
     * Showing only toggles the spinner. Hiding with a non-empty message also reveals the no-data
     * panel with that text, while an empty message leaves the panel as it was.
     */
    private void loadingVisibility(boolean isShow, String message) {

        if (isShow) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(message)) {
                llNoData.setVisibility(View.VISIBLE);
                tvNotDataMessage.setText(message);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When opened from a notification, back starts MainActivity with CLEAR_TASK, replacing the
        // current task instead of popping this screen.
        if (isFromChatNotification || isFromBackground) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
        // The static flag tells other code whether this screen is in front. It is set in
        // onResume and cleared here and in onPause.
        isInChattingScreen = false;
    }

    @Override
    protected void onDestroy() {
        // Both lasting listeners are detached here. tokenListener exists only on the chat-history
        // path, hence the null checks.
        if (messageListener != null) refUserToChatWith.removeEventListener(messageListener);
        if (tokenListener != null) refChatWithToken.removeEventListener(tokenListener);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so the static flag is true only while this screen is resumed.
        isInChattingScreen = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isInChattingScreen = false;
    }

    /**
     * Formats the current moment as "yyyy-MM-dd HH:mm:ss" in the device time zone. This value is
     * used for message dates and conversation created_at values.
     */
    public String getCurrentDateAnsTime() {
        SimpleDateFormat sdf;
        Locale locale = null;

        // The locale follows the saved language code and is set only for "en" or "es".
        if (MyApp.myPref.getLanguageCode().equalsIgnoreCase("en")) {
            locale = new Locale("en");
        } else if (MyApp.myPref.getLanguageCode().equalsIgnoreCase("es")) {
            locale = new Locale("es");
        }
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
        Calendar cal = Calendar.getInstance();

        return sdf.format(cal.getTime());
    }

    /**
     * Read only by onBackPressed, alongside isFromChatNotification.
     */
    private boolean isFromBackground = false;

}
