/*
 * Top-level reply holding a list of Prediction entries and a status string, which Gson fills from
 * the predictions and status keys. The class adds no logic beyond storing and returning them.
 */
package com.valroto.massage.provider.models.place_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlacesModel {

    /**
     * Starts as null, so a reply without a predictions key leaves it null rather than empty.
     */
    @SerializedName("predictions")
    @Expose
    private List<Prediction> predictions = null;
    /**
     * Status is kept as a raw string; nothing here compares it to any expected value.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public void setPredictions(List<Prediction> predictions){
        this.predictions = predictions;
    }

    public void setStatus(String status){
        this.status = status;
    }

    @Override
    public String toString() {
        return "PlacesModel(predictions=" + this.getPredictions() + ", status=" + this.getStatus() + ")";
    }

    public List<Prediction> getPredictions(){
        return predictions;
    }

    public String getStatus(){
        return status;
    }
}
