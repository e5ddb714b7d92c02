/*
 * Shows the provider's order history. onCreate binds the views, and initialization sets up a
 * RecyclerView adapter and starts one network request. The Retrofit callback fills four summary
 * counters and replaces the adapter's data. The orderHistory field is shared by the adapter setup,
 * the response handler and the row click listener, so a tapped position is looked up in whichever
 * list the last accepted response installed. A full-screen progress layout and a snackbar report
 * loading, API errors and missing connectivity.
 */
package com.valroto.massage.provider.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.adapters.AdapterOrderHistory;
import com.valroto.massage.provider.models.order_history.OrderHistoryItem;
import com.valroto.massage.provider.models.order_history.OrderHistoryResponse;
import com.valroto.massage.provider.retrofit.ApiClient;
import com.valroto.massage.provider.util.CommonUtil;
import com.valroto.massage.provider.util.OrderStatus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryActivity extends AppCompatActivity {
    String TAG = "OrderHistoryActivity";

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_pendingPaymentValue)
    TextView tv_pendingPaymentValue;
    @BindView(R.id.tv_completeValue)
    TextView tv_completeValue;
    @BindView(R.id.tv_pendingOrdersValue)
    TextView tv_pendingOrdersValue;
    @BindView(R.id.tv_cancelOrdersValue)
    TextView tv_cancelOrdersValue;
    @BindView(R.id.ll_layout_emptyRecord)
    LinearLayout llLayoutEmptyRecord;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.rv_orderHistory)
    RecyclerView rvOrderHistory;

    /**
     * Starts as an empty list owned by the adapter. After an accepted response it is replaced by
     * the response's list, which may be null.
     */
    private List<OrderHistoryItem> orderHistory;
    AdapterOrderHistory adapterOrderHistory;
    /**
     * One Bundle is reused for every row click, so each click overwrites the same three keys
     * before the bundle is attached to a new Intent.
     */
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        // Binding has to run before initialization, because initialization writes to the bound
        // toolbar title and RecyclerView.
        ButterKnife.bind(this);
        initialization();
    }

    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.order_history));
        bundle = new Bundle();
        orderHistory = new ArrayList<>();
        adapterOrderHistory = new AdapterOrderHistory(orderHistory);
        // The listener reads the orderHistory field at click time rather than capturing a list, so
        // it follows any later reassignment in setOrderHistory.
        adapterOrderHistory.setOrderClickListener(position -> {
            OrderStatus orderStatus = OrderStatus.NEW;
            // Map the numeric status code from the API to the order status; unknown codes stay NEW
            switch (orderHistory.get(position).getOrderStatus()) {
                case 2:
                    orderStatus = OrderStatus.ACCEPTED;
                    break;
                case 4:
                    orderStatus = OrderStatus.REJECTED;
                    break;
                case 6:
                    orderStatus = OrderStatus.PROCESSING;
                    break;
                case 7:
                    orderStatus = OrderStatus.PROCESSING_ARRIVED;
                    break;
                case 8:
                    orderStatus = OrderStatus.PROCESSING_START_WORK;
                    break;
                case 9:
                    orderStatus = OrderStatus.COMPLETED;
                    break;
                default:
                    break;
            }
            Intent intent = new Intent(this, ViewOrderActivity.class);
            bundle.putSerializable("OrderStatus", orderStatus);
            // The flag is always false from this screen and is passed to ViewOrderActivity
            // together with the mapped status and the order id.
            bundle.putBoolean("OrderPerformAction", false);
            bundle.putInt("order_id", orderHistory.get(position).getOrderId());
            intent.putExtra("orderDetailsData", bundle);
            startActivity(intent);
        });

        rvOrderHistory.setLayoutManager(new LinearLayoutManager(this));
        rvOrderHistory.setAdapter(adapterOrderHistory);

        // Runs on every onCreate, so recreating the activity fetches the history again.
        orderHistoryApiCall();
    }

    private void orderHistoryApiCall() {
        // The provider id and access token come from the app-wide preferences and are sent with
        // the request.
        int providerId = MyApp.myPref.getproviderId();
        String accessToken = MyApp.myPref.getAccessToken();

        // The spinner is shown before the connectivity check, so the offline branch must hide it
        // again.
        showProgress(true, null);

        if (CommonUtil.isInternetConnected(this)) {

            ApiClient.getApiInterface().orderHistoryResponse(providerId, accessToken).enqueue(new Callback<OrderHistoryResponse>() {
                @Override
                public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
                    // The error message stays set unless the HTTP call succeeds and the body is
                    // non-null. For example, an HTTP 500 or an empty body both end with the
                    // generic API failure message.
                    String errorMsg = getString(R.string.api_fail_error);

                    if (response.isSuccessful()) {
                        OrderHistoryResponse orderHistoryResponse = response.body();
                        if (orderHistoryResponse != null) {
                            errorMsg = null;
                            setOrderHistory(orderHistoryResponse);
                        }
                    }

                    // setOrderHistory has already run at this point, so the spinner is hidden only
                    // after the views are filled.
                    showProgress(false, errorMsg);
                }

                @Override
                public void onFailure(Call<OrderHistoryResponse> call, Throwable t) {

                    showProgress(false, getString(R.string.api_fail_error));
                    Log.d(TAG, "onFailure: " + t.getMessage());

                }
            });
        } else {
            showProgress(false, getString(R.string.no_internet));
        }
    }

    private void setOrderHistory(OrderHistoryResponse orderHistoryResponse) {
        int apiStatus = orderHistoryResponse.getStatus();
        String apiMsg = CommonUtil.getApiMsg(this, orderHistoryResponse.getMessageCode());

        // CommonUtil.apiStatus decides from the numeric status and the resolved message whether
        // the payload is accepted; the counters and list change only in that case.
        if (CommonUtil.apiStatus(this, apiStatus, apiMsg, true)) {
            // The pending payment amount is formatted with a currency, while the three order
            // counts are shown as plain integers.
            tv_pendingPaymentValue.setText(CommonUtil.getValueWithCurrency(orderHistoryResponse.getPendingPayments()));
            tv_completeValue.setText(String.valueOf(orderHistoryResponse.getCompletedOrder()));
            tv_pendingOrdersValue.setText(String.valueOf(orderHistoryResponse.getPendingOrder()));
            tv_cancelOrdersValue.setText(String.valueOf(orderHistoryResponse.getCanceledOrder()));

            orderHistory = orderHistoryResponse.getOrderHistory();
            adapterOrderHistory.updateData(orderHistory);
        } else {
            showToast(apiMsg);
        }

        // Runs on both branches. If the status is rejected on the first load, orderHistory is
        // still the empty list from initialization, so the empty-record layout is shown. A null
        // list from an accepted response also shows it.
        if (orderHistory == null || orderHistory.size() == 0) {
            llLayoutEmptyRecord.setVisibility(View.VISIBLE);
        } else {
            llLayoutEmptyRecord.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.iv_toolbar_back)
    public void onClick(View view) {
        // Only the back icon is bound to this handler, but the id is checked anyway before going
        // back.
        if (view.getId() == R.id.iv_toolbar_back) {
            onBackPressed();
        }
    }

    /**
     * Both the loading and the result paths go through here, so any message is shown as the
     * spinner's visibility changes.
     */
    private void showProgress(boolean isShow, String snackBarMsg) {
        rlProgressbarFull.setVisibility(isShow ? View.VISIBLE : View.GONE);
        showToast(snackBarMsg);
    }

    private void showToast(String snackBarMsg) {
        CommonUtil.snackBarToast(tvToolbarTitle, snackBarMsg);
    }
}
