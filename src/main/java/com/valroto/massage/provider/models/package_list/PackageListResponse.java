/*
 * Top-level package-list reply: status and message fields alongside a list of PackageListItem
 * categories, each holding its own PackagesItem list, so callers read the data two levels deep.
 * Gson fills it by key name, and the class only stores and returns values.
 */
package com.valroto.massage.provider.models.package_list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageListResponse {

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("message")
	private String message;

	/**
	 * Null if the reply has no package_list key, which callers must allow for before looping.
	 */
	@SerializedName("package_list")
	private List<PackageListItem> packageList;

	@SerializedName("status")
	private int status;

	@Override
	public String toString() {
		return "PackageListResponse(messageCode=" + this.getMessageCode() + ", message=" + this.getMessage() + ", packageList=" + this.getPackageList() + ", status=" + this.getStatus() + ")";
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

	public List<PackageListItem> getPackageList(){
		return packageList;
	}

	public int getStatus(){
		return status;
	}
}
