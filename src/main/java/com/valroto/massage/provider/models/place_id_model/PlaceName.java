/*
 * The top of a place-details reply: Gson stores its result object here, which is null if the key
 * is absent.
 */
package com.valroto.massage.provider.models.place_id_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceName {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult(){
        return result;
    }
}
