/*
 * Holds one order as Gson decodes it from an element of the order arrays. Each field takes the
 * JSON key in its SerializedName annotation; codes stay raw ints, and the package list, position
 * and date stay raw Strings. It implements Serializable so it can travel inside a serialized
 * HomeResponse. Like that class it declares no serialVersionUID, so any field change alters the
 * one the JVM derives.
 */
package com.valroto.massage.provider.models.home_response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Orders implements Serializable {

    /**
     * A long holds order numbers past the int limit: 3000000000 exceeds 2147483647 but fits here.
     * A missing key leaves 0.
     */
    @SerializedName("order_no")
    private long orderNo;

    @SerializedName("service_cat_name")
    private String serviceCatName;

    /**
     * Stored as a binary double, so a decimal amount such as 19.99 is kept as the nearest double,
     * and sums or display may need rounding.
     */
    @SerializedName("total_pay")
    private double totalPay;

    /**
     * orderStatus, customerGender, orderType, orderPaymentType and orderPaymentStatus are bare int
     * codes with no mapping in this class. A missing or null key leaves each at 0.
     */
    @SerializedName("order_status")
    private int orderStatus;

    @SerializedName("order_package_list")
    private String orderPackageList;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("customer_gender")
    private int customerGender;

    @SerializedName("order_id")
    private int orderId;

    @SerializedName("order_type")
    private int orderType;

    @SerializedName("order_payment_type")
    private int orderPaymentType;

    @SerializedName("order_payment_status")
    private int orderPaymentStatus;

    /**
     * Both coordinates stay in one raw String; nothing in this class splits or parses it.
     */
    @SerializedName("lat_long")
    private String latLong;

    /**
     * The JSON key is service_date_time, while the field and accessors use providerServiceDate.
     * The annotation governs binding, so renaming the field is harmless, but changing the key
     * string breaks decoding. The value is kept as raw text, not a parsed date.
     */
    @SerializedName("service_date_time")
    private String providerServiceDate;

    @Override
    public String toString() {
        return "Orders(" +
                "orderNo=" + getOrderNo() +
                ", serviceCatName=" + getServiceCatName() +
                ", totalPay=" + getTotalPay() +
                ", orderStatus=" + getOrderStatus() +
                ", orderPackageList=" + getOrderPackageList() +
                ", customerName=" + getCustomerName() +
                ", customerGender=" + getCustomerGender() +
                ", orderId=" + getOrderId() +
                ", orderType=" + getOrderType() +
                ", orderPaymentType=" + getOrderPaymentType() +
                ", orderPaymentStatus=" + getOrderPaymentStatus() +
                ", latLong=" + getLatLong() +
                ", providerServiceDate=" + getProviderServiceDate() +
                ")";
    }
    public void setCustomerGender(int customerGender){
        this.customerGender = customerGender;
    }

    public void setCustomerName(String customerName){
        this.customerName = customerName;
    }

    public void setLatLong(String latLong){
        this.latLong = latLong;
    }

    public void setOrderId(int orderId){
        this.orderId = orderId;
    }

    public void setOrderNo(long orderNo){
        this.orderNo = orderNo;
    }

    public void setOrderPackageList(String orderPackageList){
        this.orderPackageList = orderPackageList;
    }

    public void setOrderPaymentStatus(int orderPaymentStatus){
        this.orderPaymentStatus = orderPaymentStatus;
    }

    public void setOrderPaymentType(int orderPaymentType){
        this.orderPaymentType = orderPaymentType;
    }

    public void setOrderStatus(int orderStatus){
        this.orderStatus = orderStatus;
    }

    public void setOrderType(int orderType){
        this.orderType = orderType;
    }

    public void setProviderServiceDate(String providerServiceDate){
        this.providerServiceDate = providerServiceDate;
    }

    public void setServiceCatName(String serviceCatName){
        this.serviceCatName = serviceCatName;
    }

    public void setTotalPay(double totalPay){
        this.totalPay = totalPay;
    }

    public long getOrderNo(){
        return orderNo;
    }

    public String getServiceCatName(){
        return serviceCatName;
    }

    public double getTotalPay(){
        return totalPay;
    }

    public int getOrderStatus(){
        return orderStatus;
    }

    public String getOrderPackageList(){
        return orderPackageList;
    }

    public String getCustomerName(){
        return customerName;
    }

    public int getCustomerGender(){
        return customerGender;
    }

    public int getOrderId(){
        return orderId;
    }

    public int getOrderType(){
        return orderType;
    }

    public int getOrderPaymentType(){
        return orderPaymentType;
    }

    public int getOrderPaymentStatus(){
        return orderPaymentStatus;
    }

    public String getLatLong(){
        return latLong;
    }

    public String getProviderServiceDate(){
        return providerServiceDate;
    }
}
