/*
 * Gson model of a password-reset reply. Gson fills the private fields from the JSON keys named in
 * their @SerializedName annotations, and callers read them back through the getters. Keys missing
 * from the JSON leave the int fields at 0 and the String fields at null, and the setters let code
 * overwrite a parsed instance in place.
 */
package com.valroto.massage.provider.models;

import com.google.gson.annotations.SerializedName;

public class ForgotPassword {

    /**
     * Builds its text through the getters, so a null message or country code prints as the word
     * null rather than throwing.
     */
    @Override
    public String toString(){
        return "ForgotPassword(" +
                "providerId=" + getProviderId() + ", " +
                "messageCode=" + getMessageCode() + ", " +
                "message=" + getMessage() + ", " +
                "status=" + getStatus() + ", " +
                "selectCountryCode=" + getSelectCountryCode() + ")";
    }

    public void setMessage(String message){
        this.message = message;
    }

    public void setMessageCode(int messageCode){
        this.messageCode = messageCode;
    }

    public void setProviderId(int providerId){
        this.providerId = providerId;
    }

    public void setSelectCountryCode(String selectCountryCode){
        this.selectCountryCode = selectCountryCode;
    }

    public void setStatus(int status){
        this.status = status;
    }

    public int getProviderId(){
        return providerId;
    }

    public int getMessageCode(){
        return messageCode;
    }

    public String getMessage(){
        return message;
    }

    public int getStatus(){
        return status;
    }

    public String getSelectCountryCode(){
        return selectCountryCode;
    }

    @SerializedName("message")
    private String message;

    /**
     * A separate int from status; both read 0 when absent, so a 0 does not prove the server sent
     * the key.
     */
    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("provider_id")
    private int providerId;

    /**
     * Kept as a string, so a code such as a leading plus sign or leading zeros survives parsing
     * unchanged.
     */
    @SerializedName("select_country_code")
    private String selectCountryCode;

    @SerializedName("status")
    private int status;
}
