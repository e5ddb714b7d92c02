/*
 * One term entry: an Integer offset and a String value, filled by Gson from the offset and value
 * keys and returned unchanged by the getters.
 */
package com.valroto.massage.provider.models.place_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Term {

    /**
     * The offset is boxed, so it may be null when the key is missing.
     */
    @SerializedName("offset")
    @Expose
    private Integer offset;
    @SerializedName("value")
    @Expose
    private String value;

    public void setOffset(Integer offset){
        this.offset = offset;
    }

    public void setValue(String value){
        this.value = value;
    }

    @Override
    public String toString() {
        return "Term(offset=" + this.getOffset() + ", value=" + this.getValue() + ")";
    }

    public Integer getOffset(){
        return offset;
    }

    public String getValue(){
        return value;
    }
}
