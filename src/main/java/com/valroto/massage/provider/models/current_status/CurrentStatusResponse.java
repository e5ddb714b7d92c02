/*
 * Gson binds a reply's message_code, message and status keys to these private fields. Keys that
 * are absent leave the ints at 0 and the message null.
 */
package com.valroto.massage.provider.models.current_status;

import com.google.gson.annotations.SerializedName;

public class CurrentStatusResponse{

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	/**
	 * For JSON of {"status":1}, this prints CurrentStatusResponse(messageCode=0, message=null,
	 * status=1).
	 */
	@Override
 	public String toString(){
		return 
			"CurrentStatusResponse(" + 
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
