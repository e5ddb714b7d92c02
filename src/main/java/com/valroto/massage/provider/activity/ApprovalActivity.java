/*
 * Shows a status message passed by the caller and offers a logout button as its only action. The
 * message is read from the launching intent right after the views are bound, and the button hands
 * logout to CommonUtil.
 */
package com.valroto.massage.provider.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valroto.massage.provider.R;
import com.valroto.massage.provider.util.CommonUtil;

public class ApprovalActivity extends AppCompatActivity {

    @BindView(R.id.tv_approvalMessage)
    TextView tvApprovalMessage;
    @BindView(R.id.iv_approval_icon)
    ImageView ivApprovalIcon;
    private static final String TAG = "ApprovalActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval);
        ButterKnife.bind(this);
        getIntentData();
        initialization();
    }
    private void getIntentData(){
        Intent intent = getIntent();
        // If the statusMessage extra is absent, the text view keeps whatever text the layout gives
        // it.
        String message = intent.getStringExtra("statusMessage");
        Log.d(TAG, "initialization:message=> "+message);
        if (message != null) {
            tvApprovalMessage.setText(message);
        }
    }

    @OnClick(R.id.btn_approvalLogout)
    public void onClick(View v){
        int id = v.getId();
        switch (id) {
            case R.id.btn_approvalLogout:
                // All logout work is delegated to CommonUtil.logOutFromApp with this activity as
                // context.
                CommonUtil.logOutFromApp(this);
                break;
        }
    }

    /**
     * initialization method
     */
    private void initialization() {

    }

}
