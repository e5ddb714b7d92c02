/*
 * Holds only the secondary_text of a suggestion's structured formatting, as read by Gson; it is
 * null when the key is absent.
 */
package com.valroto.massage.provider.models.place_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StructuredFormatting {

    @SerializedName("secondary_text")
    @Expose
    private String secondaryText;

    public String getSecondaryText(){
        return secondaryText;
    }
}
