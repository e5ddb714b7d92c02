/*
 * Gson model of the reply to switching a package on or off, holding a status, a numeric message
 * code and a message text. Gson fills the fields by their annotated JSON keys and callers read
 * them through the getters.
 */
package com.valroto.massage.provider.models.changePackageStatus;

import com.google.gson.annotations.SerializedName;

public class ChangePackageStatusResponse{

	/**
	 * Reads through the getters, so a missing message shows as null in the text.
	 */
	@Override
 	public String toString(){
		return 
			"ChangePackageStatusResponse(" + 
			"messageCode=" + getMessageCode() + 
			", message=" + getMessage() + 
			", status=" + getStatus() + 
			")";
		}

	public void setMessage(String message){
		this.message = message;
	}

	public void setMessageCode(int messageCode){
		this.messageCode = messageCode;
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

	public int getStatus(){
		return status;
	}

	@SerializedName("message")
	private String message;

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("status")
	private int status;
}
