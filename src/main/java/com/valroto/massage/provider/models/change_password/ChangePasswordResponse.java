/*
 * Gson fills these private fields by reflection from a reply's message_code, message and status
 * keys, so parsing needs no setters. A key that is absent from the JSON leaves its int at 0 and
 * its string null.
 */
package com.valroto.massage.provider.models.change_password;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordResponse{

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	/**
	 * Gives debug text, e.g. ChangePasswordResponse(messageCode=0, message=null, status=0) when
	 * the reply was an empty object.
	 */
	@Override
 	public String toString(){
		return 
			"ChangePasswordResponse(" + 
			"messageCode=" + messageCode + 
			", message=" + message + 
			", status=" + status + 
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
}
