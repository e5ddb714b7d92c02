/*
 * Describes one bookable package inside a PackageListItem category: its id, name, description,
 * price, maximum booking quantity and integer status code. Gson sets the fields from the annotated
 * keys, and the accessors pass values through unchanged. No limit or price rule is enforced here.
 */
package com.valroto.massage.provider.models.package_list;

import com.google.gson.annotations.SerializedName;

public class PackagesItem {

	@SerializedName("package_description")
	private String packageDescription;

	@SerializedName("package_id")
	private int packageId;

	/**
	 * The maximum quantity is only stored; any check that a booked quantity stays within it has to
	 * happen in the calling code.
	 */
	@SerializedName("package_max_book_quantity")
	private int packageMaxBookQuantity;

	@SerializedName("package_name")
	private String packageName;

	/**
	 * The price is a double, so values such as 0.1 are held only approximately.
	 */
	@SerializedName("package_price")
	private double packagePrice;

	@SerializedName("package_status")
	private int packageStatus;

	/**
	 * Fields print in a fixed order that differs from declaration order.
	 */
	@Override
	public String toString() {
		return "PackagesItem(packageStatus=" + this.getPackageStatus() + ", packageName=" + this.getPackageName() + ", packageId=" + this.getPackageId() + ", packagePrice=" + this.getPackagePrice() + ", packageDescription=" + this.getPackageDescription() + ", packageMaxBookQuantity=" + this.getPackageMaxBookQuantity() + ")";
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
