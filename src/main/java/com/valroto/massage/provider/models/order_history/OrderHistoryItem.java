/*
 * Holds one order row from an order-history JSON reply. Gson fills each private field from the key
 * named in its @SerializedName annotation. The getters and setters only read and write those
 * fields, with no checks or conversion. OrderHistoryResponse carries a list of these items.
 */
package com.valroto.massage.provider.models.order_history;

import com.google.gson.annotations.SerializedName;

public class OrderHistoryItem {

	@SerializedName("customer_name")
	private String customerName;

	@SerializedName("order_id")
	private int orderId;

	@SerializedName("order_no")
	private String orderNo;

	/**
	 * The package list arrives as one string and stays that way; nothing here splits it into
	 * separate packages.
	 */
	@SerializedName("order_package_list")
	private String orderPackageList;

	/**
	 * Payment status and order status are raw integer codes copied straight from the reply, and an
	 * absent key leaves them at 0.
	 */
	@SerializedName("order_payment_status")
	private int orderPaymentStatus;

	@SerializedName("order_status")
	private int orderStatus;

	@SerializedName("service_cat_name")
	private String serviceCatName;

	/**
	 * The amount is kept as a double, so summing many amounts can pick up binary rounding error.
	 */
	@SerializedName("total_amount")
	private double totalAmount;

	/**
	 * Prints the fields in its own order, not declaration order, and shows null for any string
	 * whose key was absent.
	 */
	@Override
	public String toString() {
		return "OrderHistoryItem(orderNo=" + this.getOrderNo() + ", serviceCatName=" + this.getServiceCatName() + ", orderStatus=" + this.getOrderStatus() + ", totalAmount=" + this.getTotalAmount() + ", orderPackageList=" + this.getOrderPackageList() + ", customerName=" + this.getCustomerName() + ", orderId=" + this.getOrderId() + ", orderPaymentStatus=" + this.getOrderPaymentStatus() + ")";
	}

	public void setCustomerName(String customerName){
		this.customerName = customerName;
	}

	public void setOrderId(int orderId){
		this.orderId = orderId;
	}

	public void setOrderNo(String orderNo){
		this.orderNo = orderNo;
	}

	public void setOrderPackageList(String orderPackageList){
		this.orderPackageList = orderPackageList;
	}

	public void setOrderPaymentStatus(int orderPaymentStatus){
		this.orderPaymentStatus = orderPaymentStatus;
	}

	public void setOrderStatus(int orderStatus){
		this.orderStatus = orderStatus;
	}

	public void setServiceCatName(String serviceCatName){
		this.serviceCatName = serviceCatName;
	}

	public void setTotalAmount(double totalAmount){
		this.totalAmount = totalAmount;
	}

	public String getOrderNo(){
		return orderNo;
	}

	public String getServiceCatName(){
		return serviceCatName;
	}

	public int getOrderStatus(){
		return orderStatus;
	}

	public double getTotalAmount(){
		return totalAmount;
	}

	public String getOrderPackageList(){
		return orderPackageList;
	}

	public String getCustomerName(){
		return customerName;
	}

	public int getOrderId(){
		return orderId;
	}

	public int getOrderPaymentStatus(){
		return orderPaymentStatus;
	}
}
