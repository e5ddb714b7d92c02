/*
 * Gson model of the reply to adding a package, carrying only a status, a numeric message code and
 * a message text. Gson writes the fields by their annotated JSON keys and the getters read them
 * back.
 */
package com.valroto.massage.provider.models.add_package_response;

import com.google.gson.annotations.SerializedName;

public class AddPackageResponse{

	/**
	 * Reads through the getters, so the text matches what callers see, with null shown as null.
	 */
	@Override
 	public String toString(){
		return 
			"AddPackageResponse(" + 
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

	/**
	 * Defaults to 0 when the key is absent, which looks the same as an explicit 0.
	 */
	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("status")
	private int status;
}
