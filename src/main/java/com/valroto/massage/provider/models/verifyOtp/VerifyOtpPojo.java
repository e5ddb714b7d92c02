/*
 * Holds the reply to the OTP verification request. Gson sets the fields directly from the JSON
 * keys named in @SerializedName, and the accessors serve app code.
 */
package com.valroto.massage.provider.models.verifyOtp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyOtpPojo {
    @SerializedName("message_code")
    private int messageCode;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * This field is boxed, so a missing "status" key leaves null rather than 0, while a missing
     * "message_code" key gives 0.
     */
    @Expose
    @SerializedName("status")
    private Integer status;

    @Override
    public String toString() {
        return "VerifyOtpPojo(" +
                "messageCode=" + getMessageCode() +
                ", message=" + getMessage() +
                ", status=" + getStatus() +
                ')';
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }
}
