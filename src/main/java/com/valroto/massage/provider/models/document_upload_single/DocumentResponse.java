/*
 * Gson reads a reply to a single document upload into this object, taking message_code, message
 * and status as typed fields. The required_document_list key is kept without a concrete element
 * class. The getters and setters give plain access to each field with no checks.
 */
package com.valroto.massage.provider.models.document_upload_single;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentResponse{

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("message")
	private String message;

	/**
	 * Typed as List<Object>, so Gson decodes each element without a target class. JSON objects
	 * become LinkedTreeMap instances, numbers become Double (e.g. 3 becomes 3.0), and strings stay
	 * String.
	 */
	@SerializedName("required_document_list")
	private List<Object> requiredDocumentList;

	@SerializedName("status")
	private int status;

	/**
	 * Elements print through their runtime types, so map elements show as {key=value} pairs.
	 */
	@Override
 	public String toString(){
		return 
			"DocumentResponse(" + 
			"messageCode=" + messageCode + 
			", message=" + message + 
			", requiredDocumentList=" + requiredDocumentList + 
			", status=" + status + 
			")";
		}

	public void setMessage(String message){
		this.message = message;
	}

	public void setMessageCode(int messageCode){
		this.messageCode = messageCode;
	}

	public void setRequiredDocumentList(List<Object> requiredDocumentList){
		this.requiredDocumentList = requiredDocumentList;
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

	public List<Object> getRequiredDocumentList(){
		return requiredDocumentList;
	}

	public int getStatus(){
		return status;
	}
}
