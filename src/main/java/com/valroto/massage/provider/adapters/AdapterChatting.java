/*
 * Shows the messages of one conversation, one row per ModelChatting, where each row holds two
 * bubbles and only one is visible. onBindViewHolder compares each message's sender_id with the
 * driverId given to the constructor. The driver's own messages go in tvUserChat and all others go
 * in tvChatWith. The row at position 0 also gets a top margin.
 */
package com.valroto.massage.provider.adapters;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valroto.massage.provider.R;
import com.valroto.massage.provider.models.chat.ModelChatting;
import com.valroto.massage.provider.util.CommonUtil;

import java.util.List;

public class AdapterChatting extends RecyclerView.Adapter<AdapterChatting.ViewHolder> {

    private static final String TAG = "===adapterChatting";
    private Activity activity;
    private String driverId;
    private Resources resources;
    public List<ModelChatting> listChat;

    public AdapterChatting(Activity activity, List<ModelChatting> listChat, String driverId) {
        this.activity = activity;
        // Resources are read once here and reused for the dimension lookups in onBindViewHolder.
        resources = this.activity.getResources();
        this.listChat = listChat;
        this.driverId = driverId;
    }

    @NonNull
    @Override
    public AdapterChatting.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_main_chattings, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterChatting.ViewHolder holder, int position) {
        ModelChatting model = listChat.get(position);
        Log.d(TAG, "onBindViewHolder:driver id " + driverId);
        Log.d(TAG, "onBindViewHolder:sender id " + model.sender_id);

        // driverId is the receiver of equals, so it must be non-null. A null sender_id simply
        // counts as another user's message.
        if (driverId.equals(model.sender_id)) {
            // Only position 0 gets the extra top margin of the _10sdp dimension, which spaces the
            // first message from the top of the list.
            if (position == 0) {
                CommonUtil.setMargins(holder.tvUserChat, 0, resources.getDimensionPixelOffset(R.dimen._10sdp), 0, 0);
            }
            // Both bubbles get their visibility set on every bind, because a recycled row may
            // still show the other one.
            holder.tvUserChat.setVisibility(View.VISIBLE);
            holder.tvChatWith.setVisibility(View.GONE);
            holder.tvUserChat.setText(model.message);
        } else {
            if (position == 0) {
                CommonUtil.setMargins(holder.tvChatWith, 0, resources.getDimensionPixelOffset(R.dimen._10sdp), 0, 0);
            }
            holder.tvChatWith.setVisibility(View.VISIBLE);
            holder.tvUserChat.setVisibility(View.GONE);
            holder.tvChatWith.setText(model.message);
        }
    }

    @Override
    public int getItemCount() {
        // This logs on every call, and RecyclerView calls it often during layout.
        Log.d(TAG, "getItemCount: size===" + listChat.size());
        return listChat.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_chat_with)
        TextView tvChatWith;

        @BindView(R.id.tv_user_chat)
        TextView tvUserChat;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
