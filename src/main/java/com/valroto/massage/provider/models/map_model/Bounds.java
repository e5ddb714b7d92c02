/*
 * Gson fills the two corner objects from a JSON object's "southwest" and "northeast" keys, and the
 * setters and getters only store and return them.
 */
package com.valroto.massage.provider.models.map_model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Bounds{

	/**
	 * A missing key leaves that corner null, and toString then prints "null" for it.
	 */
	@SerializedName("southwest")
	private Southwest southwest;

	@SerializedName("northeast")
	private Northeast northeast;

	public void setNortheast(Northeast northeast){
		this.northeast = northeast;
	}

	public void setSouthwest(Southwest southwest){
		this.southwest = southwest;
	}

	public Southwest getSouthwest(){
		return southwest;
	}

	public Northeast getNortheast(){
		return northeast;
	}

	@Override
 	public String toString(){
		return 
			"Bounds(" + 
			"southwest=" + getSouthwest() +
			", northeast=" + getNortheast() + 
			")";
		}
}
