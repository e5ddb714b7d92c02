package com.valroto.massage.provider.models.resendOtp;

import com.google.gson.annotations.SerializedName;

public class ResendOtpPojo {

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
