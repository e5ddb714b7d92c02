/*
 * Holds the same length and offset pair as the main-text and secondary-text variants, as a
 * separate class with identical fields and Gson keys.
 */
package com.valroto.massage.provider.models.place_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchedSubstring {

    /**
     * Both fields are Integer, so a missing key yields null rather than 0; check for null before
     * doing arithmetic.
     */
    @SerializedName("length")
    @Expose
    private Integer length;
    @SerializedName("offset")
    @Expose
    private Integer offset;

    public void setLength(Integer length){
        this.length = length;
    }

    public void setOffset(Integer offset){
        this.offset = offset;
    }

    @Override
    public String toString() {
        return "MatchedSubstring(length=" + this.getLength() + ", offset=" + this.getOffset() + ")";
    }

    public Integer getLength(){
        return length;
    }

    public Integer getOffset(){
        return offset;
    }
}
