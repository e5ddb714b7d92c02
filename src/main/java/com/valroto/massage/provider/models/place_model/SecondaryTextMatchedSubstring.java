/*
 * A length and offset pair parsed by Gson from the length and offset keys, identical in shape to
 * MatchedSubstring and MainTextMatchedSubstring.
 */
package com.valroto.massage.provider.models.place_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecondaryTextMatchedSubstring {

    /**
     * Absent keys leave these Integer fields null, and toString prints them as null instead of
     * failing.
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
        return "SecondaryTextMatchedSubstring(length=" + this.getLength() + ", offset=" + this.getOffset() + ")";
    }

    public Integer getLength(){
        return length;
    }

    public Integer getOffset(){
        return offset;
    }
}
