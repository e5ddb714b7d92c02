package com.valroto.massage.provider.models;

import com.google.gson.annotations.SerializedName;

/**
 * The status and message code that every server reply carries.
 */
public class BaseModel {

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("status")
    private int status;

    public int getMessageCode() {
        return messageCode;
    }

    public int getStatus() {
        return status;
    }
}
