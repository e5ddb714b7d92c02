/*
 * Gson fills the start address, end address and step list from a route leg's start_address,
 * end_address and steps keys. Any key missing from the reply leaves its field null, so callers of
 * getSteps have to handle null.
 */
package com.valroto.massage.provider.models.map_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One leg of a route: its two addresses and its steps.
 */
public class LegsItem {

    @SerializedName("start_address")
    private String startAddress;

    @SerializedName("end_address")
    private String endAddress;

    @SerializedName("steps")
    private List<StepsItem> steps;

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public List<StepsItem> getSteps() {
        return steps;
    }
}
