/*
 * Holds a result's geometry; getResult().getGeometry().getLocation() is the chain that reaches the
 * coordinates.
 */
package com.valroto.massage.provider.models.place_id_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("geometry")
    @Expose
    private Geometry geometry;

    public Geometry getGeometry(){
        return geometry;
    }
}
