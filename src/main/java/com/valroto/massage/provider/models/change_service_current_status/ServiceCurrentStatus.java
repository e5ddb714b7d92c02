/*
 * Gson binds a reply's message_code, message and status keys to these fields by reflection. Each
 * key is matched by its @SerializedName string, so renaming a field keeps parsing intact but
 * changing that string does not.
 */
package com.valroto.massage.provider.models.change_service_current_status;

import com.google.gson.annotations.SerializedName;

public class ServiceCurrentStatus{

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	/**
	 * For JSON holding only "status": 1, this prints ServiceCurrentStatus(messageCode=0,
	 * message=null, status=1).
	 */
	@Override
 	public String toString(){
		return 
			"ServiceCurrentStatus(" + 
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
