/*
 * Gson parses one element of a document_list array into this object, reading document_name,
 * document_status, document_file and document_id. Three further fields carry service-category data
 * that no code shown here copies in from the enclosing RequiredDocumentListItem. Every field is
 * reached through its plain getter or setter.
 */
package com.valroto.massage.provider.models.document_list;

import com.google.gson.annotations.SerializedName;

public class DocumentListItem{

	private int providerServiceId;

	private int serviceCatId;

	private String serviceCatName;

	@SerializedName("document_name")
	private String documentName;

	/**
	 * An int, so a JSON value like 2 fits, but a fractional value such as 2.5 makes Gson throw a
	 * JsonSyntaxException.
	 */
	@SerializedName("document_status")
	private int documentStatus;

	@SerializedName("document_file")
	private String documentFile;

	@SerializedName("document_id")
	private int documentId;

	/**
	 * Lists all seven fields, including the three that JSON parsing alone may leave at 0 or null.
	 */
	@Override
 	public String toString(){
		return 
			"DocumentListItem(" + 
			"providerServiceId=" + providerServiceId + 
			", serviceCatId=" + serviceCatId + 
			", serviceCatName=" + serviceCatName + 
			", documentName=" + documentName + 
			", documentStatus=" + documentStatus + 
			", documentFile=" + documentFile + 
			", documentId=" + documentId + 
			")";
		}

	public void setDocumentFile(String documentFile){
		this.documentFile = documentFile;
	}

	public void setDocumentId(int documentId){
		this.documentId = documentId;
	}

	public void setDocumentName(String documentName){
		this.documentName = documentName;
	}

	public void setDocumentStatus(int documentStatus){
		this.documentStatus = documentStatus;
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

	public int getProviderServiceId(){
		return providerServiceId;
	}

	public int getServiceCatId(){
		return serviceCatId;
	}

	public String getServiceCatName(){
		return serviceCatName;
	}

	public String getDocumentName(){
		return documentName;
	}

	public int getDocumentStatus(){
		return documentStatus;
	}

	public String getDocumentFile(){
		return documentFile;
	}

	public int getDocumentId(){
		return documentId;
	}
}
