/*
 * Fills a chat history row holder's view fields by looking up each view by id in the inflated row,
 * and sets them back to null on unbind. The constructor does all the lookups at once, so the row
 * layout must contain every id with the expected type. Unbind can run only once per binding.
 */
package com.valroto.massage.provider.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;

public class AdapterChatHistory$ViewHolder_ViewBinding implements Unbinder {
  private AdapterChatHistory.ViewHolder target;

  public AdapterChatHistory$ViewHolder_ViewBinding(AdapterChatHistory.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted string
    // names the field in that error.
    target.rlMainChatHistoryList = Utils.findRequiredViewAsType(source, R.id.rl_main_chat_history_list, "field 'rlMainChatHistoryList'", RelativeLayout.class);
    target.ivChatHistoryUserProfile = Utils.findRequiredViewAsType(source, R.id.iv_chatHistory_userProfile, "field 'ivChatHistoryUserProfile'", ImageView.class);
    target.tvChatHistoryUserName = Utils.findRequiredViewAsType(source, R.id.tv_chatHistory_userName, "field 'tvChatHistoryUserName'", TextView.class);
    target.tvChatHistoryLastMessage = Utils.findRequiredViewAsType(source, R.id.tv_chatHistory_lastMessage, "field 'tvChatHistoryLastMessage'", TextView.class);
    target.tvChatHistoryActivateTime = Utils.findRequiredViewAsType(source, R.id.tv_chatHistory_activateTime, "field 'tvChatHistoryActivateTime'", TextView.class);
    target.tvChatHistoryUnReadMessage = Utils.findRequiredViewAsType(source, R.id.tv_chatHistory_unReadMessage, "field 'tvChatHistoryUnReadMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterChatHistory.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second unbind hits the null check
    // above and throws.
    this.target = null;

    target.rlMainChatHistoryList = null;
    target.ivChatHistoryUserProfile = null;
    target.tvChatHistoryUserName = null;
    target.tvChatHistoryLastMessage = null;
    target.tvChatHistoryActivateTime = null;
    target.tvChatHistoryUnReadMessage = null;
  }
}
