/*
 * Models the reply to a service removal: status, message code, message text and the provider's
 * service list. Gson decodes the list's entries into the ProviderServiceListItem of this same
 * package rather than the one in provider_services. toString prints all four fields, including
 * each entry's own toString.
 */
package com.valroto.massage.provider.models.removeService;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemoveServiceResponse{

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("message")
	private String message;

	/**
	 * Null when the key is missing and empty for an empty array; the getter returns this same
	 * reference.
	 */
	@SerializedName("provider_service_list")
	private List<ProviderServiceListItem> providerServiceList;

	@SerializedName("status")
	private int status;

	@Override
 	public String toString(){
		return 
			"RemoveServiceResponse(" + 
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
