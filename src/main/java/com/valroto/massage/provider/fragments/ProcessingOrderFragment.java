/*
 * Shows the provider's orders that are in progress in a swipe-to-refresh list and lets each row
 * move its order to the next status. The host activity must implement FragmentPassData: the
 * fragment tells it when the tab is visible or refreshed and when a status change or a new order
 * list is needed. The host sends orders back through updateData or ends loading through
 * stopProgress. showProgress switches between the shimmer, the full-screen progress bar, the list
 * and the empty layout. The orders field must match the adapter's rows, because the click
 * callbacks index it by position.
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

public class ProcessingOrderFragment extends Fragment {

  String TAG = "ProcessingOrderFragment";
  @BindView(R.id.sm_home_shimmer)
  ShimmerFrameLayout smHomeShimmer;
  @BindView(R.id.ll_layout_emptyRecord)
  LinearLayout llLayoutEmptyRecord;
  @BindView(R.id.rv_processingOrders)
  RecyclerView rvProcessingOrders;
  @BindView(R.id.rl_progressbar_full)
  RelativeLayout rlProgressbarFull;
  @BindView(R.id.sf_processingOrder)
  SwipeRefreshLayout sfProcessingOrder;

  /**
   * The list last handed to the adapter; click callbacks read it by adapter position, so it must
   * be replaced together with the adapter data.
   */
  private List<Orders> orders;
  private AdapterMaintainOrders adapterMaintainOrders;
  Unbinder unbinder;
  FragmentPassData statusChangeInterface;
  int order_id;
  /**
   * Request code passed when opening ViewOrderActivity.
   */
  private static final int PROCESSING_ACTION_CODE = 103;
  /**
   * One Bundle reused for every view-order click; each click overwrites the same three keys before
   * the bundle is sent.
   */
  Bundle bundle;
  OrderStatus processing_satus;



  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // This makes sure that the container activity has implemented
    // the callback interface. If not, it throws an exception
    try {
      statusChangeInterface = (FragmentPassData) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString()
          + " must implement FragmentPassData");
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The adapter and its listener are built here, so they already exist when onCreateView binds
    // the RecyclerView, and they are kept when only the view is recreated.
    initialization();
  }

  private void initialization() {
    bundle = new Bundle();
    orders = new ArrayList<>();
    adapterMaintainOrders =
        new AdapterMaintainOrders(OrderStatus.PROCESSING);
    adapterMaintainOrders.setItemClickListener(new AdapterMaintainOrders.ItemClick() {
      @Override
      public void onViewOrder(int position) {
        order_id = orders.get(position).getOrderId();
        Intent viewOrderPage = new Intent(getActivity(), ViewOrderActivity.class);
        // The detail screen opens with the arrived status and with permission to perform actions;
        // its result comes back in onActivityResult.
        bundle.putInt("order_id", order_id);
        bundle.putBoolean("OrderPerformAction", true);
        bundle.putSerializable("OrderStatus", OrderStatus.PROCESSING_ARRIVED);
        viewOrderPage.putExtra("orderDetailsData", bundle);
        startActivityForResult(viewOrderPage, PROCESSING_ACTION_CODE);
      }

      @Override
      public void onProcessOrder(int position) {
        /*Update Processing order */
        if (orders != null) {
          order_id = orders.get(position).getOrderId();
          // The order's current status chooses the next one through getUpdateStatus, and the host
          // performs the change, with an empty string as the third argument.
          int orderStatus = orders.get(position).getOrderStatus();
          Log.d(TAG, "onProcessOrder: " + orderStatus);
          /*Move the processing order to its next status*/
          statusChangeInterface.onStatusChange(order_id,
              getUpdateStatus(orderStatus), "");
        }
      }

      @Override
      protected void onSizeChange(int size) {
        super.onSizeChange(size);
        int visibility = smHomeShimmer.getVisibility();
        Log.d(TAG, "onSizeChange: " + size);
        Log.d(TAG, "onSizeChange: " + visibility);
        // Acts only when the list has become empty and the shimmer is not showing the first load;
        // the non-null message makes showProgress reveal the empty layout.
        if (size == 0 && visibility != View.VISIBLE) {
          /*Hide the Shimmer and Progress*/
          showProgress(false, false, "");
        }
      }

      @Override
      protected void orderReject(int position) {
        super.orderReject(position);
        if(getActivity() !=null)
        {
          // Despite the callback name, this passes the order's latLong string to
          // CommonUtil.navigateRunningRide, and only while the fragment is attached to an
          // activity.
          String latLong = orders.get(position).getLatLong();
          CommonUtil.navigateRunningRide(getActivity(),latLong);
        }
      }
    });
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_processing_order, container, false);
    // Binding must come before viewInitialization, which uses the bound views.
    unbinder = ButterKnife.bind(this, view);
    viewInitialization();
    return view;
  }

  private void viewInitialization()
  {
    // The first load shows the shimmer; it stays until updateData, stopProgress or an emptied list
    // hides it.
    showProgress(true, true, null);
    prepareForOrders();
    // Tells the host that this tab is showing and passes the fragment itself.
    statusChangeInterface.onTabVisible(this);
    sfProcessingOrder.setOnRefreshListener(
        () -> {
          // A pull to refresh only asks the host; the spinner stops the next time showProgress
          // runs with false.
          statusChangeInterface.onOrderRefreshed();
        }
    );
  }

  /*Prepare the RecyclerView*/
  private void prepareForOrders() {
    rvProcessingOrders.setLayoutManager(
        new LinearLayoutManager(getActivity()));
    rvProcessingOrders.setAdapter(adapterMaintainOrders);
  }

  public void updateData(List<Orders> ordersData) {
    // A null list, or an adapter that does not exist yet, leaves everything as it was, including
    // any progress display.
    if (adapterMaintainOrders != null && ordersData != null) {
      orders = ordersData;
      // The null message hides progress without showing the empty layout, even when the list is
      // empty; onSizeChange or stopProgress shows it instead.
      adapterMaintainOrders.updateData(ordersData);
      /*Hide the Shimmer and Progress*/
      showProgress(false, false, null);
    }
  }

  public void stopProgress(){
    /*Hide the Shimmer and Progress*/
    showProgress(false, false, "");
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Log.d(TAG, "onActivityResult: " + requestCode + "," + resultCode + "," + data);
    // Any result that carries an OrderList extra is forwarded to the host, whatever the request or
    // result code.
    if (data != null) {
      Serializable serializableExtra =
          data.getSerializableExtra("OrderList");
      Log.d(TAG, "onActivityResult: " + serializableExtra);
      if (serializableExtra != null) {
        HomeResponse homeResponse = (HomeResponse) serializableExtra;
        Log.d(TAG, "onActivityResult: " + homeResponse);
        statusChangeInterface.onOrderListChange(homeResponse);
      }
    }
  }

  /*Show or hide the Shimmer and ProgressBar*/
  private void showProgress(boolean showProgressBar, boolean isFirstTime, String mes) {
    Log.d(TAG, "showProgress: " + showProgressBar);
    Log.d(TAG, "showProgress: " + isFirstTime);
    Log.d(TAG, "showProgress: " + mes);
    // When showing: isFirstTime true starts the shimmer, and isFirstTime false shows the
    // full-screen progress bar.
    if (showProgressBar) {
      if (isFirstTime) {
        /*Start Shimmer*/
        smHomeShimmer.startShimmer();
        smHomeShimmer.setVisibility(View.VISIBLE);
      } else {
        /*Show Progress Bar*/
        rlProgressbarFull.setVisibility(View.VISIBLE);
      }
    } else {
      // Hiding touches the views only while all four bound fields are set, so a call before
      // binding or after the fields are cleared does nothing.
      if (sfProcessingOrder != null && smHomeShimmer != null && rlProgressbarFull != null &&
          llLayoutEmptyRecord != null) {
        /*Stop Shimmer*/
        smHomeShimmer.stopShimmer();
        smHomeShimmer.setVisibility(View.GONE);
        /*Hide Progress Bar*/
        rlProgressbarFull.setVisibility(View.GONE);
        llLayoutEmptyRecord.setVisibility(View.GONE);
        if (sfProcessingOrder.isRefreshing())
          sfProcessingOrder.setRefreshing(false);
        // Any non-null mes, even an empty one, triggers the empty check: with no orders, the empty
        // layout is made visible 10 ms later on the calling thread's looper, after being set to
        // GONE just above.
        if (mes != null) {
          if (orders.size() == 0)
            new Handler().postDelayed(() -> llLayoutEmptyRecord.setVisibility(View.VISIBLE), 10);
        }
      }
    }
  }

  private int getUpdateStatus(int previousStatus) {
    // Any status other than the three handled below falls back to ONGOING_ORDER. For example,
    // ONGOING_ORDER gives ARRIVED_ORDER, and CHANGE_ORDER_START_PROCESSING gives
    // CHANGE_ORDER_COMPLETED.
    int update_status = ChangeOrderStatus.ONGOING_ORDER;
    switch (previousStatus) {
      case ChangeOrderStatus.ONGOING_ORDER:
        update_status = ChangeOrderStatus.ARRIVED_ORDER;
        break;
      case ChangeOrderStatus.ARRIVED_ORDER:
        update_status = ChangeOrderStatus.CHANGE_ORDER_START_PROCESSING;
        break;
      case ChangeOrderStatus.CHANGE_ORDER_START_PROCESSING:
        update_status = ChangeOrderStatus.CHANGE_ORDER_COMPLETED;
        break;
      default:
        break;
    }
    return update_status;
  }
}
