/*
 * Lists a provider's packages grouped by category, one row per category: a title plus a container
 * filled at bind time with one line per package. Each line shows the name, the price with
 * currency, an on/off switch, and edit and remove controls. Edit taps go to
 * UpdatePackageInterface.updatePackage. Remove taps and switch toggles go to
 * RemovePackageInterface.removePackage and serviceOnOff, and each call carries the row position
 * and the package. The switch listener, which also recolours the switch, is installed before the
 * checked state is set from the package status.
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
import com.valroto.massage.provider.interfaces.RemovePackageInterface;
import com.valroto.massage.provider.interfaces.UpdatePackageInterface;
import com.valroto.massage.provider.models.package_list.PackageListItem;
import com.valroto.massage.provider.models.package_list.PackagesItem;
import com.valroto.massage.provider.util.CommonUtil;

import java.util.List;

public class AdapterPackages extends RecyclerView.Adapter<AdapterPackages.PackageHolder> {
    private List<PackageListItem> packageListItems;
    private String TAG="AdapterPackages";
    private RemovePackageInterface removePackageInterface=null;
    private UpdatePackageInterface updatePackageInterface;
    private int pro_ser_id;
    /**
     * Holds the row most recently inflated by onCreateViewHolder. onBindViewHolder uses only its
     * context to inflate package lines, so a holder must have been created before any bind.
     */
    View view;
    public AdapterPackages(List<PackageListItem> packageListItems,
                           UpdatePackageInterface updatePackageInterface
            , int pro_ser_id, RemovePackageInterface removePackageInterface){
        this.packageListItems=packageListItems;
        this.pro_ser_id=pro_ser_id;
        this.updatePackageInterface=updatePackageInterface;
        this.removePackageInterface=removePackageInterface;
    }

    @NonNull
    @Override
    public PackageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
          view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_pacakage_item, parent, false);
        return new PackageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PackageHolder holder, int position) {
      if (packageListItems!=null)
      {
        final PackageListItem packageListItem = packageListItems.get(position);
          Log.d(TAG, "onBindViewHolder: "+packageListItem.getCategoryName());
           holder.tvPackageTitle.setVisibility(View.VISIBLE);
           holder.tvPackageTitle.setText(packageListItem.getCategoryName());
           final List<PackagesItem>packages=packageListItem.getPackages();
          // Removes lines left by an earlier bind of this holder before adding the current
          // packages.
          holder.set_package.removeAllViews();
          for (int i=0;i<packages.size();i++)
          {
              final PackagesItem packagesItem=packages.get(i);
              // Inflated without a parent, so the line's root layout_ attributes are ignored and
              // the container's default params apply.
              View mView = LayoutInflater.from(view.getContext())
                      .inflate(R.layout.package_items, null);
              // The line is attached first, and its child views are then filled in place.
              holder. set_package.addView(mView);
              TextView tvSubSpName;
              TextView tvSubSpPrice;
              TextView tvEditProfile;
              TextView tvRemoveProfile;
              LinearLayout ll_sub_sp_remove;
              SwitchCompat switchSubSpStatus;
              tvSubSpName =mView.findViewById(R.id.tv_sub_sp_name);
              tvSubSpPrice=mView.findViewById(R.id.tv_sub_sp_price);
              tvEditProfile=mView.findViewById(R.id.tv_edit_profile);
              tvRemoveProfile=mView.findViewById(R.id.tv_remove_profile);
              ll_sub_sp_remove=mView.findViewById(R.id.ll_sub_sp_remove);
              switchSubSpStatus=mView.findViewById(R.id.switch_sub_sp_status);
              String  name = packagesItem.getPackageName();
              String price = CommonUtil.getValueWithCurrency(packagesItem.getPackagePrice());
              tvSubSpName.setText(name);
              tvSubSpPrice.setText(price);
              // A status of 1 counts as active; any other value shows as inactive.
              if (packagesItem.getPackageStatus()==1) {
                  // The listener is attached before setChecked, so setChecked runs it whenever the
                  // checked state changes. That repaints the switch green or gray.
                  changePackageStatus(position,switchSubSpStatus,true,packagesItem);
                  switchSubSpStatus.setChecked(true);
              } else {
                  changePackageStatus(position,switchSubSpStatus,false,packagesItem);
                  switchSubSpStatus.setChecked(false);
              }
              // The lambda captures the position from this bind, so it reports that index until
              // the row is bound again.
              tvEditProfile.setOnClickListener(v ->{
                  if (updatePackageInterface!=null)
                  {
                      updatePackageInterface.updatePackage(position,packagesItem);
                  }
              });
              ll_sub_sp_remove.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      if (removePackageInterface!=null)
                      {
                          removePackageInterface.removePackage(position,packagesItem);
                      }
                  }
              });
          }

      }
          else {
          Log.d(TAG, "Null: ");
          CommonUtil.snackBarToast( holder.tvPackageTitle,"package is null !!!");
      }

    }

    /**
     * Each listener is tied to one switch and one package. With a remove interface set, it reports
     * toggles made while the switch is shown. It also paints a green fill and an accept-coloured
     * track when the switch is checked, or a gray fill and a main-background track when it is not.
     * With no interface set, it only shows a snackbar, and the colours stay as they were.
     */
    private void changePackageStatus(int position, SwitchCompat sw, boolean status, PackagesItem packagesItem) {
        sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (removePackageInterface!=null) {
                // Reported only while the switch is on screen, that is, when the user toggles it.
                if (buttonView.isShown())
                    removePackageInterface.serviceOnOff(position,isChecked,packagesItem);
                if (isChecked){
                    sw.setBackground(sw.getResources().getDrawable(R.drawable.switch_bg_green_fill));
                    sw.getTrackDrawable().setColorFilter(sw.getResources().getColor(R.color.colorAccept), PorterDuff.Mode.SRC_IN);
                    Log.d(TAG, "onBindViewHolder: "+isChecked);
                }
                else {
                    sw.setBackground(sw.getResources().getDrawable(R.drawable.switch_bg_gray_fill));
                    sw.getTrackDrawable().setColorFilter(sw.getResources().getColor(R.color.colorMainBackground), PorterDuff.Mode.SRC_IN);
                    Log.d(TAG, "onBindViewHolder: "+isChecked);
                }
            }else {
                Log.d(TAG, "onBindViewHolder: null");
                CommonUtil.snackBarToast( sw,"interface is null");
            }

        });
    }

    @Override
    public int getItemCount() {
       // A null list counts as empty, so onBindViewHolder is not called for it.
       if (packageListItems!=null)
           return packageListItems.size();
        return 0;
    }
    /**
     * Keeps the caller's list by reference instead of copying it.
     */
    public void updateData(List<PackageListItem> packageListItems)
    {
        notifyDataSetChanged();
        this.packageListItems=packageListItems;


    }

    /**
     * Each position is its own view type, so a holder is only reused for the position it was
     * created for, and removeAllViews in bind only removes lines built for that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * ButterKnife.bind fills the title and container fields during construction.
     */
    public class PackageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_package_title)
        TextView tvPackageTitle;
        @BindView(R.id.set_package)
        LinearLayout set_package;
        public PackageHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
