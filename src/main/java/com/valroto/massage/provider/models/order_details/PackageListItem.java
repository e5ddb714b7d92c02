/*
 * Groups PackagesItem entries under one category name, forming the middle level between
 * OrderDetailsResponse.packageList and PackagesItem. toString prints the nested packages through
 * List.toString.
 */
package com.valroto.massage.provider.models.order_details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class PackageListItem{

	@SerializedName("category_name")
	private String categoryName;

	/**
	 * packages is null when the key is absent, and the getter returns this same list reference
	 * rather than a copy.
	 */
	@SerializedName("packages")
	private List<PackagesItem> packages;

	public void setCategoryName(String categoryName){
		this.categoryName = categoryName;
	}

	public void setPackages(List<PackagesItem> packages){
		this.packages = packages;
	}

	public String getCategoryName(){
		return categoryName;
	}

	public List<PackagesItem> getPackages(){
		return packages;
	}

	@Override
 	public String toString(){
		return 
			"PackageListItem(" + 
			"categoryName=" + getCategoryName() + 
			", packages=" + getPackages() + 
			")";
		}
}
