package com.valroto.massage.provider.models.map_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One route of a Directions reply; only its legs are read.
 */
public class RoutesItem {

    @SerializedName("legs")
    private List<LegsItem> legs;

    public List<LegsItem> getLegs() {
        return legs;
    }
}
