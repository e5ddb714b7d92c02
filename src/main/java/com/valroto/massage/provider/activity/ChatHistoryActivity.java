/*
 * Shows the provider's chat conversations, read once from Firebase Realtime Database under
 * foxMassage_chat/users/<provider node>. initUI fixes the order: start the shimmer placeholder,
 * create the list and node key, attach the adapter to that empty list, then issue the single read.
 * Each child node becomes a ModelChatList, with missing fields turned into empty strings, and
 * entries without a receiver id are dropped. The list is sorted by raw created_at text and
 * reversed so the newest chat comes first, then handed to the adapter. loadingVisibility stops the
 * shimmer and shows the no-data panel when a message is given, either for an empty list or a
 * database error.
 */
package com.valroto.massage.provider.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.adapters.AdapterChatHistory;
import com.valroto.massage.provider.models.chat.ModelChatList;
import com.valroto.massage.provider.models.chat.ModelChatting;
import com.valroto.massage.provider.util.CommonUtil;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChatHistoryActivity extends AppCompatActivity {

    /**
     * Orders by userDateTime, the raw created_at text ("yyyy-MM-dd HH:mm:ss"), whose string order
     * is time order. It is never null, because absent values are stored as "".
     */
    public class CustomListDateTimeComparator implements Comparator<ModelChatList> {
        @Override
        public int compare(ModelChatList u1, ModelChatList u2) {
            return u1.userDateTime.compareTo(u2.userDateTime);
        }
    }

    private static final String TAG = "===chatHistory";

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.tv_notDataMessage)
    TextView tvNotDataMessage;

    @BindView(R.id.rv_chat_history)
    RecyclerView rvChatHistory;

    @BindView(R.id.shimmer_view)
    ShimmerFrameLayout shimmerView;

    @BindView(R.id.ll_noData)
    LinearLayout llNoData;

    /**
     * The adapter receives this same list at construction, and it is assigned to the adapter again
     * after loading.
     */
    private List<ModelChatList> listUsers;

    private FirebaseDatabase database;
    private DatabaseReference refDriver;
    private DatabaseReference refMsgUserToChatWith;

    private String driverId;
    private ModelChatList modelChatList;

    private AdapterChatHistory adapterChatHistory;
    private ModelChatting modelChatting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat_history);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        loadingVisibility(true, "");
        tvToolbarTitle.setText(getString(R.string.chat_history));
        // initialize has to run before setUserList, which passes listUsers to the adapter, and
        // before createFirebaseRef, which needs database and driverId.
        initialize();
        setUserList();
        createFirebaseRef();
    }

    private void setUserList() {

        rvChatHistory.setLayoutManager(new LinearLayoutManager(this));
        adapterChatHistory = new AdapterChatHistory(this, listUsers);
        rvChatHistory.setAdapter(adapterChatHistory);
    }

    private void initialize() {
        listUsers = new ArrayList<>();
        database = FirebaseDatabase.getInstance();

        // provider chat nodes are keyed as "p_" + provider id
        driverId = "p_" + MyApp.myPref.getproviderId();
    }

    private void createFirebaseRef() {
        refDriver = database.getReference().child("foxMassage_chat").child("users").child(driverId);

        // A single-value listener reads the node once, so chats added or changed later do not
        // refresh this screen.
        refDriver.addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Log.d(TAG, "onDataChange: =========" + dataSnapshot.getRef());
                String msg = "";

                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                    Log.d(TAG, "onDataChange: key::" + snapshot.getKey());

                    Object userId = snapshot.child("receiver_id").getValue();
                    Object receiverName = snapshot.child("receiver_name").getValue();
                    Object profile_pic = snapshot.child("profile_picture").getValue();
                    Object serviceCat = snapshot.child("services").getValue();
                    Object createdAt = snapshot.child("created_at").getValue();
                    Object lastMessage = snapshot.child("last_message").getValue();

                    Log.d(TAG, "onDataChange: " + profile_pic);
                    // Child values may be of any stored type and are turned into text with
                    // toString; an absent child becomes an empty string.
                    String id = (userId != null ? userId.toString() : "");
                    String nm = receiverName != null ? receiverName.toString() : "";
                    String pic = (profile_pic != null ? profile_pic.toString() : "");
                    String serviceNm = serviceCat != null ? serviceCat.toString() : "";
                    // The list shows created_at as "h:mm a" but sorts by the full date and time.
                    String displayDate = createdAt != null ? CommonUtil.getCurrentTime(createdAt.toString()) : "";
                    String msgString = (lastMessage != null ? lastMessage.toString() : "");

                    modelChatList = new ModelChatList();
                    modelChatList.userId = id;
                    modelChatList.userName = nm;
                    modelChatList.userProfile = pic;
                    modelChatList.userServicesName = serviceNm;
                    // The raw created_at text is kept alongside the display time because the
                    // comparator sorts on it.
                    modelChatList.userDateTime = createdAt != null ? createdAt.toString() : "";
                    modelChatList.lastMsg = msgString;
                    modelChatList.lastMsgTime = displayDate;

                    // An entry with an empty receiver id is built but never added, so the list
                    // holds only conversations with a known partner.
                    if (!TextUtils.isEmpty(id)) {
                        listUsers.add(modelChatList);
                    }
                }

                if (listUsers != null) {
                    // For two chats on the same day created at "09:15:00" and "14:30:00", the
                    // ascending sort puts 09:15 first and the reverse moves 14:30 to the top.
                    Collections.sort(listUsers, new CustomListDateTimeComparator());
                    Collections.reverse(listUsers);

                    // msg stays empty when at least one chat was loaded, so loadingVisibility
                    // leaves the no-data panel hidden.
                    if (listUsers.size() == 0) {
                        msg = getString(R.string.chat_history_empty);
                    }
                }

                adapterChatHistory.listUsers = listUsers;
                // The whole data set is reported as changed, so the list is redrawn from the
                // sorted contents.
                adapterChatHistory.notifyDataSetChanged();
                loadingVisibility(false, msg);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.d(TAG, "onCancelled: ===" + error.getMessage());
                // The database error text goes into the no-data panel in place of the list.
                loadingVisibility(false, error.getMessage());
            }
        });
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onClick(View v) {
        if (v.getId() == R.id.iv_toolbar_back) {
            onBackPressed();
        }
    }

    /**
     * Showing the panel happens only on the stop path with a non-empty message; no path here hides
     * it again.
     */
    private void loadingVisibility(boolean start, String message) {

        if (start) {
            shimmerView.setVisibility(View.VISIBLE);
            shimmerView.startShimmer();
        } else {
            shimmerView.setVisibility(View.GONE);
            shimmerView.stopShimmer();

            if (!TextUtils.isEmpty(message)) {
                llNoData.setVisibility(View.VISIBLE);
                tvNotDataMessage.setText(message);
            }
        }
    }
}
