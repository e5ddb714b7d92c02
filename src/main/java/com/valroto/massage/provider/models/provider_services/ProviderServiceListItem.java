/*
 * Describes one service entry of a provider service list as Gson decodes it: an id, a name and two
 * separate int status codes taken from provider_service_status and
 * provider_service_current_status. Plain accessors read and replace each field. toString prints
 * all four fields, and it is what appears for each entry when the enclosing list's toString runs.
 */
package com.valroto.massage.provider.models.provider_services;

import com.google.gson.annotations.SerializedName;

public class ProviderServiceListItem{

	@SerializedName("provider_service_id")
	private int providerServiceId;

	/**
	 * Absent keys leave int fields at 0, so a reply missing this key reads the same as one that
	 * sends 0.
	 */
	@SerializedName("provider_service_status")
	private int providerServiceStatus;

	@SerializedName("provider_service_name")
	private String providerServiceName;

	@SerializedName("provider_service_current_status")
	private int providerServiceCurrentStatus;

	@Override
 	public String toString(){
		return 
			"ProviderServiceListItem(" + 
			"providerServiceId=" + getProviderServiceId() + 
			", providerServiceStatus=" + getProviderServiceStatus() + 
			", providerServiceName=" + getProviderServiceName() + 
			", providerServiceCurrentStatus=" + getProviderServiceCurrentStatus() + 
			")";
		}

	public void setProviderServiceCurrentStatus(int providerServiceCurrentStatus){
		this.providerServiceCurrentStatus = providerServiceCurrentStatus;
	}

	public void setProviderServiceId(int providerServiceId){
		this.providerServiceId = providerServiceId;
	}

	public void setProviderServiceName(String providerServiceName){
		this.providerServiceName = providerServiceName;
	}

	public void setProviderServiceStatus(int providerServiceStatus){
		this.providerServiceStatus = providerServiceStatus;
	}

	public int getProviderServiceId(){
		return providerServiceId;
	}

	public int getProviderServiceStatus(){
		return providerServiceStatus;
	}

	public String getProviderServiceName(){
		return providerServiceName;
	}

	public int getProviderServiceCurrentStatus(){
		return providerServiceCurrentStatus;
	}
}
