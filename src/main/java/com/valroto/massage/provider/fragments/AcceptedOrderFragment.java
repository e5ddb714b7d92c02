/*
 * Shows the provider's accepted orders in a swipe-to-refresh list and relays user actions to the
 * hosting activity through FragmentPassData. The adapter and its click handlers are created in
 * onCreate, and the views are bound and the list wired in onCreateView. The host then pushes order
 * lists in through updateData, or ends loading with stopProgress. Opening an order starts
 * ViewOrderActivity for a result, and any returned order list is forwarded to the host.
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
import com.valroto.massage.provider.util.OrderStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AcceptedOrderFragment extends Fragment {

    /**
     * Request code for ViewOrderActivity; onActivityResult does not check it, so any result that
     * carries an order list is handled.
     */
    private static final int ACCEPT_ACTION_CODE = 102;
    String TAG = "AcceptedOrderFragment";
    /**
     * One Bundle is reused for every opened order, so each click overwrites the same keys before
     * sending.
     */
    Bundle bundle;
    Unbinder unbinder;
    @BindView(R.id.sm_home_shimmer)
    ShimmerFrameLayout smHomeShimmer;
    @BindView(R.id.ll_layout_emptyRecord)
    LinearLayout llLayoutEmptyRecord;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.rv_acceptedOrders)
    RecyclerView rvAcceptedOrders;
    @BindView(R.id.sf_acceptedOrder)
    SwipeRefreshLayout sfAcceptedOrder;
    private AdapterMaintainOrders adapterMaintainOrders;
    /**
     * updateData replaces this list as a whole, and click positions from the adapter are looked up
     * in it, so it must match the adapter's data.
     */
    private List<Orders> acceptedOrders;
    private FragmentPassData statusChangeInterface;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // onAttach runs before onCreate and onCreateView, so the interface is set before
        // viewInitialization calls it; a host that does not implement it fails here with a
        // descriptive ClassCastException.
        try {
            statusChangeInterface = (FragmentPassData) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement FragmentPassData");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialization();
    }

    private void initialization() {

        bundle = new Bundle();
        acceptedOrders = new ArrayList<>();
        adapterMaintainOrders = new AdapterMaintainOrders(OrderStatus.ACCEPTED);
        adapterMaintainOrders.setItemClickListener(new AdapterMaintainOrders.ItemClick() {
            @Override
            public void onViewOrder(int position) {
                int orderId = acceptedOrders.get(position).getOrderId();
                Intent intent = new Intent(getActivity(), ViewOrderActivity.class);
                bundle.putInt("order_id", orderId);
                bundle.putBoolean("OrderPerformAction", true);
                bundle.putSerializable("OrderStatus", OrderStatus.ACCEPTED);
                // The bundle is sent twice: nested under "orderDetailsData", and with its keys
                // copied directly into the intent extras.
                intent.putExtra("orderDetailsData", bundle);
                intent.putExtras(bundle);
                startActivityForResult(intent, ACCEPT_ACTION_CODE);
            }

            @Override
            protected void onSizeChange(int size) {
                super.onSizeChange(size);
                int visibility = smHomeShimmer.getVisibility();
                Log.d(TAG, "onSizeChange: " + size);
                Log.d(TAG, "onSizeChange: " + visibility);
                // An empty list while the shimmer is hidden passes a non-null message, which lets
                // showProgress reveal the empty-record layout.
                if (size == 0 && visibility != View.VISIBLE) {
                    showProgress(false, false, "");
                }
            }

            @Override
            public void onProcessOrder(int position) {
                if (acceptedOrders != null) {
                    int orderId = acceptedOrders.get(position).getOrderId();
                    Log.d(TAG, "onProcessOrder:" + acceptedOrders.get(position).getOrderStatus());
                    // The status change goes to the host with ONGOING_ORDER and an empty third
                    // argument; the fragment itself does not change the list here.
                    statusChangeInterface.onStatusChange(orderId, ChangeOrderStatus.ONGOING_ORDER, "");
                }
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_accepted_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        viewInitialization();
        return view;
    }

    private void viewInitialization() {
        // The shimmer serves as the loading placeholder until the host supplies data.
        showProgress(true, true, null);
        prepareForOrders();
        // Registers this fragment with the host once its views are bound.
        statusChangeInterface.onTabVisible(this);

        sfAcceptedOrder.setOnRefreshListener(() -> {
            // Pull-to-refresh only asks the host to reload; the spinner stops when updateData or
            // stopProgress later calls showProgress.
            statusChangeInterface.onOrderRefreshed();
        });
    }

    private void prepareForOrders() {
        rvAcceptedOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAcceptedOrders.setAdapter(adapterMaintainOrders);
    }

    public void updateData(List<Orders> orders) {
        Log.d(TAG, "updateData: " + adapterMaintainOrders);
        // Null input is ignored, which leaves any running progress indicator as it is.
        if (adapterMaintainOrders != null && orders != null) {
            this.acceptedOrders = orders;
            adapterMaintainOrders.updateData(orders);
            // With a null message the empty-record layout stays hidden even when orders is empty;
            // stopProgress, which passes an empty-string message, is the path that shows it.
            showProgress(false, false, null);
        }
    }

    public void stopProgress() {
        showProgress(false, false, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + requestCode + "," + resultCode + "," + data);
        if (data != null) {
            Serializable serializableExtra = data.getSerializableExtra("OrderList");

            Log.d(TAG, "onActivityResult: " + serializableExtra);
            if (serializableExtra != null) {
                // The extra is cast directly, so anything stored under "OrderList" must be a
                // HomeResponse.
                HomeResponse homeResponse = (HomeResponse) serializableExtra;
                Log.d(TAG, "onActivityResult: " + homeResponse);
                statusChangeInterface.onOrderListChange(homeResponse);

            }
        }
    }

    /**
     * When progress is true this shows a loader: the shimmer if shimmer is true, otherwise the
     * full-screen progress layout. When progress is false it hides all of them and the
     * empty-record layout, then stops any swipe refresh.
     */
    private void showProgress(boolean progress, boolean shimmer, String message) {
        Log.d(TAG, "showProgress: " + progress);
        Log.d(TAG, "showProgress: " + shimmer);
        Log.d(TAG, "showProgress: " + message);

        if (progress) {

            if (shimmer) {
                smHomeShimmer.startShimmer();
                smHomeShimmer.setVisibility(View.VISIBLE);

            } else {
                rlProgressbarFull.setVisibility(View.VISIBLE);
            }

        } else {

            if (sfAcceptedOrder != null) {
                // These checks make the hide branch do nothing once the bound views are null, as
                // they are after the binding is cleared.
                if (smHomeShimmer != null && rlProgressbarFull != null && llLayoutEmptyRecord != null) {

                    smHomeShimmer.stopShimmer();
                    smHomeShimmer.setVisibility(View.GONE);
                    rlProgressbarFull.setVisibility(View.GONE);
                    llLayoutEmptyRecord.setVisibility(View.GONE);

                    if (sfAcceptedOrder.isRefreshing()) {
                        sfAcceptedOrder.setRefreshing(false);
                    }

                    // For example, with message "" and no orders, the empty layout appears after
                    // 100 ms; with message null, it stays hidden.
                    if (message != null) {
                        if (acceptedOrders.size() == 0) {
                            new Handler().postDelayed(() -> {
                                llLayoutEmptyRecord.setVisibility(View.VISIBLE);
                            }, 100);
                        }
                    }
                }
            }
        }
    }
}
