/*
 * Carries one package decoded from a JSON package entry: status, id, name, description, price and
 * a maximum booking quantity, each read through the key in its @SerializedName. Gson sets the
 * fields by reflection, so the setters only matter to code that builds or edits an item by hand.
 * toString lists all six fields in declaration order.
 */
package com.valroto.massage.provider.models.removePackage;

import com.google.gson.annotations.SerializedName;

public class PackagesItem{

	@SerializedName("package_status")
	private int packageStatus;

	@SerializedName("package_name")
	private String packageName;

	/**
	 * Declared int, so Gson rejects a fractional value here such as 3.5 rather than rounding it.
	 */
	@SerializedName("package_id")
	private int packageId;

	/**
	 * Declared double, like the package list's price, so 12.5 parses as sent.
	 */
	@SerializedName("package_price")
	private double packagePrice;

	@SerializedName("package_description")
	private String packageDescription;

	/**
	 * Defaults to 0 when the key is absent, which callers cannot tell apart from a sent limit of
	 * 0.
	 */
	@SerializedName("package_max_book_quantity")
	private int packageMaxBookQuantity;

	@Override
 	public String toString(){
		return 
			"PackagesItem(" + 
			"packageStatus=" + getPackageStatus() + 
			", packageName=" + getPackageName() + 
			", packageId=" + getPackageId() + 
			", packagePrice=" + getPackagePrice() + 
			", packageDescription=" + getPackageDescription() + 
			", packageMaxBookQuantity=" + getPackageMaxBookQuantity() + 
			")";
		}

	public void setPackageDescription(String packageDescription){
		this.packageDescription = packageDescription;
	}

	public void setPackageId(int packageId){
		this.packageId = packageId;
	}

	public void setPackageMaxBookQuantity(int packageMaxBookQuantity){
		this.packageMaxBookQuantity = packageMaxBookQuantity;
	}

	public void setPackageName(String packageName){
		this.packageName = packageName;
	}

	public void setPackagePrice(double packagePrice){
		this.packagePrice = packagePrice;
	}

	public void setPackageStatus(int packageStatus){
		this.packageStatus = packageStatus;
	}

	public int getPackageStatus(){
		return packageStatus;
	}

	public String getPackageName(){
		return packageName;
	}

	public int getPackageId(){
		return packageId;
	}

	public double getPackagePrice(){
		return packagePrice;
	}

	public String getPackageDescription(){
		return packageDescription;
	}

	public int getPackageMaxBookQuantity(){
		return packageMaxBookQuantity;
	}
}
