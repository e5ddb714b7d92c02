/*
 * Connects ChattingActivity's view fields and click handler to the inflated layout, and undoes
 * that link. The constructor looks up each required view by id and assigns it into the activity's
 * fields. It then gives the back and send buttons debouncing listeners that forward to
 * target.onClick. unbind clears those fields and listeners, and may run only once.
 */
package com.valroto.massage.provider.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;

public class ChattingActivity_ViewBinding implements Unbinder {
  private ChattingActivity target;

  /**
   * The two clicked views are kept so unbind can detach their listeners.
   */
  private View view7f0a02fc;

  private View view7f0a02f8;

  @UiThread
  public ChattingActivity_ViewBinding(ChattingActivity target) {
    // Convenience form that searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChattingActivity_ViewBinding(final ChattingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvNotDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_notDataMessage, "field 'tvNotDataMessage'", TextView.class);
    target.tvChatWithName = Utils.findRequiredViewAsType(source, R.id.tv_chat_with_name_chatting, "field 'tvChatWithName'", TextView.class);
    target.tvChatWithServicesName = Utils.findRequiredViewAsType(source, R.id.tv_chat_with_services_name, "field 'tvChatWithServicesName'", TextView.class);
    target.rvMainChatting = Utils.findRequiredViewAsType(source, R.id.rv_main_chatting, "field 'rvMainChatting'", RecyclerView.class);
    target.ivChattingUserProfile = Utils.findRequiredViewAsType(source, R.id.iv_chattingUserProfile, "field 'ivChattingUserProfile'", ImageView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    target.edtMsg = Utils.findRequiredViewAsType(source, R.id.edt_msg_chatting, "field 'edtMsg'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'progressBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    view7f0a02fc = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a rapid double
    // tap on send is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_msg_btn, "method 'onClick'");
    view7f0a02f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChattingActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvNotDataMessage = null;
    target.tvChatWithName = null;
    target.tvChatWithServicesName = null;
    target.rvMainChatting = null;
    target.ivChattingUserProfile = null;
    target.llNoData = null;
    target.edtMsg = null;
    target.progressBar = null;

    // Removing the listeners lets the views stop referencing the activity through target.onClick.
    view7f0a02fc.setOnClickListener(null);
    view7f0a02fc = null;
    view7f0a02f8.setOnClickListener(null);
    view7f0a02f8 = null;
  }
}
