/*
 * Shows a provider's orders in a RecyclerView, with every row styled for one OrderStatus filter
 * fixed at construction. onBindViewHolder first sets the action buttons through setFilter and its
 * helpers, then fills the row's text from the Orders at that position, formatting the service date
 * for the app's language. Taps on the view, reject and process buttons go to the ItemClick
 * callback with the row's layout position. getItemCount also reports the row count through
 * onSizeChange each time it runs. updateData replaces the whole list and redraws every row.
 */
package com.valroto.massage.provider.adapters;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.models.home_response.Orders;
import com.valroto.massage.provider.util.CommonUtil;
import com.valroto.massage.provider.util.OrderStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdapterMaintainOrders extends RecyclerView.Adapter<AdapterMaintainOrders.OrderHolder> {
    private static final String TAG = "AdapterMaintainOrders";
    /**
     * Backing list, swapped wholesale by updateData; it may become null, which getItemCount counts
     * as zero rows.
     */
    List<Orders> orders = new ArrayList<>();
    /**
     * Receives button taps and size changes; while it is null, taps are ignored.
     */
    private ItemClick itemClick;
    /**
     * Assigned only in the constructor; it picks each row's button style and, when holders are
     * created, whether the process button gets a listener.
     */
    private OrderStatus filter;
    /**
     * The three formatters are rebuilt on each bind for the current language and shared by all
     * rows; they hold whatever the last bind left.
     */
    private SimpleDateFormat formatterDate;
    private SimpleDateFormat formatterTime;
    private SimpleDateFormat sdf;

    public AdapterMaintainOrders(OrderStatus filter) {
        this.filter = filter;
    }

    /**
     * Callers extend this class: orderReject and onSizeChange default to doing nothing, so only
     * onProcessOrder and onViewOrder must be written.
     */
    public static abstract class ItemClick implements ItemClickInterface {
        protected void orderReject(int pos) {
        }

        protected void onSizeChange(int size) {
        }
    }

    @NonNull
    @Override
    public AdapterMaintainOrders.OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the row's layout params resolve,
        // while RecyclerView adds the view itself.
        View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_ordered_item, parent, false);
        return new OrderHolder(cell);

    }

    @Override
    public void onBindViewHolder(@NonNull AdapterMaintainOrders.OrderHolder holder, int position) {

        // The filter styling runs before the list null check; for PROCESSING it reads the order at
        // the holder's layout position rather than the position argument.
        setFilter(holder);

        if (orders != null) {
            String customerName = orders.get(position).getCustomerName();
            int customerGender = orders.get(position).getCustomerGender();
            double totalPrice = orders.get(position).getTotalPay();

            long orderNo = orders.get(position).getOrderNo();

            String serviceCatName = orders.get(position).getServiceCatName();
            int orderId = orders.get(position).getOrderId();
            String packageNames = orders.get(position).getOrderPackageList();
            int orderType = orders.get(position).getOrderType();
            int orderStatus = orders.get(position).getOrderStatus();

            Date date = null;
            // The date is parsed only for the language codes "en" and "es"; for any other code it
            // stays null, so both date strings come out empty.
            if (MyApp.myPref.getLanguageCode().equalsIgnoreCase("en")) {
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
                formatterDate = new SimpleDateFormat("EEE dd-MMM, yyyy", new Locale("en"));
                formatterTime = new SimpleDateFormat("hh:mm aa", new Locale("en"));
                // A parse failure, including a null date string, is printed and leaves date null.
                try {
                    date = sdf.parse(orders.get(position).getProviderServiceDate());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (MyApp.myPref.getLanguageCode().equalsIgnoreCase("es")) {
                    sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("es"));
                    formatterDate = new SimpleDateFormat("EEE dd-MMM, yyyy", new Locale("es"));
                    formatterTime = new SimpleDateFormat("hh:mm aa", new Locale("es"));
                    try {
                        date = sdf.parse(orders.get(position).getProviderServiceDate());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            // A date that was missing or did not parse gives empty text.
            String formattedDate = date == null ? "" : formatterDate.format(date);
            String formattedTime = date == null ? "" : formatterTime.format(date);
            // The label defaults to "now"; orderType 1 switches it to "schedule" and shows the
            // schedule line, and any other value hides that line, which recycled rows need.
            String orderTypeString = holder.tvOrderTime.getResources().getString(R.string.now);

            if (orderType == 1) {
                orderTypeString = holder.tvOrderTime.getResources().getString(R.string.schedule);
                holder.tvScheduleOrder.setVisibility(View.VISIBLE);
                // The date and time are joined with " / "; when date is null this reads "Schedule
                // Order :  / ".
                holder.tvScheduleOrder.setText("Schedule Order : " + formattedDate + " / " + formattedTime);
            } else {
                holder.tvScheduleOrder.setVisibility(View.GONE);
            }

            holder.tvOrderTime.setText(orderTypeString);
            holder.tvOrderCustomerName.setText(customerName);
            holder.tvOrderAmount.setText(CommonUtil.getValueWithCurrency(totalPrice));
            // The visible id is the order number, not orderId.
            holder.tvOrderId.setText(String.valueOf(orderNo));
            holder.tvOrderServiceType.setText(serviceCatName);
            holder.tvOrderNames.setText(packageNames);
            // The gender is only logged; imgGender is left as the layout or a recycled row left
            // it.
            Log.d(TAG, "onBindViewHolder: " + customerGender);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows; onSizeChange fires on every call, so the callback has
        // to cope with repeated identical counts.
        int count = (orders != null) ? orders.size() : 0;
        if (itemClick != null) {
            itemClick.onSizeChange(count);
        }

        return count;
    }

    /**
     * The filter holds one value, so at most one branch runs; any other filter leaves the buttons
     * as the layout or a recycled row set them.
     */
    private void setFilter(OrderHolder holder) {
        if (filter == OrderStatus.NEW) {
            newOrder(holder);
            Log.d(TAG, "setFilter: " + OrderStatus.NEW);
        }
        if (filter == OrderStatus.ACCEPTED) {
            acceptedOrder(holder);
            Log.d(TAG, "setFilter: " + OrderStatus.ACCEPTED);
        }
        if (filter == OrderStatus.PROCESSING) {
            processingOrder(holder);
            Log.d(TAG, "setFilter: " + OrderStatus.PROCESSING);
        }
        if (filter == OrderStatus.COMPLETED) {
            completedOrder(holder);
        }
    }

    public void setItemClickListener(AdapterMaintainOrders.ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * The caller's list is kept by reference, and notifyDataSetChanged makes RecyclerView rebind
     * every visible row.
     */
    public void updateData(List<Orders> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so it reads the adapter's filter and itemClick directly.
     */
    public class OrderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_order_customerName)
        TextView tvOrderCustomerName;
        @BindView(R.id.tv_order_amount)
        TextView tvOrderAmount;
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_names)
        TextView tvOrderNames;
        @BindView(R.id.tv_order_view)
        TextView tvOrderView;
        @BindView(R.id.tv_order_reject)
        TextView tvOrderReject;
        @BindView(R.id.tv_order_process)
        TextView tvOrderProcess;
        @BindView(R.id.tv_order_serviceType)
        TextView tvOrderServiceType;
        @BindView(R.id.tv_schedule_order)
        TextView tvScheduleOrder;
        @BindView(R.id.img_male_female)
        ImageView imgGender;

        public OrderHolder(@NonNull View cell) {
            super(cell);
            // Binding has to come before the listeners are set, because the view fields are null
            // until then.
            ButterKnife.bind(this, cell);
            tvOrderView.setOnClickListener(this::onClick);
            tvOrderReject.setOnClickListener(this::onClick);
            // Under the COMPLETED filter, the process button gets no listener, so tapping it does
            // nothing; the filter is read once, when the holder is created.
            if (filter != OrderStatus.COMPLETED) {
                tvOrderProcess.setOnClickListener(this::onClick);
            }

        }

        @Override
        public void onClick(View v) {
            if (itemClick != null) {

                // The process branch can be reached only when its listener was set, which means a
                // filter other than COMPLETED.
                switch (v.getId()) {
                    case R.id.tv_order_view:
                        itemClick.onViewOrder(getLayoutPosition());
                        break;
                    case R.id.tv_order_reject:
                        itemClick.orderReject(getLayoutPosition());
                        break;
                    case R.id.tv_order_process:
                        Log.d(TAG, "onClick: " + getLayoutPosition());
                        itemClick.onProcessOrder(getLayoutPosition());
                        break;
                }
            }
        }
    }

    /**
     * The two callbacks every ItemClick subclass must implement.
     */
    public interface ItemClickInterface {

        void onProcessOrder(int position);

        void onViewOrder(int position);

    }

    OrderStatus orderStatus;


    /**
     * NEW rows get the accept label on a green background.
     */
    private void newOrder(AdapterMaintainOrders.OrderHolder holder) {
        holder.tvOrderProcess.setText(holder.tvOrderProcess.getResources().getString(R.string.accept));
        holder.tvOrderProcess.setBackground(holder.tvOrderProcess.getResources().getDrawable(R.drawable.main_top_left_green_fill_bg_8));

    }

    /**
     * ACCEPTED rows hide reject, and the process button reads "go to customer".
     */
    private void acceptedOrder(AdapterMaintainOrders.OrderHolder holder) {
        holder.tvOrderReject.setVisibility(View.GONE);
        holder.tvOrderProcess.setText(holder.tvOrderProcess.getResources().getString(R.string.goto_customer));
    }

    /**
     * Hides reject first, then labels the process button by the order's raw status: 7 gives "start
     * work", 8 gives "complete", and any other code gives the arrived layout.
     */
    private void processingOrder(OrderHolder holder) {
        holder.tvOrderReject.setVisibility(View.GONE);

        int pos = holder.getLayoutPosition();

        OrderStatus orderStatus = getOrderStatus(orders.get(pos).getOrderStatus());
        Log.d(TAG, "processingOrder: " + orderStatus);

        if (orderStatus == OrderStatus.PROCESSING_ARRIVED) {

            // On arrival, the reject view is shown again and restyled as a get-direction button
            // with a navigation icon, while process reads "arrived".
            holder.tvOrderReject.setVisibility(View.VISIBLE);

            ConstraintLayout.LayoutParams paramsReject = (ConstraintLayout.LayoutParams) holder.tvOrderReject.getLayoutParams();
            ConstraintLayout.LayoutParams paramsAccept = (ConstraintLayout.LayoutParams) holder.tvOrderProcess.getLayoutParams();

            // Weights of 5 and 2.5 give the reject view twice the process view's share of the
            // width.
            paramsReject.horizontalWeight = 5f;
            paramsAccept.horizontalWeight = 2.5f;

            holder.tvOrderReject.setLayoutParams(paramsReject);
            holder.tvOrderProcess.setLayoutParams(paramsAccept);

            holder.tvOrderReject.setBackground(holder.tvOrderReject.getResources().getDrawable(R.drawable.main_top_left_primary_border_bg_8));
            holder.tvOrderReject.setText(holder.tvOrderReject.getResources().getString(R.string.get_direction));
            holder.tvOrderReject.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_navigation, 0, 0, 0);
            // Padding is in pixels, on the left side only.
            holder.tvOrderReject.setPadding(10, 0, 0, 0);
            holder.tvOrderReject.setGravity(Gravity.CENTER);
            holder.tvOrderReject.setTextColor(holder.tvOrderReject.getResources().getColor(R.color.colorText));
            holder.tvOrderProcess.setText(holder.tvOrderProcess.getResources().getString(R.string.arrived));

        }

        if (orderStatus == OrderStatus.PROCESSING_START_WORK) {
            holder.tvOrderProcess.setText(holder.tvOrderProcess.getResources().getString(R.string.start_work));
        }
        if (orderStatus == OrderStatus.COMPLETED) {
            holder.tvOrderProcess.setText(holder.tvOrderProcess.getResources().getString(R.string.complete));
        }
    }

    /**
     * COMPLETED rows hide reject and show a plain "completed" label in the primary color, with no
     * background.
     */
    private void completedOrder(OrderHolder holder) {
        holder.tvOrderReject.setVisibility(View.GONE);
        holder.tvOrderProcess.setText(holder.tvOrderProcess.getResources().getString(R.string.completed));
        holder.tvOrderProcess.setTextColor(holder.tvOrderProcess.getResources().getColor(R.color.colorPrimary));
        holder.tvOrderProcess.setBackground(null);

    }

    // Maps the raw status code to the processing step; any code other than 7 or 8 counts as "arrived"
    private OrderStatus getOrderStatus(int orderStatus) {
        // Starts as arrived and only codes 7 and 8 change it, so unknown codes also show the
        // arrived layout.
        OrderStatus processingStep = OrderStatus.PROCESSING_ARRIVED;

        switch (orderStatus) {
            case 7:
                processingStep = OrderStatus.PROCESSING_START_WORK;
                break;
            case 8:
                processingStep = OrderStatus.COMPLETED;
                break;
        }
        return processingStep;
    }
}
