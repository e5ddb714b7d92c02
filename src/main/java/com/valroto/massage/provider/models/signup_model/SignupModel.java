/*
 * Holds the flat reply to a provider signup as Gson decodes it: id, name, contact details, gender,
 * location, image, service radius and status codes, together with an access token and login type.
 * It also carries the status, message and message code found in the other replies. No field refers
 * to another model type, so nothing is nested. Each accessor reads or replaces one field, and
 * toString prints all fifteen fields in an order different from their declaration.
 */
package com.valroto.massage.provider.models.signup_model;

import com.google.gson.annotations.SerializedName;

public class SignupModel{

	@SerializedName("access_token")
	private String accessToken;

	@SerializedName("address")
	private String address;

	@SerializedName("contact_number")
	private String contactNumber;

	@SerializedName("email")
	private String email;

	/**
	 * Gender is an int code, so a reply without this key leaves 0, which cannot be told from an
	 * explicit 0.
	 */
	@SerializedName("gender")
	private int gender;

	/**
	 * Location arrives as one String under lat_long and is stored unparsed; this class never
	 * splits it into numbers.
	 */
	@SerializedName("lat_long")
	private String latLong;

	@SerializedName("login_type")
	private String loginType;

	@SerializedName("message")
	private String message;

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("profile_image")
	private String profileImage;

	/**
	 * Separate from status below; both default to 0 if their keys are absent.
	 */
	@SerializedName("provider_current_status")
	private int providerCurrentStatus;

	@SerializedName("provider_id")
	private int providerId;

	@SerializedName("provider_name")
	private String providerName;

	/**
	 * An int, so Gson rejects a fractional radius such as 2.5 instead of rounding it, and an
	 * absent key leaves 0.
	 */
	@SerializedName("service_radius")
	private int serviceRadius;

	@SerializedName("status")
	private int status;

	/**
	 * Calls each getter rather than reading fields, so a subclass that overrides a getter changes
	 * what is printed; null Strings print as the word null.
	 */
	@Override
 	public String toString(){
		return 
			"SignupModel(" + 
			"address=" + getAddress() + 
			", gender=" + getGender() + 
			", loginType=" + getLoginType() + 
			", latLong=" + getLatLong() + 
			", message=" + getMessage() + 
			", contactNumber=" + getContactNumber() + 
			", accessToken=" + getAccessToken() + 
			", profileImage=" + getProfileImage() + 
			", messageCode=" + getMessageCode() + 
			", providerCurrentStatus=" + getProviderCurrentStatus() + 
			", serviceRadius=" + getServiceRadius() + 
			", providerId=" + getProviderId() + 
			", providerName=" + getProviderName() + 
			", email=" + getEmail() + 
			", status=" + getStatus() + 
			")";
		}

	public void setAccessToken(String accessToken){
		this.accessToken = accessToken;
	}

	public void setAddress(String address){
		this.address = address;
	}

	public void setContactNumber(String contactNumber){
		this.contactNumber = contactNumber;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public void setGender(int gender){
		this.gender = gender;
	}

	public void setLatLong(String latLong){
		this.latLong = latLong;
	}

	public void setLoginType(String loginType){
		this.loginType = loginType;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public void setMessageCode(int messageCode){
		this.messageCode = messageCode;
	}

	public void setProfileImage(String profileImage){
		this.profileImage = profileImage;
	}

	public void setProviderCurrentStatus(int providerCurrentStatus){
		this.providerCurrentStatus = providerCurrentStatus;
	}

	public void setProviderId(int providerId){
		this.providerId = providerId;
	}

	public void setProviderName(String providerName){
		this.providerName = providerName;
	}

	public void setServiceRadius(int serviceRadius){
		this.serviceRadius = serviceRadius;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public String getAddress(){
		return address;
	}

	public int getGender(){
		return gender;
	}

	public String getLoginType(){
		return loginType;
	}

	public String getLatLong(){
		return latLong;
	}

	public String getMessage(){
		return message;
	}

	public String getContactNumber(){
		return contactNumber;
	}

	public String getAccessToken(){
		return accessToken;
	}

	public String getProfileImage(){
		return profileImage;
	}

	public int getMessageCode(){
		return messageCode;
	}

	public int getProviderCurrentStatus(){
		return providerCurrentStatus;
	}

	public int getServiceRadius(){
		return serviceRadius;
	}

	public int getProviderId(){
		return providerId;
	}

	public String getProviderName(){
		return providerName;
	}

	public String getEmail(){
		return email;
	}

	public int getStatus(){
		return status;
	}
}
