/*
 * Holds the JSON "points" string unchanged, with no decoding or validation. Gson leaves it null
 * when the key is absent.
 */
package com.valroto.massage.provider.models.map_model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Polyline{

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
			"Polyline(" +
			"points=" + getPoints() + 
			")";
		}
}
