/*
 * Leaf record of an order's package lists. Gson fills a price, the package and sub-category names
 * and an item count, and the class offers plain setters, getters and a toString of all four.
 */
package com.valroto.massage.provider.models.order_details;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PackagesItem{

	/**
	 * priceForOne and numOfItems are stored separately, and no product of them is computed here,
	 * so any line total is left to the caller.
	 */
	@SerializedName("price_for_one")
	private double priceForOne;

	@SerializedName("package_name")
	private String packageName;

	@SerializedName("sub_category_name")
	private String subCategoryName;

	/**
	 * A missing count reads as 0, while a fractional JSON number such as 2.5 fails the Gson parse.
	 */
	@SerializedName("num_of_items")
	private int numOfItems;

	public void setNumOfItems(int numOfItems){
		this.numOfItems = numOfItems;
	}

	public void setPackageName(String packageName){
		this.packageName = packageName;
	}

	public void setPriceForOne(double priceForOne){
		this.priceForOne = priceForOne;
	}

	public void setSubCategoryName(String subCategoryName){
		this.subCategoryName = subCategoryName;
	}

	public double getPriceForOne(){
		return priceForOne;
	}

	public String getPackageName(){
		return packageName;
	}

	public String getSubCategoryName(){
		return subCategoryName;
	}

	public int getNumOfItems(){
		return numOfItems;
	}

	@Override
 	public String toString(){
		return 
			"PackagesItem(" + 
			"priceForOne=" + getPriceForOne() + 
			", packageName=" + getPackageName() + 
			", subCategoryName=" + getSubCategoryName() + 
			", numOfItems=" + getNumOfItems() + 
			")";
		}
}
