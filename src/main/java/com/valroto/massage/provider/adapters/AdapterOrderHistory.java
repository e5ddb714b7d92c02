/*
 * Lists past orders in a RecyclerView, each row showing customer, amount, order number, service
 * type and packages, plus a status badge. CommonUtil.checkOrderStatus maps the order's raw status
 * code to an OrderStatus; setFilter picks the badge's tint, icon and label from it, and for
 * COMPLETED also from the payment status, then changeStatus applies them. A tap anywhere on a row
 * reports its layout position through ItemClickInterface.onViewOrder. The list comes from the
 * constructor or updateData.
 */
package com.valroto.massage.provider.adapters;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valroto.massage.provider.R;
import com.valroto.massage.provider.models.order_history.OrderHistoryItem;
import com.valroto.massage.provider.util.CommonUtil;
import com.valroto.massage.provider.util.OrderStatus;

import java.util.List;

public class AdapterOrderHistory extends RecyclerView.Adapter<AdapterOrderHistory.OrderHolder> {
    OrderStatus filter;
    /**
     * Kept by reference; getItemCount calls size on it, so it has to be set before RecyclerView
     * asks for rows.
     */
    List<OrderHistoryItem> orderHistory;
    private ItemClickInterface orderClickListener;

    /**
     * Leaves the list null, so updateData must run before the adapter is counted, or getItemCount
     * throws NullPointerException.
     */
    public AdapterOrderHistory() {

    }

    public AdapterOrderHistory(List<OrderHistoryItem> orderHistory) {
        this.orderHistory = orderHistory;
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_order_history_item, parent, false);
        return new OrderHolder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        if (holder != null) {
            holder.tvOrderCustomerName.setText(orderHistory.get(position).getCustomerName());
            // The amount is formatted with its currency by CommonUtil.
            holder.tvOrderAmount.setText(CommonUtil.getValueWithCurrency(orderHistory.get(position).getTotalAmount()));
            holder.tvOrderId.setText(String.valueOf(orderHistory.get(position).getOrderNo()));
            holder.tvorderserviceType.setText(orderHistory.get(position).getServiceCatName());
            holder.tvOrderNames.setText(orderHistory.get(position).getOrderPackageList());

            // The payment status affects the badge only when the mapped status is COMPLETED.
            int orderStatus = orderHistory.get(position).getOrderStatus();
            int orderPaymentStatus = orderHistory.get(position).getOrderPaymentStatus();

            setFilter(holder, CommonUtil.checkOrderStatus(orderStatus), orderPaymentStatus);
        }
    }

    @Override
    public int getItemCount() {
        return orderHistory.size();
    }

    /**
     * Switching on a null status throws NullPointerException; a status with no case leaves the
     * badge as the layout or a recycled row set it.
     */
    private void setFilter(AdapterOrderHistory.OrderHolder holder, OrderStatus orderStatus, int paymentStatus) {
        Resources resources = holder.tvOrderNames.getResources();
        int bgColor;
        int statusIcon;
        String status;

        // Accepted, new and the processing stages share the yellow tint; only the icon and label
        // vary.
        switch (orderStatus) {
            case ACCEPTED:
            case SCHEDULE_ACCEPTED:
                bgColor = resources.getColor(R.color.colorYellow);
                statusIcon = R.drawable.ic_accept_order;
                status = resources.getString(R.string.order_Accepted);
                changeStatus(holder, bgColor, statusIcon, status);
                break;
            case NEW:
                bgColor = resources.getColor(R.color.colorYellow);
                statusIcon = R.drawable.ic_new_order;
                status = resources.getString(R.string.New_Order);
                changeStatus(holder, bgColor, statusIcon, status);
                break;
            case PROCESSING:
                bgColor = resources.getColor(R.color.colorYellow);
                statusIcon = R.drawable.ic_processing_order;
                status = resources.getString(R.string.order_Processing);
                changeStatus(holder, bgColor, statusIcon, status);
                break;
            case COMPLETED:
                // A completed order still shows as processing until it has been paid
                if (paymentStatus == 1) {
                    bgColor = resources.getColor(R.color.colorGreen);
                    statusIcon = R.drawable.ic_accept_order;
                    status = resources.getString(R.string.complete);
                    changeStatus(holder, bgColor, statusIcon, status);
                } else {
                    bgColor = resources.getColor(R.color.colorYellow);
                    statusIcon = R.drawable.ic_processing_order;
                    status = resources.getString(R.string.order_Processing);
                    changeStatus(holder, bgColor, statusIcon, status);
                }

                break;

            case REJECTED:
                bgColor = resources.getColor(R.color.colorReject);
                statusIcon = R.drawable.ic_cancel_order;
                status = resources.getString(R.string.rejected);
                changeStatus(holder, bgColor, statusIcon, status);
                break;
            // CANCEL shows the same reject color, icon and "rejected" label as REJECTED.
            case CANCEL:
                bgColor = resources.getColor(R.color.colorReject);
                statusIcon = R.drawable.ic_cancel_order;
                status = resources.getString(R.string.rejected);
                changeStatus(holder, bgColor, statusIcon, status);
                break;
            case PROCESSING_START_WORK:
                bgColor = resources.getColor(R.color.colorYellow);
                statusIcon = R.drawable.ic_processing_order;
                status = resources.getString(R.string.order_Processing);
                changeStatus(holder, bgColor, statusIcon, status);
                break;
            case PROCESSING_ARRIVED:
                bgColor = resources.getColor(R.color.colorYellow);
                statusIcon = R.drawable.ic_processing_order;
                status = resources.getString(R.string.order_Processing);
                changeStatus(holder, bgColor, statusIcon, status);
                break;
        }


    }

    private void changeStatus(OrderHolder holder, int bgColor, int statusIcon, String status) {

        // SRC_IN replaces the background's colors with bgColor while keeping its shape's
        // transparency.
        holder.llOrderHistoryStatus.getBackground().setColorFilter(new PorterDuffColorFilter(bgColor, PorterDuff.Mode.SRC_IN));

        // The icon and label are set on every bind, so a recycled row never keeps the previous
        // order's status.
        holder.ivViewOrderStatus.setImageResource(statusIcon);
        holder.tvviewOrderStatus.setText(status);
    }

    /**
     * While it is null, row taps are ignored.
     */
    public void setOrderClickListener(ItemClickInterface orderClickListener) {
        this.orderClickListener = orderClickListener;
    }

    /**
     * Replaces the list reference and rebinds every visible row.
     */
    public void updateData(List<OrderHistoryItem> orderHistoryItemList) {
        this.orderHistory = orderHistoryItemList;
        notifyDataSetChanged();
    }

    public class OrderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_order_customerName)
        TextView tvOrderCustomerName;
        @BindView(R.id.tv_order_amount)
        TextView tvOrderAmount;
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_order_names)
        TextView tvOrderNames;
        @BindView(R.id.tv_order_serviceType)
        TextView tvorderserviceType;
        @BindView(R.id.tv_viewOrderStatus)
        TextView tvviewOrderStatus;
        @BindView(R.id.ll_orderHistoryStatus)
        LinearLayout llOrderHistoryStatus;
        @BindView(R.id.iv_viewOrderStatus)
        ImageView ivViewOrderStatus;

        public OrderHolder(@NonNull View cell) {
            super(cell);
            ButterKnife.bind(this, cell);
            // The listener sits on the whole row view, so a tap anywhere opens the order.
            cell.setOnClickListener(this::onClick);

        }

        @Override
        public void onClick(View v) {
            if (orderClickListener != null) {
                orderClickListener.onViewOrder(getLayoutPosition());
            }
        }
    }

    /**
     * Callers implement this to learn which row was tapped.
     */
    public interface ItemClickInterface {

        void onViewOrder(int position);

    }
}
