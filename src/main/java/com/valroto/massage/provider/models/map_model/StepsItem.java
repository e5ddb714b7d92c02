package com.valroto.massage.provider.models.map_model;

import com.google.gson.annotations.SerializedName;

/**
 * One step of a leg; only its encoded polyline is read.
 */
public class StepsItem {

    @SerializedName("polyline")
    private Polyline polyline;

    public Polyline getPolyline() {
        return polyline;
    }
}
