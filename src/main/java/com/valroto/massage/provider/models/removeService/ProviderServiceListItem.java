/*
 * Describes one service entry inside a remove-service reply, with the same four JSON keys and
 * fields as the ProviderServiceListItem in the provider_services package. The two are separate
 * types, so a value of one cannot be passed where the other is expected. Accessors read or replace
 * single fields, and toString prints all four.
 */
package com.valroto.massage.provider.models.removeService;

import com.google.gson.annotations.SerializedName;

public class ProviderServiceListItem{

	@SerializedName("provider_service_id")
	private int providerServiceId;

	@SerializedName("provider_service_status")
	private int providerServiceStatus;

	@SerializedName("provider_service_name")
	private String providerServiceName;

	/**
	 * Kept apart from provider_service_status; both are plain ints, and a missing key leaves 0,
	 * indistinguishable from a sent 0.
	 */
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
