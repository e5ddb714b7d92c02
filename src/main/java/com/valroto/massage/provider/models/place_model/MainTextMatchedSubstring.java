/*
 * Stores a length and offset pair that Gson reads from the length and offset keys of one JSON
 * object; both are boxed Integer values.
 */
package com.valroto.massage.provider.models.place_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainTextMatchedSubstring {

    /**
     * Because the types are boxed, an absent key leaves null, and unboxing such a value into an
     * int throws NullPointerException.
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
        return "MainTextMatchedSubstring(length=" + this.getLength() + ", offset=" + this.getOffset() + ")";
    }

    public Integer getLength(){
        return length;
    }

    public Integer getOffset(){
        return offset;
    }
}
