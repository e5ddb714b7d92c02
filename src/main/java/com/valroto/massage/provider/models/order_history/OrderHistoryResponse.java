/*
 * Models the whole order-history reply: a list of OrderHistoryItem rows plus summary counts, a
 * pending-payments amount, and status and message fields. Gson builds it from JSON by the
 * annotated key names, and callers read it through the getters. Nothing here computes the counts
 * from the list or checks them against it.
 */
package com.valroto.massage.provider.models.order_history;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderHistoryResponse {

	/**
	 * Stays null if the reply has no order_history key, so callers must check it before iterating.
	 */
	@SerializedName("order_history")
	private List<OrderHistoryItem> orderHistory;

	@SerializedName("message_code")
	private int messageCode;

	/**
	 * The counts and the pending-payments amount are primitives, so a missing key reads as 0 and
	 * cannot be told apart from a real zero.
	 */
	@SerializedName("pending_order")
	private int pendingOrder;

	@SerializedName("completed_order")
	private int completedOrder;

	@SerializedName("message")
	private String message;

	/**
	 * This key contains a space rather than an underscore, and Gson matches keys exactly, so a
	 * reply spelling it canceled_order leaves this field at 0.
	 */
	@SerializedName("canceled order")
	private int canceledOrder;

	@SerializedName("status")
	private int status;

	@SerializedName("pending_payments")
	private double pendingPayments;

	/**
	 * Nested items print through OrderHistoryItem.toString by way of the list's own toString.
	 */
	@Override
	public String toString() {
		return "OrderHistoryResponse(orderHistory=" + this.getOrderHistory() + ", messageCode=" + this.getMessageCode() + ", pendingOrder=" + this.getPendingOrder() + ", completedOrder=" + this.getCompletedOrder() + ", message=" + this.getMessage() + ", canceledOrder=" + this.getCanceledOrder() + ", status=" + this.getStatus() + ", pendingPayments=" + this.getPendingPayments() + ")";
	}

	public void setCanceledOrder(int canceledOrder){
		this.canceledOrder = canceledOrder;
	}

	public void setCompletedOrder(int completedOrder){
		this.completedOrder = completedOrder;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public void setMessageCode(int messageCode){
		this.messageCode = messageCode;
	}

	public void setOrderHistory(List<OrderHistoryItem> orderHistory){
		this.orderHistory = orderHistory;
	}

	public void setPendingOrder(int pendingOrder){
		this.pendingOrder = pendingOrder;
	}

	public void setPendingPayments(double pendingPayments){
		this.pendingPayments = pendingPayments;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public List<OrderHistoryItem> getOrderHistory(){
		return orderHistory;
	}

	public int getMessageCode(){
		return messageCode;
	}

	public int getPendingOrder(){
		return pendingOrder;
	}

	public int getCompletedOrder(){
		return completedOrder;
	}

	public String getMessage(){
		return message;
	}

	public int getCanceledOrder(){
		return canceledOrder;
	}

	public int getStatus(){
		return status;
	}

	public double getPendingPayments(){
		return pendingPayments;
	}
}
