/*
 * Gson model of the category list reply, holding the parsed category entries together with a
 * status, message code and message. Gson builds each CategoryListItem from the category_list
 * array, and callers read the list and flags through the getters.
 */
package com.valroto.massage.provider.models.category_list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryListResponse{

	/**
	 * Concatenating the list calls its toString, which in turn prints each CategoryListItem's own
	 * text.
	 */
	@Override
 	public String toString(){
		return 
			"CategoryListResponse(" + 
			"categoryList=" + getCategoryList() + 
			", messageCode=" + getMessageCode() + 
			", message=" + getMessage() + 
			", status=" + getStatus() + 
			")";
		}

	public void setCategoryList(List<CategoryListItem> categoryList){
		this.categoryList = categoryList;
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

	public List<CategoryListItem> getCategoryList(){
		return categoryList;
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

	/**
	 * If the category_list key is missing the list stays null rather than empty, so callers need a
	 * null check before iterating; an empty JSON array gives an empty list.
	 */
	@SerializedName("category_list")
	private List<CategoryListItem> categoryList;

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;
}
