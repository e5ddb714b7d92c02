/*
 * Gson reads a profile reply into this object: provider name, gender, address, profile image, the
 * two coordinate strings and the service radius. Alongside these come the message_code, message
 * and status fields that the other replies also use. The getters and setters pass each value
 * through unchanged, with no validation or conversion.
 */
package com.valroto.massage.provider.models.edit_profile_model;

import com.google.gson.annotations.SerializedName;

public class EditProfileModel {

	/**
	 * An int, so an absent key gives 0, which cannot be distinguished from a gender value of 0
	 * sent by the server.
	 */
	@SerializedName("provider_gender")
	private int providerGender;

	@SerializedName("provider_address")
	private String providerAddress;

	@SerializedName("message_code")
	private int messageCode;

	/**
	 * A whole-number int: Gson rejects a fractional JSON value such as 5.5 with a
	 * JsonSyntaxException, and a missing key leaves 0.
	 */
	@SerializedName("service_radius")
	private int serviceRadius;

	@SerializedName("provider_profile_image")
	private String providerProfileImage;

	/**
	 * provider_lat and provider_long are held as strings. Code that needs numbers must parse them,
	 * e.g. Double.parseDouble("12.5"). Gson also accepts a JSON number here and stores its text.
	 */
	@SerializedName("provider_lat")
	private String providerLat;

	@SerializedName("message")
	private String message;

	@SerializedName("provider_name")
	private String providerName;

	@SerializedName("provider_long")
	private String providerLong;

	@SerializedName("status")
	private int status;

	/**
	 * Prints all ten fields; unset strings appear as null and unset ints as 0.
	 */
	@Override
 	public String toString(){
		return 
			"EditProfileModel(" + 
			"providerGender=" + providerGender + 
			", providerAddress=" + providerAddress + 
			", messageCode=" + messageCode + 
			", serviceRadius=" + serviceRadius + 
			", providerProfileImage=" + providerProfileImage + 
			", providerLat=" + providerLat + 
			", message=" + message + 
			", providerName=" + providerName + 
			", providerLong=" + providerLong + 
			", status=" + status + 
			")";
		}

	public void setMessage(String message){
		this.message = message;
	}

	public void setMessageCode(int messageCode){
		this.messageCode = messageCode;
	}

	public void setProviderAddress(String providerAddress){
		this.providerAddress = providerAddress;
	}

	public void setProviderGender(int providerGender){
		this.providerGender = providerGender;
	}

	public void setProviderLat(String providerLat){
		this.providerLat = providerLat;
	}

	public void setProviderLong(String providerLong){
		this.providerLong = providerLong;
	}

	public void setProviderName(String providerName){
		this.providerName = providerName;
	}

	public void setProviderProfileImage(String providerProfileImage){
		this.providerProfileImage = providerProfileImage;
	}

	public void setServiceRadius(int serviceRadius){
		this.serviceRadius = serviceRadius;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getProviderGender(){
		return providerGender;
	}

	public String getProviderAddress(){
		return providerAddress;
	}

	public int getMessageCode(){
		return messageCode;
	}

	public int getServiceRadius(){
		return serviceRadius;
	}

	public String getProviderProfileImage(){
		return providerProfileImage;
	}

	public String getProviderLat(){
		return providerLat;
	}

	public String getMessage(){
		return message;
	}

	public String getProviderName(){
		return providerName;
	}

	public String getProviderLong(){
		return providerLong;
	}

	public int getStatus(){
		return status;
	}
}
