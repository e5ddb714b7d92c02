/*
 * One place suggestion, holding its full description text, its place id and its structured
 * formatting, which carries the secondary line. Gson fills each field from the JSON key of the
 * same name; any key missing from the reply leaves that field null.
 */
package com.valroto.massage.provider.models.place_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Prediction {

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("place_id")
    @Expose
    private String placeId;
    @SerializedName("structured_formatting")
    @Expose
    private StructuredFormatting structuredFormatting;

    public String getDescription(){
        return description;
    }

    public String getPlaceId(){
        return placeId;
    }

    public StructuredFormatting getStructuredFormatting(){
        return structuredFormatting;
    }
}
