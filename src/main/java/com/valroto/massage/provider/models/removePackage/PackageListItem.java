/*
 * Groups packages under one category for the remove-package reply. Gson maps category_name and
 * category_id to plain fields and decodes the packages array into PackagesItem objects, and
 * toString nests each package's own toString inside its output.
 */
package com.valroto.massage.provider.models.removePackage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageListItem{

	@SerializedName("category_name")
	private String categoryName;

	@SerializedName("category_id")
	private int categoryId;

	/**
	 * Null if the key is missing, and getPackages hands back this same reference rather than a
	 * copy.
	 */
	@SerializedName("packages")
	private List<PackagesItem> packages;

	@Override
 	public String toString(){
		return 
			"PackageListItem(" + 
			"categoryName=" + getCategoryName() + 
			", categoryId=" + getCategoryId() + 
			", packages=" + getPackages() + 
			")";
		}

	public void setCategoryId(int categoryId){
		this.categoryId = categoryId;
	}

	public void setCategoryName(String categoryName){
		this.categoryName = categoryName;
	}

	public void setPackages(List<PackagesItem> packages){
		this.packages = packages;
	}

	public String getCategoryName(){
		return categoryName;
	}

	public int getCategoryId(){
		return categoryId;
	}

	public List<PackagesItem> getPackages(){
		return packages;
	}
}
