/*
 * Holds one service category. Gson binds the id and name from their JSON keys, but the checked
 * flag has no annotated key and changes through setChecked.
 */
package com.valroto.massage.provider.models.get_Service_List;

import com.google.gson.annotations.SerializedName;

public class ServiceCategoryListItem {

    @SerializedName("service_cat_id")
    private int serviceCatId;

    @SerializedName("service_cat_name")
    private String serviceCatName;

    /**
     * Starts false on each new item unless the JSON carries a key spelled like the field itself;
     * isChecked and setChecked are the only accessors in this class.
     */
    private boolean isChecked;

    @Override
    public String toString() {
        return "ServiceCategoryListItem(" +
                "isChecked=" + isChecked() +
                ", serviceCatName=" + getServiceCatName() +
                ", serviceCatId=" + getServiceCatId() +
                ")";
    }

    public void setServiceCatId(int serviceCatId){
        this.serviceCatId = serviceCatId;
    }

    public void setServiceCatName(String serviceCatName){
        this.serviceCatName = serviceCatName;
    }

    public String getServiceCatName(){
        return serviceCatName;
    }

    public int getServiceCatId(){
        return serviceCatId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
