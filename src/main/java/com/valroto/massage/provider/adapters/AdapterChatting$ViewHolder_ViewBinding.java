/*
 * Finds the two chat bubble text views of a message row by id, assigns them to the holder, and
 * sets them to null on unbind. A second unbind throws because the target is cleared first.
 */
package com.valroto.massage.provider.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;

public class AdapterChatting$ViewHolder_ViewBinding implements Unbinder {
  private AdapterChatting.ViewHolder target;

  public AdapterChatting$ViewHolder_ViewBinding(AdapterChatting.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is not a TextView.
    target.tvChatWith = Utils.findRequiredViewAsType(source, R.id.tv_chat_with, "field 'tvChatWith'", TextView.class);
    target.tvUserChat = Utils.findRequiredViewAsType(source, R.id.tv_user_chat, "field 'tvUserChat'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterChatting.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChatWith = null;
    target.tvUserChat = null;
  }
}
