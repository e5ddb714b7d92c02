/*
 * Holds one decoded reply: Gson fills the scalar fields and four lists of Orders from the JSON
 * keys in each SerializedName annotation, with the orders split by the pending, accepted,
 * processing and completed keys. It implements Serializable, and Orders does too, which Java
 * serialization needs for the elements of the order lists. No getter or setter checks or copies
 * its value.
 */
package com.valroto.massage.provider.models.home_response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and copies serialized before the change then fail to read back.
 */
public class HomeResponse implements Serializable {

    /**
     * messageCode, status, currentStatus and providerStatus are plain ints. A missing or null key
     * leaves each at 0, so a real 0 cannot be told apart from an absent value.
     */
    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("current_status")
    private int currentStatus;

    /**
     * Each order list is null when its key is missing or null, and empty when the array is empty.
     * An element that does not fit Orders makes Gson fail the whole parse.
     */
    @SerializedName("pending_orders")
    private List<Orders> pendingOrders;

    @SerializedName("accepted_orders")
    private List<Orders> acceptedOrders;

    @SerializedName("provider_profile_image")
    private String providerProfileImage;

    @SerializedName("completed_order")
    private List<Orders> completedOrder;

    @SerializedName("message")
    private String message;

    @SerializedName("provider_name")
    private String providerName;

    @SerializedName("processing_order")
    private List<Orders> processingOrder;

    /**
     * Kept as a String, although LoginResponse reads its service radius as an int. Gson accepts a
     * JSON number here as its text, so 5 becomes "5".
     */
    @SerializedName("provider_service_radius")
    private String providerServiceRadius;

    @SerializedName("status")
    private int status;

    @SerializedName("provider_status")
    private int providerStatus;

    /**
     * The services and package lists are both single Strings, not collections. A JSON array under
     * either key cannot bind to a String and makes Gson throw.
     */
    @SerializedName("provider_services_list")
    private String providerServicesList;

    @SerializedName("provider_package_list")
    private String providerPackageList;

    @Override
    public String toString() {
        // The nested lists print through List.toString, which calls Orders.toString on each
        // element; a null list prints as null.
        return "HomeResponse(" +
                "messageCode=" + getMessageCode() +
                ", currentStatus=" + getCurrentStatus() +
                ", pendingOrders=" + getPendingOrders() +
                ", acceptedOrders=" + getAcceptedOrders() +
                ", providerProfileImage=" + getProviderProfileImage() +
                ", completedOrder=" + getCompletedOrder() +
                ", message=" + getMessage() +
                ", providerName=" + getProviderName() +
                ", processingOrder=" + getProcessingOrder() +
                ", providerServiceRadius=" + getProviderServiceRadius() +
                ", status=" + getStatus() +
                ", providerStatus=" + getProviderStatus() +
                ", providerServicesList=" + getProviderServicesList() +
                ", providerPackageList=" + getProviderPackageList() +
                ")";
    }
    public void setAcceptedOrders(List<Orders> acceptedOrders){
        this.acceptedOrders = acceptedOrders;
    }

    public void setCompletedOrder(List<Orders> completedOrder){
        this.completedOrder = completedOrder;
    }

    public void setCurrentStatus(int currentStatus){
        this.currentStatus = currentStatus;
    }

    public void setMessage(String message){
        this.message = message;
    }

    public void setMessageCode(int messageCode){
        this.messageCode = messageCode;
    }

    public void setPendingOrders(List<Orders> pendingOrders){
        this.pendingOrders = pendingOrders;
    }

    public void setProcessingOrder(List<Orders> processingOrder){
        this.processingOrder = processingOrder;
    }

    public void setProviderName(String providerName){
        this.providerName = providerName;
    }

    public void setProviderPackageList(String providerPackageList){
        this.providerPackageList = providerPackageList;
    }

    public void setProviderProfileImage(String providerProfileImage){
        this.providerProfileImage = providerProfileImage;
    }

    public void setProviderServiceRadius(String providerServiceRadius){
        this.providerServiceRadius = providerServiceRadius;
    }

    public void setProviderServicesList(String providerServicesList){
        this.providerServicesList = providerServicesList;
    }

    public void setProviderStatus(int providerStatus){
        this.providerStatus = providerStatus;
    }

    public void setStatus(int status){
        this.status = status;
    }

    public int getMessageCode(){
        return messageCode;
    }

    public int getCurrentStatus(){
        return currentStatus;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes orders changes this reply.
     */
    public List<Orders> getPendingOrders(){
        return pendingOrders;
    }

    public List<Orders> getAcceptedOrders(){
        return acceptedOrders;
    }

    public String getProviderProfileImage(){
        return providerProfileImage;
    }

    public List<Orders> getCompletedOrder(){
        return completedOrder;
    }

    public String getMessage(){
        return message;
    }

    public String getProviderName(){
        return providerName;
    }

    public List<Orders> getProcessingOrder(){
        return processingOrder;
    }

    public String getProviderServiceRadius(){
        return providerServiceRadius;
    }

    public int getStatus(){
        return status;
    }

    public int getProviderStatus(){
        return providerStatus;
    }

    public String getProviderServicesList(){
        return providerServicesList;
    }

    public String getProviderPackageList(){
        return providerPackageList;
    }
}
