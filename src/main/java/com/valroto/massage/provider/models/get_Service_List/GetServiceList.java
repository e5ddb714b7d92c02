/*
 * Holds one decoded reply that lists service categories. Gson fills each field from the JSON key
 * in its SerializedName annotation, and the list keeps one ServiceCategoryListItem per array
 * element, in array order. Nothing here checks status or messageCode.
 */
package com.valroto.massage.provider.models.get_Service_List;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetServiceList {

    @SerializedName("message")
    private String message;

    @SerializedName("message_code")
    private int messageCode;

    /**
     * A missing or null key leaves this null, while an empty array gives an empty list, so check
     * for null before iterating.
     */
    @SerializedName("service_category_list")
    private List<ServiceCategoryListItem> serviceCategoryList;

    @SerializedName("status")
    private int status;

    @Override
    public String toString() {
        return "GetServiceList(" +
                "messageCode=" + getMessageCode() +
                ", serviceCategoryList=" + getServiceCategoryList() +
                ", message=" + getMessage() +
                ", status=" + getStatus() +
                ")";
    }

    public void setMessage(String message){
        this.message = message;
    }

    public void setMessageCode(int messageCode){
        this.messageCode = messageCode;
    }

    public void setServiceCategoryList(List<ServiceCategoryListItem> serviceCategoryList){
        this.serviceCategoryList = serviceCategoryList;
    }

    public void setStatus(int status){
        this.status = status;
    }

    public int getMessageCode(){
        return messageCode;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<ServiceCategoryListItem> getServiceCategoryList(){
        return serviceCategoryList;
    }

    public String getMessage(){
        return message;
    }

    public int getStatus(){
        return status;
    }
}
