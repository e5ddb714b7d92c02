/*
 * Shows incoming new orders together with the provider's profile card and an online/offline
 * switch. Accept, reject, refresh and returned order lists go to the hosting activity through
 * FragmentPassData. The switch instead calls the server directly through Retrofit and, when the
 * server confirms, stores the new status in MyApp.myPref. onCreate builds the list, the dialog and
 * the adapter; onCreateView binds the views, shows the shimmer, wires the switch and list, and
 * hands this fragment to the host. onResume and updateData both refresh the profile card from the
 * stored preferences.
 */
package com.valroto.massage.provider.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.activity.ViewOrderActivity;
import com.valroto.massage.provider.adapters.AdapterMaintainOrders;
import com.valroto.massage.provider.custom_view.SimpleDialog;
import com.valroto.massage.provider.interfaces.FragmentPassData;
import com.valroto.massage.provider.models.current_status.CurrentStatusResponse;
import com.valroto.massage.provider.models.home_response.HomeResponse;
import com.valroto.massage.provider.models.home_response.Orders;
import com.valroto.massage.provider.retrofit.ApiClient;
import com.valroto.massage.provider.util.ChangeOrderStatus;
import com.valroto.massage.provider.util.CommonUtil;
import com.valroto.massage.provider.util.OrderStatus;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewOrderFragment extends Fragment {

    @BindView(R.id.switch_storeStatus)
    SwitchCompat switchStoreStatus;
    @BindView(R.id.tv_storeStatus)
    TextView tvStoreStatus;
    @BindView(R.id.tv_providerName)
    TextView tv_providerName;

    //servicesInfo
    @BindView(R.id.tv_servicesName)
    TextView tv_servicesName;
    @BindView(R.id.tv_service_distance)
    TextView tv_service_distance;
    @BindView(R.id.provider_profile_img)
    ImageView provider_profile_img;

    @BindView(R.id.rv_newOrders)
    RecyclerView rvNewOrders;

    @BindView(R.id.ll_layout_emptyRecord)
    LinearLayout llLayoutEmptyRecord;

    @BindView(R.id.sf_newOrder)
    SwipeRefreshLayout sfNewOrder;

    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rl_progressbar_full;

    @BindView(R.id.sm_home_shimmer)
    ShimmerFrameLayout smHomeShimmer;
    /**
     * Holds the list last passed to updateData, by reference; accept, reject and view clicks index
     * into it by adapter position.
     */
    private List<Orders> ordersList;
    private AdapterMaintainOrders adapterMaintainOrders;
    private SimpleDialog simpleDialog;
    private Bundle bundle;
    int orderId;
    String TAG = "NewOrderFragment";
    /**
     * Request code for ViewOrderActivity; onActivityResult does not check it.
     */
    private static final int NEW_ORDER_ACTION_CODE = 101;

    OrderStatus orderStatus;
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


    /**
     * The profile card is refreshed on every resume, including after returning from
     * ViewOrderActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateProviderInfo();
    }

    /**
     * Runs from onCreate, before any view exists; the SimpleDialog and the adapter are therefore
     * kept across view recreation.
     */
    private void initialization() {
        bundle = new Bundle();
        ordersList = new ArrayList<>();
        simpleDialog = new SimpleDialog(getActivity());
        adapterMaintainOrders = new AdapterMaintainOrders(OrderStatus.NEW);
        adapterMaintainOrders.setItemClickListener(new AdapterMaintainOrders.ItemClick() {
            @Override
            protected void orderReject(int position) {
                super.orderReject(position);
                int ordersId = ordersList.get(position).getOrderId();
                showRejectDialog(ordersId);
            }

            @Override
            public void onViewOrder(int position) {
                int ordersId = ordersList.get(position).getOrderId();
                Intent intent = new Intent(getActivity(), ViewOrderActivity.class);
                bundle.putBoolean("OrderPerformAction", true);
                // Orders opened from this list are marked with order_play_ring false; the reused
                // bundle's keys are overwritten on each click.
                bundle.putBoolean("order_play_ring", false);
                bundle.putInt("order_id", ordersId);
                bundle.putSerializable("OrderStatus", OrderStatus.NEW);
                intent.putExtra("orderDetailsData", bundle);
                startActivityForResult(intent, NEW_ORDER_ACTION_CODE);
            }

            @Override
            public void onProcessOrder(int position) {
                // The id is kept in the orderId field before the accept request is passed to the
                // host.
                orderId = ordersList.get(position).getOrderId();
                Log.d(TAG, "onProcessOrder: " + orderId);
                acceptOrder(orderId);
            }

            @Override
            protected void onSizeChange(int size) {
                super.onSizeChange(size);
                int visibility = smHomeShimmer.getVisibility();
                // The empty layout is revealed only while the shimmer is hidden; "" lets showProgress display it.
                if (size == 0 && visibility != View.VISIBLE) {
                    showProgress(false, false, "");
                }
            }
        });
    }

    /**
     * The host performs the accept. The full-screen bar (not the shimmer) is shown with msg null
     * and stays until the host calls updateData or stopProgress.
     */
    private void acceptOrder(int orderId) {
        Log.d(TAG, "acceptOrder: " + orderId);
        statusChangeInterface.onStatusChange(orderId, ChangeOrderStatus.CHANGE_ORDER_ACCEPT, "");
        showProgress(true, false, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialization();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_new_order, container, false);
        unbinder = ButterKnife.bind(this, v);
        viewInitialization();
        return v;
    }

    private void viewInitialization() {
        showProgress(true, true, null);
        // The switch listener is attached here, before onResume sets the switch from preferences.
        // That later setChecked can therefore fire the listener and send the status to the server.
        changeStoreStatus();
        prepareForOrders();
        statusChangeInterface.onTabVisible(this);
        sfNewOrder.setOnRefreshListener(() -> statusChangeInterface.onOrderRefreshed());
    }

    private void prepareForOrders() {
        rvNewOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNewOrders.setAdapter(adapterMaintainOrders);
        // Asks the adapter to redraw after it is attached.
        adapterMaintainOrders.notifyDataSetChanged();
    }

    private void changeStoreStatus() {
        // Runs on every checked-state change, whether made by the user or by setChecked in
        // updateProviderInfo.
        switchStoreStatus.setOnCheckedChangeListener((compoundButton, isOnline) -> {
            changeStoreStatus(isOnline);
        });
    }

    /**
     * The switch colors and label change at once, before the server replies. The stored status
     * changes only in a successful reply, so after a failure or no connection the UI can differ
     * from the preference.
     */
    private void changeStoreStatus(boolean isOnline) {
        int providerId = MyApp.myPref.getproviderId();
        String accessToken = MyApp.myPref.getAccessToken();
        if (isOnline) {
            switchStoreStatus.setBackground(switchStoreStatus.getResources().getDrawable(R.drawable.switch_bg_green_fill));
            switchStoreStatus.getTrackDrawable().setColorFilter(switchStoreStatus.getResources()
                    .getColor(R.color.colorAccept), PorterDuff.Mode.SRC_IN);
            tvStoreStatus.setText(getString(R.string.online));
            tvStoreStatus.setTextColor(tvStoreStatus.getResources().getColor(R.color.colorAccept));
            Log.d(TAG, "changeStoreStatus: " + providerId);
            // The server receives 1 for online and 0 for offline; the same int is stored on
            // success.
            sendData(providerId, accessToken, 1);
        } else {
            switchStoreStatus.setBackground(switchStoreStatus.getResources().getDrawable(R.drawable.switch_bg_gray_fill));
            switchStoreStatus.getTrackDrawable().setColorFilter(switchStoreStatus.getResources()
                    .getColor(R.color.colorMainBackground), PorterDuff.Mode.SRC_IN);
            tvStoreStatus.setText(getString(R.string.offline));
            tvStoreStatus.setTextColor(tvStoreStatus.getResources().getColor(R.color.colorReject));
            sendData(providerId, accessToken, 0);
        }
    }

    private void sendData(int providerId, String accessToken, int onlineStatus) {
        // Without a connection no request is made; only the "no internet" snack bar is shown.
        if (CommonUtil.isInternetConnected(getActivity())) {
            ApiClient.getApiInterface().currentStatusResponse(providerId, accessToken, onlineStatus)
                    .enqueue(new Callback<CurrentStatusResponse>() {
                        @Override
                        public void onResponse(Call<CurrentStatusResponse> call, Response<CurrentStatusResponse> response) {
                            Log.d(TAG, "onResponse: " + response);
                            // A reply after the screen has gone has nowhere to show; home reloads
                            // the stored status when it opens again.
                            if (!isAdded()) {
                                return;
                            }
                            if (response.isSuccessful()) {
                                CurrentStatusResponse curresp = response.body();
                                if (curresp != null) {
                                    Log.d(TAG, "body : " + curresp);
                                    int status = curresp.getStatus();
                                    int messageCode = curresp.getMessageCode();
                                    String apiMsg = CommonUtil.getApiMsg(getActivity(), messageCode);
                                    // A status of 2 ends handling silently: no message is shown
                                    // and no status is stored.
                                    if (status == 2) {
                                        return;
                                    }
                                    // When CommonUtil.apiStatus returns false, the message mapped
                                    // from messageCode is shown; otherwise the new status is
                                    // saved.
                                    if (!CommonUtil.apiStatus(getActivity(), status, apiMsg, true)) {
                                        snackBarToastShow(apiMsg);
                                    } else {
                                        MyApp.myPref.setproviderCurrentStatus(onlineStatus);
                                    }
                                } else {
                                    snackBarToastShow(getString(R.string.api_fail_error));
                                }
                            } else {
                                snackBarToastShow(getString(R.string.api_fail_error));
                            }
                        }

                        @Override
                        public void onFailure(Call<CurrentStatusResponse> call, Throwable t) {
                            // isAdded guards getString, which throws when the fragment is no
                            // longer attached.
                            if (isAdded()) snackBarToastShow(getString(R.string.api_fail_error));
                        }
                    });
        } else {
            snackBarToastShow(getString(R.string.no_internet));
        }
    }

    /**
     * Snack bars are anchored to the store-status label, so they need the view to be bound.
     */
    private void snackBarToastShow(String msg) {
        CommonUtil.snackBarToast(tvStoreStatus, msg);
    }


    /**
     * Works like the list update in the completed tab, but also refreshes the profile card, which
     * re-applies the stored online status to the switch.
     */
    public void updateData(List<Orders> orders) {
        Log.d(TAG, "updateData: " + adapterMaintainOrders);
        if (adapterMaintainOrders != null && orders != null) {
            this.ordersList = orders;
            adapterMaintainOrders.updateData(orders);
            showProgress(false, false, null);
            updateProviderInfo();
        }
    }

    /**
     * Hides all loaders with msg "", so the empty layout appears if the stored list is empty.
     */
    public void stopProgress() {
        showProgress(false, false, "");
    }

    /**
     * Reads the name, radius, image, package list and online status from MyApp.myPref. Only two
     * views are null-checked; the other bound views are set and cleared together with them.
     */
    private void updateProviderInfo() {
        adapterMaintainOrders.notifyDataSetChanged();
        String serviceImage = MyApp.myPref.getProfileImage();
        int providerStatus = MyApp.myPref.getproviderCurrentStatus();
        if (tv_servicesName != null && provider_profile_img != null) {
            tv_providerName.setText(MyApp.myPref.getproviderName());
            // The stored radius is shown with a " Km" suffix.
            tv_service_distance.setText(MyApp.myPref.getserviceRadius() + " Km");
            // When no image is stored, no load is started and the view keeps its current image.
            if (!TextUtils.isEmpty(serviceImage)) {
                // resize(500, 0) sets the width to 500 px, and Picasso computes the height to keep
                // the aspect ratio; the default drawable is shown while loading and on error.
                Picasso.get().load(serviceImage)
                        .resize(500, 0)
                        .error(R.drawable.default_service_provider_img)
                        .placeholder(R.drawable.default_service_provider_img)
                        .into(provider_profile_img);
            }
            tv_servicesName.setText(MyApp.myPref.getPackageList());
            // setChecked notifies the listener only when the state actually changes. For example,
            // a stored status of 1 with the switch off turns it on and sends 1 to the server
            // again.
            switchStoreStatus.setChecked(providerStatus == 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + requestCode + "," + resultCode + "," + data);
        if (data != null) {
            // The "OrderList" extra must be a HomeResponse, or the cast below throws
            // ClassCastException.
            Serializable serializableExtra = data.getSerializableExtra("OrderList");
            Log.d(TAG, "onActivityResult: " + serializableExtra);
            if (serializableExtra != null) {
                HomeResponse homeResponse = (HomeResponse) serializableExtra;
                statusChangeInterface.onOrderListChange(homeResponse);
            }
        }
    }

    /**
     * Works like the completed tab's version, except that it always calls setRefreshing(false).
     * With false and msg non-null and an empty list, the empty layout appears 100 ms after
     * everything is hidden; with msg null it stays hidden.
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
                rl_progressbar_full.setVisibility(View.VISIBLE);
            }
        } else {
            if (sfNewOrder != null && smHomeShimmer != null && rl_progressbar_full != null && llLayoutEmptyRecord != null) {
                sfNewOrder.setRefreshing(false);
                smHomeShimmer.stopShimmer();
                smHomeShimmer.setVisibility(View.GONE);
                rl_progressbar_full.setVisibility(View.GONE);
                llLayoutEmptyRecord.setVisibility(View.GONE);
                if (msg != null && ordersList.size() == 0) {
                    new Handler().postDelayed(() -> llLayoutEmptyRecord.setVisibility(View.VISIBLE), 100);
                }
            }
        }
    }

    /**
     * Every button click closes the dialog. The reject is sent only when OK is clicked with a
     * non-empty reason, so OK with a blank reason just dismisses it.
     */
    private void showRejectDialog(int orderId) {
        simpleDialog.setTitle(getActivity().getString(R.string.reject_order))
                .setMessage(getString(R.string.sure_to_reject))
                .setPositiveButton(getString(R.string.ok))
                .setInputFiled(getString(R.string.enter_reason))
                .setButtonClickListener((isOkayClicked, reason) -> {
                    if (!TextUtils.isEmpty(reason) && isOkayClicked) {
                        rejectOrder(orderId, reason);
                    }
                    simpleDialog.show(false);
                })
                .setNegativeButton(getString(R.string.cancel))
                .show(true);
    }

    /**
     * The reason is passed to the host with the reject, and the full-screen bar stays until the
     * host calls updateData or stopProgress.
     */
    private void rejectOrder(int orderId, String reason) {
        Log.d(TAG, "rejectOrder: " + reason);
        statusChangeInterface.onStatusChange(orderId, ChangeOrderStatus.CHANGE_ORDER_REJECT, reason);
        showProgress(true, false, null);
    }
}
