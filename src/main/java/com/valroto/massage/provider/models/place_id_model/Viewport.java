/*
 * Wraps two nested objects, Northeast and Southwest, that Gson reads from the northeast and
 * southwest keys. The getters return them as stored, or null when a key is absent.
 */
package com.valroto.massage.provider.models.place_id_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Viewport {

    @SerializedName("northeast")
    @Expose
    private Northeast northeast;
    @SerializedName("southwest")
    @Expose
    private Southwest southwest;

    @Override
    public String toString() {
        return "Viewport(northeast=" + this.getNortheast() + ", southwest=" + this.getSouthwest() + ")";
    }

    public void setNortheast(Northeast northeast){
        this.northeast = northeast;
    }

    public void setSouthwest(Southwest southwest){
        this.southwest = southwest;
    }

    public Northeast getNortheast(){
        return northeast;
    }

    public Southwest getSouthwest(){
        return southwest;
    }
}
