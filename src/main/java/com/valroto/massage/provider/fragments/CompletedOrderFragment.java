/*
 * Shows the provider's completed orders in a swipe-to-refresh list, and passes every status
 * change, refresh and returned order list to the hosting activity through FragmentPassData.
 * onAttach casts the host to that interface and throws a ClassCastException with a clearer message
 * if the host does not implement it. onCreate builds the empty list and the adapter with its click
 * callbacks before any view exists. onCreateView then binds the views, starts the shimmer
 * placeholder and hands this fragment to the host's onTabVisible. The host later calls updateData
 * or stopProgress, and showProgress switches between shimmer, progress bar, list and the
 * empty-record layout.
 */
package com.valroto.massage.provider.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.activity.ViewOrderActivity;
import com.valroto.massage.provider.adapters.AdapterMaintainOrders;
import com.valroto.massage.provider.interfaces.FragmentPassData;
import com.valroto.massage.provider.models.home_response.HomeResponse;
import com.valroto.massage.provider.models.home_response.Orders;
import com.valroto.massage.provider.util.ChangeOrderStatus;
import com.valroto.massage.provider.util.CommonUtil;
import com.valroto.massage.provider.util.OrderStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompletedOrderFragment extends Fragment {


    /**
     * These views are filled by ButterKnife.bind in onCreateView and are null before it runs and
     * after unbind, which is why showProgress null-checks them before hiding anything.
     */
    @BindView(R.id.sm_home_shimmer)
    ShimmerFrameLayout smHomeShimmer;
    @BindView(R.id.ll_layout_emptyRecord)
    LinearLayout llLayoutEmptyRecord;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.rv_competedOrders)
    RecyclerView rvCompetedOrders;
    @BindView(R.id.sf_completedOrder)
    SwipeRefreshLayout sfCompletedOrder;
    /**
     * Holds the list last passed to updateData, by reference; item clicks index into it by adapter
     * position. It starts as an empty list so that showProgress can test its size before any data
     * arrives.
     */
    private List<Orders> orders;
    private AdapterMaintainOrders adapterMaintainOrders;
    int orderId;
    /**
     * A single Bundle is reused for every view-order click; each click overwrites the same keys
     * before the Bundle is attached to the Intent.
     */
    Bundle bundle;
    String TAG = "CompletedOrderFragment";
    /**
     * Request code for ViewOrderActivity; onActivityResult does not check it and forwards any
     * result that carries an order list.
     */
    private static final int COMPLETE_ACTION_CODE = 104;
    private FragmentPassData statusChangeInterface;
    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            statusChangeInterface = (FragmentPassData) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement FragmentPassData");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = new Bundle();
        initialization();
    }

    private void initialization() {
        orders = new ArrayList<>();
        // The adapter is created in onCreate rather than with the view, so it outlives view
        // recreation; prepareForOrders attaches it to the RecyclerView.
        adapterMaintainOrders = new AdapterMaintainOrders(OrderStatus.COMPLETED);
        adapterMaintainOrders.setItemClickListener(new AdapterMaintainOrders.ItemClick() {
            @Override
            public void onViewOrder(int position) {
                //Go To View Order in Activity
                orderId = orders.get(position).getOrderId();
                // The order id, the action flag and the COMPLETED status travel in a nested bundle
                // under "orderDetailsData".
                Intent intent = new Intent(getActivity(), ViewOrderActivity.class);
                bundle.putInt("order_id", orderId);
                bundle.putBoolean("OrderPerformAction", true);
                bundle.putSerializable("OrderStatus", OrderStatus.COMPLETED);
                intent.putExtra("orderDetailsData", bundle);
                // Because the fragment's own startActivityForResult is used, the result comes back
                // to this fragment's onActivityResult.
                startActivityForResult(intent, COMPLETE_ACTION_CODE);
            }

            @Override
            protected void onSizeChange(int size) {
                super.onSizeChange(size);
                // The empty-list path runs only when the adapter empties while the shimmer is not showing.
                int visibility = smHomeShimmer.getVisibility();
                Log.d(TAG, "onSizeChange: " + size);
                Log.d(TAG, "onSizeChange: " + visibility);
                if (size == 0 &&  visibility != View.VISIBLE) {
                    // A non-null msg ("") lets showProgress reveal the empty-record layout once
                    // the list is empty.
                    showProgress(false, false, "");
                }
            }

            @Override
            public void onProcessOrder(int position) {

                if (orders != null) {
                    orderId = orders.get(position).getOrderId();
                    // The host performs the status change; the snack bar appears right away and
                    // does not wait for the outcome.
                    statusChangeInterface.onStatusChange(orderId, ChangeOrderStatus.CHANGE_ORDER_COMPLETED, "");
                    CommonUtil.snackBarToast(getView(), "Order in Route");
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container
            , @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_completed_order, container, false);
        // The Unbinder is kept here; until binding runs, the view fields stay null.
        unbinder = ButterKnife.bind(this, v);
        viewInitialization();
        return v;
    }

    private void viewInitialization() {
        // The shimmer stays visible until updateData or stopProgress hides it; msg is null here,
        // so the empty layout is not shown.
        showProgress(true, true, null);
        prepareForOrders();
        statusChangeInterface.onTabVisible(this);
        // A pull-to-refresh only notifies the host; the refresh spinner is cleared later by
        // showProgress(false, ...).
        sfCompletedOrder.setOnRefreshListener(() -> statusChangeInterface.onOrderRefreshed());
    }

    private void prepareForOrders() {
        rvCompetedOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCompetedOrders.setAdapter(adapterMaintainOrders);
    }

    /**
     * Replaces the list and the adapter's data, then hides all loaders with msg null, so this call
     * never shows the empty layout itself, even for an empty list.
     */
    public void updateData(List<Orders> orders) {
        Log.d(TAG, "updateData: " + adapterMaintainOrders);
        if (adapterMaintainOrders != null && orders != null) {
            this.orders = orders;
            adapterMaintainOrders.updateData(orders);
            showProgress(false, false, null);
        }
    }

    /**
     * Hides all loaders with msg "", so the empty layout appears if the stored list is empty.
     */
    public void stopProgress() {
        showProgress(false, false, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + requestCode + "," + resultCode + "," + data);
        // The result Intent is null when ViewOrderActivity finishes without setting one.
        if (data != null) {
            Serializable serializableExtra = data.getSerializableExtra("OrderList");
            Log.d(TAG, "onActivityResult: " + serializableExtra);
            if (serializableExtra != null) {
                // The "OrderList" extra must be a HomeResponse; any other Serializable type would
                // make this cast throw ClassCastException.
                HomeResponse homeResponse = (HomeResponse) serializableExtra;
                Log.d(TAG, "onActivityResult: " + homeResponse);
                statusChangeInterface.onOrderListChange(homeResponse);
            }
        }
    }

    /**
     * With showProgress true it shows either the shimmer or the full-screen bar and hides nothing.
     * With false it hides all three layers and stops the refresh spinner. It then shows the empty
     * layout 100 ms later only if msg is non-null and the list is empty. For example,
     * stopProgress() with zero orders leaves everything hidden and then shows the empty layout,
     * while updateData(empty list) leaves it hidden.
     */
    private void showProgress(boolean showProgress, boolean showShimmer, String msg) {
        Log.d(TAG, "showProgress: " + showProgress);
        Log.d(TAG, "showProgress: " + showShimmer);
        Log.d(TAG, "showProgress: " + msg);
        if (showProgress) {

            if (showShimmer) {
                smHomeShimmer.startShimmer();
                smHomeShimmer.setVisibility(View.VISIBLE);
            } else {
                rlProgressbarFull.setVisibility(View.VISIBLE);
            }
        } else {
            if (sfCompletedOrder != null && smHomeShimmer != null && rlProgressbarFull != null && llLayoutEmptyRecord != null) {
                smHomeShimmer.stopShimmer();
                smHomeShimmer.setVisibility(View.GONE);
                rlProgressbarFull.setVisibility(View.GONE);
                llLayoutEmptyRecord.setVisibility(View.GONE);
                if(sfCompletedOrder.isRefreshing()){
                    sfCompletedOrder.setRefreshing(false);
                }
                if (msg != null && orders.size() == 0) {
                    // The delay is posted to the calling thread's Looper; the lambda reads the
                    // field when it runs.
                    new Handler().postDelayed(() -> llLayoutEmptyRecord.setVisibility(View.VISIBLE),100);
                }
            }
        }
    }
}
