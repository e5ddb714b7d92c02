/*
 * Wraps the single "points" string from JSON exactly as received, without decoding it. A missing
 * key leaves it null, and toString prints that value.
 */
package com.valroto.massage.provider.models.map_model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class OverviewPolyline{

	@SerializedName("points")
	private String points;

	public void setPoints(String points){
		this.points = points;
	}

	public String getPoints(){
		return points;
	}

	@Override
 	public String toString(){
		return 
			"OverviewPolyline(" +
			"points=" + getPoints() + 
			")";
		}
}
