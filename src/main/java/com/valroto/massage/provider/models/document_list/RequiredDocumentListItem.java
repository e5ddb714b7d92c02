/*
 * Gson reads one group from a required_document_list array into this object. The group holds
 * service_cat_name, provider_service_id, service_cat_id and a nested document_list, decoded into
 * DocumentListItem objects. Nothing here copies the group's ids or name into those child items.
 */
package com.valroto.massage.provider.models.document_list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequiredDocumentListItem{

	@SerializedName("service_cat_name")
	private String serviceCatName;

	@SerializedName("provider_service_id")
	private int providerServiceId;

	/**
	 * The setter stores and the getter returns this same list reference. The field is null when
	 * the key is absent and empty for an empty array.
	 */
	@SerializedName("document_list")
	private List<DocumentListItem> documentList;

	@SerializedName("service_cat_id")
	private int serviceCatId;

	/**
	 * The nested list prints through DocumentListItem.toString, so output grows with the number of
	 * documents in the group.
	 */
	@Override
 	public String toString(){
		return 
			"RequiredDocumentListItem(" + 
			"serviceCatName=" + serviceCatName + 
			", providerServiceId=" + providerServiceId + 
			", documentList=" + documentList + 
			", serviceCatId=" + serviceCatId + 
			")";
		}

	public void setDocumentList(List<DocumentListItem> documentList){
		this.documentList = documentList;
	}

	public void setProviderServiceId(int providerServiceId){
		this.providerServiceId = providerServiceId;
	}

	public void setServiceCatId(int serviceCatId){
		this.serviceCatId = serviceCatId;
	}

	public void setServiceCatName(String serviceCatName){
		this.serviceCatName = serviceCatName;
	}

	public String getServiceCatName(){
		return serviceCatName;
	}

	public int getProviderServiceId(){
		return providerServiceId;
	}

	public List<DocumentListItem> getDocumentList(){
		return documentList;
	}

	public int getServiceCatId(){
		return serviceCatId;
	}
}
