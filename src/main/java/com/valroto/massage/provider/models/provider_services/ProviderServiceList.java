/*
 * Holds the decoded reply that carries a provider's service list. Gson fills the four fields
 * straight from the JSON keys named in each @SerializedName and turns each array element into a
 * ProviderServiceListItem from this package. The getters and setters only read or replace a field,
 * and toString joins all four fields for logging.
 */
package com.valroto.massage.provider.models.provider_services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProviderServiceList{

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("message")
	private String message;

	/**
	 * Stays null when the reply has no provider_service_list key, while an empty JSON array gives
	 * an empty list, so callers must tell the two cases apart before looping.
	 */
	@SerializedName("provider_service_list")
	private List<ProviderServiceListItem> providerServiceList;

	@SerializedName("status")
	private int status;

	@Override
 	public String toString(){
		return 
			"ProviderServiceList(" + 
			"messageCode=" + getMessageCode() + 
			", message=" + getMessage() + 
			", providerServiceList=" + getProviderServiceList() + 
			", status=" + getStatus() + 
			")";
		}

	public void setMessage(String message){
		this.message = message;
	}

	public void setMessageCode(int messageCode){
		this.messageCode = messageCode;
	}

	public void setProviderServiceList(List<ProviderServiceListItem> providerServiceList){
		this.providerServiceList = providerServiceList;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getMessageCode(){
		return messageCode;
	}

	public String getMessage(){
		return message;
	}

	public List<ProviderServiceListItem> getProviderServiceList(){
		return providerServiceList;
	}

	public int getStatus(){
		return status;
	}
}
