/*
 * Shows a list of service categories as checkboxes in a RecyclerView and tracks which ones the
 * user ticks. The caller supplies items through updateData. Each row's checkbox is filled from an
 * item's name and checked flag. The holder's listener writes each tick back into that item and
 * into two running lists, one of category ids and one of row positions. getSelectedService exposes
 * the id list, and removeSelection drops every checked item from the shown list.
 */
package com.valroto.massage.provider.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valroto.massage.provider.R;
import com.valroto.massage.provider.models.get_Service_List.ServiceCategoryListItem;

import java.util.ArrayList;
import java.util.List;

public class AdapterServiceType extends RecyclerView.Adapter<AdapterServiceType.ServiceTypeHolder> {
    private List<ServiceCategoryListItem> serviceCategoryListItems = new ArrayList<>();
    String TAG = "AdapterServiceType";
    /**
     * Category ids of ticked rows, in tick order; the checkbox listener keeps this list in step
     * with selectedServicePosition.
     */
    private ArrayList<Integer> selectedService = new ArrayList<>();
    private ArrayList<Integer> selectedServicePosition = new ArrayList<>();


    @Override
    public ServiceTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_service_types, parent, false);

        return new ServiceTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(ServiceTypeHolder holder, final int position) {
        holder.checkbox_selectServiceType.setText(serviceCategoryListItems.get(position).getServiceCatName());
        // setChecked can fire the holder's listener, but that listener only acts while the
        // checkbox is shown, so rebinding a row that is off screen does not touch the selection
        // lists.
        holder.checkbox_selectServiceType.setChecked(serviceCategoryListItems.get(position).isChecked());
    }

    @Override
    public int getItemCount() {
        // A null list, as updateData may pass in, counts as empty.
        if (serviceCategoryListItems != null)
            return serviceCategoryListItems.size();

        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only ever
        // reused for the same position.
        return position;
    }

    public void updateData(List<ServiceCategoryListItem> serviceCategoryListItems) {
        // Keeps the caller's list object, so the checked flags the listener writes land in the
        // caller's items.
        this.serviceCategoryListItems = serviceCategoryListItems;
        notifyDataSetChanged();
    }

    public class ServiceTypeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox_selectServiceType)
        CheckBox checkbox_selectServiceType;

        public ServiceTypeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            checkbox_selectServiceType.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView.isShown()) {
                    int position = getLayoutPosition();
                    ServiceCategoryListItem serviceCategoryListItem = serviceCategoryListItems.get(position);
                    serviceCategoryListItem.setChecked(isChecked);
                    if (isChecked) {
                        selectedService.add(serviceCategoryListItem.getServiceCatId());
                        selectedServicePosition.add(getLayoutPosition());
                        Log.d(TAG, "ServiceTypeHolder if : " + selectedServicePosition);
                    } else {
                        int serviceCatId = serviceCategoryListItem.getServiceCatId();
                        // Integer.valueOf makes remove drop the first equal value instead of the
                        // element at that index, and the same holds for the position removal
                        // below.
                        selectedService.remove(Integer.valueOf(serviceCatId));
                        selectedServicePosition.remove(Integer.valueOf(position));
                        Log.d(TAG, "ServiceTypeHolder else : " + selectedServicePosition);
                    }
                }
            });
        }
    }

    public ArrayList<Integer> getSelectedService() {
        // Returns the live list, so later ticks also change what the caller holds.
        return selectedService;
    }

    public void removeSelection() {
        // Rebuilds the list with only the unchecked items; for example, five items with two ticked
        // leave three. The id and position lists are not changed here.
        List<ServiceCategoryListItem> serviceCategoryListItems = new ArrayList<>();
        for (ServiceCategoryListItem serviceCategoryListItem : this.serviceCategoryListItems) {
            if (!serviceCategoryListItem.isChecked())
                serviceCategoryListItems.add(serviceCategoryListItem);
        }
        this.serviceCategoryListItems = serviceCategoryListItems;
        notifyDataSetChanged();
    }

}
