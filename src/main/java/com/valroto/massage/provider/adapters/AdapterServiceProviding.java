/*
 * Shows the provider's services, one row each, with the service name, a status text, an on/off
 * switch and two actions. Each holder wires its click handlers and its switch listener once, in
 * its constructor. Binding only sets the texts and the checked state, and a change in that state
 * runs the listener. Clicks, and toggles made while the switch is shown, go to the
 * ServiceProvidingInterface set through setServiceProvideListener, keyed by the holder's layout
 * position. With no listener set, only the switch colours and the on/off label change.
 */
package com.valroto.massage.provider.adapters;

import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valroto.massage.provider.R;
import com.valroto.massage.provider.models.provider_services.ProviderServiceListItem;
import com.valroto.massage.provider.util.CommonUtil;

import java.util.List;

public class AdapterServiceProviding extends RecyclerView.Adapter<AdapterServiceProviding.ServiceHolder> {
    private List<ProviderServiceListItem> providerServiceListItems;
    String TAG="AdapterServiceProviding";
    private AdapterServiceProviding.ServiceProvidingInterface serviceProvidingInterface = null;

    /**
     * Each callback receives the holder's layout position at the time of the event, not an item
     * id.
     */
    public interface ServiceProvidingInterface {
        void removeService(int position);
        void serviceOnOff(int position,boolean status);
        void viewServicePackages(int position);
    }

    /**
     * No list is set yet, so getItemCount returns 0 until updateData is called.
     */
    public AdapterServiceProviding() {

    }

    @NonNull
    @Override
    public ServiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_services_provides_item, parent, false);
        return new ServiceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceHolder holder, int position) {

            holder.tvSpName.setText(providerServiceListItems.get(position).getProviderServiceName());
            int sts = providerServiceListItems.get(position).getProviderServiceStatus();
            // The status text comes from CommonUtil.serviceStatus for the numeric status, using
            // the row's context.
            String status = CommonUtil.serviceStatus(holder.tvSpStatus.getContext(), sts);
            holder.tvSpStatus.setText(status);
            // A current status of 0 means off; any other value turns the switch on. A change runs
            // the listener set in the holder constructor, which updates colours and the on/off
            // label; a new holder starts off, and its layout shows the off label.
            if (providerServiceListItems.get(position).getProviderServiceCurrentStatus() == 0) {
                holder.switchSpStatus.setChecked(false);

            } else {
                holder.switchSpStatus.setChecked(true);
            }

    }

    @Override
    public int getItemCount() {
        if (providerServiceListItems != null)
            return providerServiceListItems.size();
        return 0;
    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    public AdapterServiceProviding setServiceProvideListener(AdapterServiceProviding.ServiceProvidingInterface listener) {
        this.serviceProvidingInterface = listener;
        return this;
    }

    /**
     * Keeps the caller's list by reference and rebinds every row.
     */
    public void updateData(List<ProviderServiceListItem> providerServiceList) {
        this.providerServiceListItems = providerServiceList;
        notifyDataSetChanged();
    }

    /**
     * Handles the row's two clickable containers and the switch. Everything is wired in the
     * constructor, so a recycled holder keeps the same listeners.
     */
    public class ServiceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.switch_sp_status)
        SwitchCompat switchSpStatus;
        @BindView(R.id.tv_sp_on_off)
        TextView tvSpOnOff;
        @BindView(R.id.tv_sp_name)
        TextView tvSpName;
        @BindView(R.id.tv_sp_status)
        TextView tvSpStatus;
        @BindView(R.id.ll_sp_viewPkg)
        LinearLayout llSpViewPkg;
        @BindView(R.id.ll_sp_removePkg)
        LinearLayout llSpRemovePkg;

        public ServiceHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            llSpViewPkg.setOnClickListener(this);
            llSpRemovePkg.setOnClickListener(this);

            // The listener installed here reads getLayoutPosition when a toggle happens, so it
            // reports the row's position at that moment.
            changeStoreStatus(getLayoutPosition(), switchSpStatus, tvSpOnOff);
        }

        @Override
        public void onClick(View v) {
            // Both containers share this handler, and the id picks the callback; any other id does
            // nothing.
            switch (v.getId()) {
                case R.id.ll_sp_viewPkg:
                    if (serviceProvidingInterface != null) {
                        serviceProvidingInterface.viewServicePackages(getLayoutPosition());
                    }
                    break;
                case R.id.ll_sp_removePkg:
                    if (serviceProvidingInterface != null) {
                        serviceProvidingInterface.removeService(getLayoutPosition());
                    }
                    break;
            }
        }

        private void changeStoreStatus(int position, SwitchCompat sw, TextView status) {

            // isShown is true only while the switch and all its ancestors are visible and attached
            // to a window, so state changes on a row that is not on screen are not reported.
            sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (serviceProvidingInterface != null) {
                    Log.d(TAG, "changeStoreStatus: "+getLayoutPosition());
                    if (buttonView.isShown())
                        serviceProvidingInterface.serviceOnOff(getLayoutPosition(), isChecked);
                }
                // The colours and the on/off label are updated whether or not a listener is set.
                if (isChecked) {
                    //service is on
                    sw.setBackground(sw.getResources().getDrawable(R.drawable.switch_bg_green_fill));
                    sw.getTrackDrawable().setColorFilter(sw.getResources().getColor(R.color.colorAccept),
                            PorterDuff.Mode.SRC_IN);
                    status.setText(status.getResources().getString(R.string.on));
                    status.setTextColor(status.getResources().getColor(R.color.colorAccept));

                } else {
                    //service is off
                    sw.setBackground(sw.getResources().getDrawable(R.drawable.switch_bg_gray_fill));
                    sw.getTrackDrawable().setColorFilter(sw.getResources().getColor(R.color.colorMainBackground),
                            PorterDuff.Mode.SRC_IN);
                    status.setText(status.getResources().getString(R.string.off));
                    status.setTextColor(status.getResources().getColor(R.color.colorReject));

                }

            });
        }
    }

    /**
     * Each position is its own view type, so holders are not shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
