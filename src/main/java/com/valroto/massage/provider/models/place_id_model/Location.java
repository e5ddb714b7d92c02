/*
 * A place's latitude and longitude, read by Gson from the lat and lng keys; a missing key leaves
 * the value at 0.0.
 */
package com.valroto.massage.provider.models.place_id_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location {

    @SerializedName("lat")
    @Expose
    private double lat;
    @SerializedName("lng")
    @Expose
    private double lng;

    public double getLat(){
        return lat;
    }

    public double getLng(){
        return lng;
    }
}
