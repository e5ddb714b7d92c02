/*
 * Lists chat conversations in a RecyclerView, one row per ModelChatList, showing the name, last
 * message, time and profile picture. Rows are inflated in onCreateViewHolder and filled from
 * listUsers in onBindViewHolder. Tapping a row opens ChattingActivity and passes that
 * conversation's user id, name, picture and services name as extras. The adapter keeps the
 * caller's list object rather than a copy, so changes to it show only after the caller notifies
 * the adapter.
 */
package com.valroto.massage.provider.adapters;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valroto.massage.provider.R;
import com.valroto.massage.provider.activity.ChattingActivity;
import com.valroto.massage.provider.models.chat.ModelChatList;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterChatHistory extends RecyclerView.Adapter<AdapterChatHistory.ViewHolder> {

    private static final String TAG = "===adapterChatHistory";
    private Activity activity;
    /**
     * Public and read directly by getItemCount, onBindViewHolder and the click handler, so editing
     * it changes all three.
     */
    public List<ModelChatList> listUsers;

    public AdapterChatHistory(Activity activity, List<ModelChatList> listUsers) {
        this.activity = activity;
        this.listUsers = listUsers;
    }

    @NonNull
    @Override
    public AdapterChatHistory.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row take the RecyclerView's
        // layout params; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.main_custom_chat_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterChatHistory.ViewHolder holder, int position) {
        // RecyclerView passes a position from 0 to getItemCount() - 1, which is the current size
        // of listUsers.
        ModelChatList model = listUsers.get(position);

        Log.d(TAG, "onBindViewHolder: uName::"+model.userName);

        holder.tvChatHistoryUserName.setText(model.userName);
        holder.tvChatHistoryLastMessage.setText(model.lastMsg);
        holder.tvChatHistoryActivateTime.setText(model.lastMsgTime);
        // A null or empty profile URL skips the Picasso load, and a recycled row drops the earlier
        // user's picture.
        if (!TextUtils.isEmpty(model.userProfile))
            Picasso.get().load(model.userProfile).into(holder.ivChatHistoryUserProfile);
        else {
            // Cancelling stops a load started by an earlier bind of this recycled row from filling
            // the image after it has been cleared.
            Picasso.get().cancelRequest(holder.ivChatHistoryUserProfile);
            holder.ivChatHistoryUserProfile.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return listUsers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_main_chat_history_list)
        RelativeLayout rlMainChatHistoryList;

        @BindView(R.id.iv_chatHistory_userProfile)
        ImageView ivChatHistoryUserProfile;

        @BindView(R.id.tv_chatHistory_userName)
        TextView tvChatHistoryUserName;
        @BindView(R.id.tv_chatHistory_lastMessage)
        TextView tvChatHistoryLastMessage;
        @BindView(R.id.tv_chatHistory_activateTime)
        TextView tvChatHistoryActivateTime;
        @BindView(R.id.tv_chatHistory_unReadMessage)
        TextView tvChatHistoryUnReadMessage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            rlMainChatHistoryList.setOnClickListener(v -> {
                // getAdapterPosition reads the row's position at click time, so the tap maps to
                // the item shown now rather than the one bound when the holder was created.
                ModelChatList modelChat = listUsers.get(getAdapterPosition());
                Intent intent = new Intent(activity, ChattingActivity.class);
                intent.putExtra("keyChatWithId", modelChat.userId);
                intent.putExtra("keyChatWithName", modelChat.userName);
                intent.putExtra("keyChatWithImage", modelChat.userProfile);
                // Every tap from this list sends keyIsFromChatHistory as true.
                intent.putExtra("keyIsFromChatHistory", true);
                intent.putExtra("keyChatWithServicesName", modelChat.userServicesName);
                activity.startActivity(intent);
            });
        }
    }
}
