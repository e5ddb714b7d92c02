/*
 * Holds the reply to the social-required-field request. Gson fills each field straight from the
 * JSON key named in its @SerializedName and does not go through the setters. The setters and
 * getters serve app code, and toString reads through the getters.
 */
package com.valroto.massage.provider.models.socialRequiredInfo;

import com.google.gson.annotations.SerializedName;

public class RequiredInfoPojo {
    @SerializedName("message")
    private String message;
    @SerializedName("email")
    private String email;
    @SerializedName("contact_number")
    private String contactNumber;
    /**
     * If the "status" or "message_code" key is absent, these ints stay at 0, so a zero reply
     * cannot be told apart from a missing key.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("message_code")
    private int messageCode;
    /**
     * Uses the same key names, contact_number and select_country_code, that callSocialReqApi sends
     * as form fields.
     */
    @SerializedName("select_country_code")
    private String selectCountryCode;

    @Override
    public String toString() {
        // A null string field shows as "null" here, because string concatenation turns a null
        // reference into that text.
        return "RequiredInfoPojo(" +
                "message=" + getMessage() +
                ", email=" + getEmail() +
                ", contactNumber=" + getContactNumber() +
                 ", status=" + getStatus() +
                ", messageCode=" + getMessageCode() +
                ", selectCountryCode=" + getSelectCountryCode() +
                ')';
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public void setSelectCountryCode(String selectCountryCode) {
        this.selectCountryCode = selectCountryCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public String getEmail() {
        return email;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public int getStatus() {
        return status;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public String getSelectCountryCode() {
        return selectCountryCode;
    }
}
