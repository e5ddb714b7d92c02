/*
 * Models the reply to a package removal: a status, a message code and text, and the package list
 * grouped by category, which Gson decodes into PackageListItem and then PackagesItem objects.
 * Getters return the stored fields as they are, and toString prints all four fields, nesting the
 * categories and their packages.
 */
package com.valroto.massage.provider.models.removePackage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemovePackageResponse{

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("message")
	private String message;

	@SerializedName("package_list")
	private List<PackageListItem> packageList;

	@SerializedName("status")
	private int status;

	@Override
 	public String toString(){
		return 
			"RemovePackageResponse(" + 
			"messageCode=" + getMessageCode() + 
			", message=" + getMessage() + 
			", packageList=" + getPackageList() + 
			", status=" + getStatus() + 
			")";
		}

	public void setMessage(String message){
		this.message = message;
	}

	public void setMessageCode(int messageCode){
		this.messageCode = messageCode;
	}

	public void setPackageList(List<PackageListItem> packageList){
		this.packageList = packageList;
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

	/**
	 * Returns the live list, so edits made through it change this response.
	 */
	public List<PackageListItem> getPackageList(){
		return packageList;
	}

	public int getStatus(){
		return status;
	}
}
