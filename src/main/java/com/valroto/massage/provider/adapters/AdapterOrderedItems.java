/*
 * Shows an order's packages grouped by category in a RecyclerView, one row per category. Binding a
 * row sets the category name and fills the row's inner LinearLayout with one inflated line per
 * package, showing its name, its unit price with currency and an "xN" quantity. updateData swaps
 * in the list and an amount-label width. setAmountWidth can supply that width later, but only
 * while none is set. Only the first row shows the shared title.
 */
package com.valroto.massage.provider.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valroto.massage.provider.R;
import com.valroto.massage.provider.models.order_details.PackageListItem;
import com.valroto.massage.provider.models.order_details.PackagesItem;
import com.valroto.massage.provider.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterOrderedItems extends RecyclerView.Adapter<AdapterOrderedItems.OrderedItemHolder> {
    /**
     * Starts empty, so the count is 0 before updateData. A null passed to updateData is treated as
     * empty by both getItemCount and onBindViewHolder.
     */
    private List<PackageListItem> packageList=new ArrayList<>();
    private String serviceCatName="";
    /**
     * Pixel width given to every amount label; 0 leaves each label at its layout width.
     */
    private int amountSize=0;
    String TAG="AdpterOrderItem";
    @Override
    public OrderedItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.customer_ordered_item, parent, false);
        return new OrderedItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderedItemHolder holder, final int position) {
        if (packageList!=null)
        {
            Log.d(TAG, "onBindViewHolderpackage: "+ packageList.get(position));

            // Only position 0 shows the title, so the list reads as one heading followed by the
            // category groups.
            holder.tvCustomerOrderedServiceTitle.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            final PackageListItem packageListItem=packageList.get(position);
            holder.tvCustomerOrderedServicePkgName.setVisibility(View.VISIBLE);
            holder.tvCustomerOrderedServicePkgName.setText(packageListItem.getCategoryName());
            final List<PackagesItem> packages =packageListItem.getPackages();

            // Holders are recycled, so lines left by an earlier category must be removed first;
            // otherwise each bind appends more lines.
            holder.llCustomerOrderedServicePkgName.removeAllViews();
            Log.d(TAG, "onBindViewHolder: "+packages.size());
            for (int i=0;i<packages.size();i++)
            {
                TextView tvCustomerOrderedServiceName;
                TextView tvCustomerOrderedServiceQuantity;
                TextView tvCustomerOrderedServiceAmount;
                // Inflated without a parent, so the line's root layout_ attributes are dropped,
                // and addView gives it the LinearLayout's default params.
                View mView = LayoutInflater.from(holder.llCustomerOrderedServicePkgName.getContext())
                        .inflate(R.layout.custom_item_package_name, null);
                PackagesItem packagesItem =packages.get(i);
                tvCustomerOrderedServiceName=mView.findViewById(R.id.tv_customer_orderedServiceName);
                tvCustomerOrderedServiceQuantity=mView.findViewById(R.id.tv_customer_orderedServiceQuantity);
                tvCustomerOrderedServiceAmount=mView.findViewById(R.id.tv_customer_orderedServiceAmount);

                tvCustomerOrderedServiceName.setText(packagesItem.getPackageName());
                tvCustomerOrderedServiceAmount.setText(CommonUtil.getValueWithCurrency(packagesItem.getPriceForOne()));
                // For example, 3 items shows "x3". The amount label shows the price for one item,
                // not the total.
                tvCustomerOrderedServiceQuantity.setText("x"+packagesItem.getNumOfItems());

                // With a width set, every amount label across all lines gets the same width.
                if (amountSize!=0)
                    tvCustomerOrderedServiceAmount.setWidth(amountSize);

                holder.llCustomerOrderedServicePkgName.addView(mView);

            }

        }

    }

    @Override
    public int getItemCount() {
        if (packageList!=null)
            return packageList.size();
        return 0;
    }
    /**
     * Keeps the caller's list by reference, not a copy, and rebinds every row. The width passed
     * here replaces any width given earlier.
     */
    public void updateData(List<PackageListItem> packageList,String serviceCatName,int amountSize)
    {
        this.packageList=packageList;
        this.serviceCatName=serviceCatName;
        this.amountSize=amountSize;
        notifyDataSetChanged();
    }
    /**
     * Takes effect only while no width is set. For example, setAmountWidth(120) followed by
     * setAmountWidth(150) keeps 120, unless updateData first resets the width to 0.
     */
    public void setAmountWidth(int width)
    {
        if (amountSize==0)
        {
            amountSize=width;

            notifyDataSetChanged();
        }
    }
    /**
     * ButterKnife.bind fills the three annotated fields from the row layout while the holder is
     * being constructed.
     */
    public class OrderedItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_customer_orderedServiceTitle)
        TextView tvCustomerOrderedServiceTitle;
        @BindView(R.id.tv_customer_orderedServicePkgName)
        TextView tvCustomerOrderedServicePkgName;
        @BindView(R.id.ll_customer_orderedServicePkgName)
        LinearLayout llCustomerOrderedServicePkgName;

        public OrderedItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
