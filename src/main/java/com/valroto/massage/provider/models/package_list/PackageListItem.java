/*
 * Groups packages under one category. Gson maps category_id and category_name to plain fields and
 * the packages array to a list of PackagesItem. PackageListResponse holds a list of these groups.
 */
package com.valroto.massage.provider.models.package_list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageListItem {

	@SerializedName("category_id")
	private int categoryId;

	@SerializedName("category_name")
	private String categoryName;

	/**
	 * Null when the reply omits the packages key; an empty array gives an empty list instead.
	 */
	@SerializedName("packages")
	private List<PackagesItem> packages;

	@Override
	public String toString() {
		return "PackageListItem(categoryName=" + this.getCategoryName() + ", categoryId=" + this.getCategoryId() + ", packages=" + this.getPackages() + ")";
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
