/*
 * One flat Gson target for a single order's details response. It mixes the order's own fields with
 * a message and messageCode, plus a packageList whose PackageListItem entries each hold
 * PackagesItem entries. No method validates a value or relates one field to another, so whatever
 * the JSON carries is what callers read back.
 */
package com.valroto.massage.provider.models.order_details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class OrderDetailsResponse{

	/**
	 * orderNo is a String and orderId is an int. They are independent keys, and nothing here keeps
	 * them consistent.
	 */
	@SerializedName("order_no")
	private String orderNo;

	@SerializedName("service_cat_name")
	private String serviceCatName;

	@SerializedName("service_time")
	private String serviceTime;

	@SerializedName("flat_no")
	private String flatNo;

	@SerializedName("landmark")
	private String landmark;

	@SerializedName("promo_code_name")
	private String promoCodeName;

	/**
	 * Primitive double and int fields stay 0 when their key is missing or JSON null, because Gson
	 * skips null for primitives. So a 0 cannot tell an absent key from a real zero.
	 */
	@SerializedName("promo_code_discount")
	private double promoCodeDiscount;

	@SerializedName("destination_address")
	private String destinationAddress;

	/**
	 * Coordinates arrive as one unparsed String, and splitting it into latitude and longitude, or
	 * handling null, is up to the caller.
	 */
	@SerializedName("destination_lat_long")
	private String destinationLatLong;

	@SerializedName("pickup_lat_long")
	private String pickupLatLong;

	@SerializedName("customer_profile_image")
	private String customerProfileImage;

	@SerializedName("pickup_address")
	private String pickupAddress;

	/**
	 * discount and promoCodeDiscount are separate keys with no relation enforced here, so either
	 * can be set without the other.
	 */
	@SerializedName("discount")
	private double discount;

	@SerializedName("tip")
	private double tip;

	@SerializedName("customer_contact_no")
	private String customerContactNo;

	@SerializedName("additional_info")
	private String additionalInfo;

	/**
	 * itemTotal, tax, tip, discount and totalPay are stored exactly as sent. totalPay is never
	 * derived from the others, so with itemTotal 100.0 and tax 5.0 the stored totalPay is whatever
	 * number the JSON held, not a sum computed here.
	 */
	@SerializedName("item_total")
	private double itemTotal;

	@SerializedName("tax")
	private double tax;

	/**
	 * message and messageCode sit in the same flat object as the order fields. A missing message
	 * stays null and a missing messageCode reads as 0.
	 */
	@SerializedName("message")
	private String message;

	/**
	 * packageList is null when the key is absent and empty when the JSON array is empty, so
	 * callers must handle both before iterating. The getter and setter pass the same list
	 * reference, so edits through either are shared.
	 */
	@SerializedName("package_list")
	private List<PackageListItem> packageList;

	/**
	 * Amounts are doubles, so sums callers compute from them carry binary rounding; for example,
	 * 0.1 + 0.2 yields 0.30000000000000004.
	 */
	@SerializedName("total_pay")
	private double totalPay;

	@SerializedName("message_code")
	private int messageCode;

	/**
	 * All date and time values stay as unparsed Strings in whatever format the JSON used. This
	 * covers serviceDate, serviceTime, scheduleDateTime and serviceDateTime.
	 */
	@SerializedName("service_date")
	private String serviceDate;

	@SerializedName("customer_name")
	private String customerName;

	/**
	 * For this and every other int field, Gson rejects a JSON number outside int range, or a
	 * fractional one such as 2.5, with a JsonSyntaxException that fails the whole parse.
	 */
	@SerializedName("order_id")
	private int orderId;

	@SerializedName("customer_id")
	private int customerId;

	@SerializedName("customer_fcm_token")
	private String customerFcmToken;

	/**
	 * The numeric codes from orderType to providerRatingStatus have no named constants or range
	 * checks here, so any int, including a negative one, is stored.
	 */
	@SerializedName("order_type")
	private int orderType;

	@SerializedName("order_status")
	private int orderStatus;

	/**
	 * status is a separate key from orderStatus; both are kept and neither overrides the other.
	 */
	@SerializedName("status")
	private int status;

	@SerializedName("order_payment_type")
	private int orderPaymentType;

	@SerializedName("order_payment_status")
	private int orderPaymentStatus;

	@SerializedName("provider_pay_settle_status")
	private int providerPaySettleStatus;

	@SerializedName("provider_rating_status")
	private int providerRatingStatus;

	@SerializedName("schedule_date_time")
	private String scheduleDateTime;

	@SerializedName("service_date_time")
	private String serviceDateTime;

	/**
	 * Setters only assign. Gson writes the fields by reflection without calling them, so logic
	 * added here would not run during deserialization.
	 */
	public void setAdditionalInfo(String additionalInfo){
		this.additionalInfo = additionalInfo;
	}

	public void setCustomerContactNo(String customerContactNo){
		this.customerContactNo = customerContactNo;
	}

	public void setCustomerFcmToken(String customerFcmToken){
		this.customerFcmToken = customerFcmToken;
	}

	public void setCustomerId(int customerId){
		this.customerId = customerId;
	}

	public void setCustomerName(String customerName){
		this.customerName = customerName;
	}

	public void setCustomerProfileImage(String customerProfileImage){
		this.customerProfileImage = customerProfileImage;
	}

	public void setDestinationAddress(String destinationAddress){
		this.destinationAddress = destinationAddress;
	}

	public void setDestinationLatLong(String destinationLatLong){
		this.destinationLatLong = destinationLatLong;
	}

	public void setDiscount(double discount){
		this.discount = discount;
	}

	public void setFlatNo(String flatNo){
		this.flatNo = flatNo;
	}

	public void setItemTotal(double itemTotal){
		this.itemTotal = itemTotal;
	}

	public void setLandmark(String landmark){
		this.landmark = landmark;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public void setMessageCode(int messageCode){
		this.messageCode = messageCode;
	}

	public void setOrderId(int orderId){
		this.orderId = orderId;
	}

	public void setOrderNo(String orderNo){
		this.orderNo = orderNo;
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

	public void setPackageList(List<PackageListItem> packageList){
		this.packageList = packageList;
	}

	public void setPickupAddress(String pickupAddress){
		this.pickupAddress = pickupAddress;
	}

	public void setPickupLatLong(String pickupLatLong){
		this.pickupLatLong = pickupLatLong;
	}

	public void setPromoCodeDiscount(double promoCodeDiscount){
		this.promoCodeDiscount = promoCodeDiscount;
	}

	public void setPromoCodeName(String promoCodeName){
		this.promoCodeName = promoCodeName;
	}

	public void setProviderPaySettleStatus(int providerPaySettleStatus){
		this.providerPaySettleStatus = providerPaySettleStatus;
	}

	public void setProviderRatingStatus(int providerRatingStatus){
		this.providerRatingStatus = providerRatingStatus;
	}

	public void setScheduleDateTime(String scheduleDateTime){
		this.scheduleDateTime = scheduleDateTime;
	}

	public void setServiceCatName(String serviceCatName){
		this.serviceCatName = serviceCatName;
	}

	public void setServiceDate(String serviceDate){
		this.serviceDate = serviceDate;
	}

	public void setServiceDateTime(String serviceDateTime){
		this.serviceDateTime = serviceDateTime;
	}

	public void setServiceTime(String serviceTime){
		this.serviceTime = serviceTime;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public void setTax(double tax){
		this.tax = tax;
	}

	public void setTip(double tip){
		this.tip = tip;
	}

	public void setTotalPay(double totalPay){
		this.totalPay = totalPay;
	}

	/**
	 * Getters return fields unchanged, so any String getter may return null when its key was
	 * absent or null in the JSON.
	 */
	public String getOrderNo(){
		return orderNo;
	}

	public String getServiceCatName(){
		return serviceCatName;
	}

	public String getServiceTime(){
		return serviceTime;
	}

	public String getFlatNo(){
		return flatNo;
	}

	public String getLandmark(){
		return landmark;
	}

	public String getPromoCodeName(){
		return promoCodeName;
	}

	public double getPromoCodeDiscount(){
		return promoCodeDiscount;
	}

	public String getDestinationAddress(){
		return destinationAddress;
	}

	public String getDestinationLatLong(){
		return destinationLatLong;
	}

	public String getPickupLatLong(){
		return pickupLatLong;
	}

	public String getCustomerProfileImage(){
		return customerProfileImage;
	}

	public String getPickupAddress(){
		return pickupAddress;
	}

	public double getDiscount(){
		return discount;
	}

	public double getTip(){
		return tip;
	}

	public String getCustomerContactNo(){
		return customerContactNo;
	}

	public String getAdditionalInfo(){
		return additionalInfo;
	}

	public double getItemTotal(){
		return itemTotal;
	}

	public double getTax(){
		return tax;
	}

	public String getMessage(){
		return message;
	}

	public List<PackageListItem> getPackageList(){
		return packageList;
	}

	public double getTotalPay(){
		return totalPay;
	}

	public int getMessageCode(){
		return messageCode;
	}

	public String getServiceDate(){
		return serviceDate;
	}

	public String getCustomerName(){
		return customerName;
	}

	public int getOrderId(){
		return orderId;
	}

	public int getCustomerId(){
		return customerId;
	}

	public String getCustomerFcmToken(){
		return customerFcmToken;
	}

	public int getOrderType(){
		return orderType;
	}

	public int getOrderStatus(){
		return orderStatus;
	}

	public int getStatus(){
		return status;
	}

	public int getOrderPaymentType(){
		return orderPaymentType;
	}

	public int getOrderPaymentStatus(){
		return orderPaymentStatus;
	}

	public int getProviderPaySettleStatus(){
		return providerPaySettleStatus;
	}

	public int getProviderRatingStatus(){
		return providerRatingStatus;
	}

	public String getScheduleDateTime(){
		return scheduleDateTime;
	}

	public String getServiceDateTime(){
		return serviceDateTime;
	}

	/**
	 * Every field is read through its getter, and null Strings or a null packageList print as
	 * "null". The list's toString calls PackageListItem.toString, which in turn prints each
	 * PackagesItem.
	 */
	@Override
 	public String toString(){
		return 
			"OrderDetailsResponse(" + 
			"orderNo=" + getOrderNo() + 
			", serviceCatName=" + getServiceCatName() + 
			", serviceTime=" + getServiceTime() + 
			", flatNo=" + getFlatNo() + 
			", landmark=" + getLandmark() + 
			", promoCodeName=" + getPromoCodeName() + 
			", promoCodeDiscount=" + getPromoCodeDiscount() + 
			", destinationAddress=" + getDestinationAddress() + 
			", destinationLatLong=" + getDestinationLatLong() + 
			", pickupLatLong=" + getPickupLatLong() + 
			", customerProfileImage=" + getCustomerProfileImage() + 
			", pickupAddress=" + getPickupAddress() + 
			", discount=" + getDiscount() + 
			", tip=" + getTip() + 
			", customerContactNo=" + getCustomerContactNo() + 
			", additionalInfo=" + getAdditionalInfo() + 
			", itemTotal=" + getItemTotal() + 
			", tax=" + getTax() + 
			", message=" + getMessage() + 
			", packageList=" + getPackageList() + 
			", totalPay=" + getTotalPay() + 
			", messageCode=" + getMessageCode() + 
			", serviceDate=" + getServiceDate() + 
			", customerName=" + getCustomerName() + 
			", orderId=" + getOrderId() + 
			", customerId=" + getCustomerId() + 
			", customerFcmToken=" + getCustomerFcmToken() + 
			", orderType=" + getOrderType() + 
			", orderStatus=" + getOrderStatus() + 
			", status=" + getStatus() + 
			", orderPaymentType=" + getOrderPaymentType() + 
			", orderPaymentStatus=" + getOrderPaymentStatus() + 
			", providerPaySettleStatus=" + getProviderPaySettleStatus() + 
			", providerRatingStatus=" + getProviderRatingStatus() + 
			", scheduleDateTime=" + getScheduleDateTime() + 
			", serviceDateTime=" + getServiceDateTime() +
			")";
		}
}
