/*
 * Gson parses a reply into this object. Its required_document_list becomes
 * RequiredDocumentListItem groups, and each group holds its own DocumentListItem list, giving a
 * two-level tree of groups and documents. The message_code, message and status fields sit beside
 * that tree.
 */
package com.valroto.massage.provider.models.document_list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentListResponse{

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("message")
	private String message;

	/**
	 * Null when the key is missing or sent as JSON null, so callers must check it before looping
	 * over the groups.
	 */
	@SerializedName("required_document_list")
	private List<RequiredDocumentListItem> requiredDocumentList;

	@SerializedName("status")
	private int status;

	/**
	 * Prints the entire tree, since each nested list calls toString on its items down to every
	 * DocumentListItem.
	 */
	@Override
 	public String toString(){
		return 
			"DocumentListResponse(" + 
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

	public void setRequiredDocumentList(List<RequiredDocumentListItem> requiredDocumentList){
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

	public List<RequiredDocumentListItem> getRequiredDocumentList(){
		return requiredDocumentList;
	}

	public int getStatus(){
		return status;
	}
}
