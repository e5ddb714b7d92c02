/*
 * Gson maps the location key of a place result here; getLocation returns null if the key is
 * absent.
 */
package com.valroto.massage.provider.models.place_id_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Geometry {

    @SerializedName("location")
    @Expose
    private Location location;

    public Location getLocation(){
        return location;
    }
}
