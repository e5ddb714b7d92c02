/*
 * Holds one decoded login reply: Gson fills the provider's id, name, contact details, profile
 * image, location, service radius and access token, plus message, messageCode and status, from the
 * JSON keys in the SerializedName annotations. Unlike HomeResponse it does not implement
 * Serializable, so handing it to Java serialization throws NotSerializableException.
 */
package com.valroto.massage.provider.models.login_model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    /**
     * Text fields stay null when their key is missing or null; nothing here trims or checks them.
     */
    @SerializedName("address")
    private String address;

    /**
     * gender and providerCurrentStatus are bare int codes with no mapping here; a missing key
     * leaves 0.
     */
    @SerializedName("gender")
    private int gender;

    /**
     * loginType is a String, unlike the int codes beside it, so Gson accepts either a JSON string
     * or a number for it, and a number arrives as its text.
     */
    @SerializedName("login_type")
    private String loginType;

    @SerializedName("lat_long")
    private String latLong;

    @SerializedName("message")
    private String message;

    @SerializedName("contact_number")
    private String contactNumber;

    /**
     * The token is held as given and also appears in the text that toString builds.
     */
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("profile_image")
    private String profileImage;

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("provider_current_status")
    private int providerCurrentStatus;

    /**
     * An int, whereas HomeResponse keeps its radius as a String. Gson parses a quoted whole number
     * such as "5" into 5 here, but a fraction such as 5.5 or non-numeric text makes it throw.
     */
    @SerializedName("service_radius")
    private int serviceRadius;

    /**
     * providerId is an int, so ids above 2147483647 cannot be held, and Gson throws on such input
     * rather than wrapping.
     */
    @SerializedName("provider_id")
    private int providerId;

    @SerializedName("provider_name")
    private String providerName;

    @SerializedName("email")
    private String email;

    @SerializedName("status")
    private int status;

    @Override
    public String toString() {
        // Prints every field in declaration order, accessToken included.
        return "LoginResponse(" +
                "address=" + getAddress() +
                ", gender=" + getGender() +
                ", loginType=" + getLoginType() +
                ", latLong=" + getLatLong() +
                ", message=" + getMessage() +
                ", contactNumber=" + getContactNumber() +
                ", accessToken=" + getAccessToken() +
                ", profileImage=" + getProfileImage() +
                ", messageCode=" + getMessageCode() +
                ", providerCurrentStatus=" + getProviderCurrentStatus() +
                ", serviceRadius=" + getServiceRadius() +
                ", providerId=" + getProviderId() +
                ", providerName=" + getProviderName() +
                ", email=" + getEmail() +
                ", status=" + getStatus() +
                ")";
    }
    public void setAccessToken(String accessToken){
        this.accessToken = accessToken;
    }

    public void setAddress(String address){
        this.address = address;
    }

    public void setContactNumber(String contactNumber){
        this.contactNumber = contactNumber;
    }

    public void setEmail(String email){
        this.email = email;
    }

    public void setGender(int gender){
        this.gender = gender;
    }

    public void setLatLong(String latLong){
        this.latLong = latLong;
    }

    public void setLoginType(String loginType){
        this.loginType = loginType;
    }

    public void setMessage(String message){
        this.message = message;
    }

    public void setMessageCode(int messageCode){
        this.messageCode = messageCode;
    }

    public void setProfileImage(String profileImage){
        this.profileImage = profileImage;
    }

    public void setProviderCurrentStatus(int providerCurrentStatus){
        this.providerCurrentStatus = providerCurrentStatus;
    }

    public void setProviderId(int providerId){
        this.providerId = providerId;
    }

    public void setProviderName(String providerName){
        this.providerName = providerName;
    }

    public void setServiceRadius(int serviceRadius){
        this.serviceRadius = serviceRadius;
    }

    public void setStatus(int status){
        this.status = status;
    }

    public String getAddress(){
        return address;
    }

    public int getGender(){
        return gender;
    }

    public String getLoginType(){
        return loginType;
    }

    public String getLatLong(){
        return latLong;
    }

    public String getMessage(){
        return message;
    }

    public String getContactNumber(){
        return contactNumber;
    }

    public String getAccessToken(){
        return accessToken;
    }

    public String getProfileImage(){
        return profileImage;
    }

    public int getMessageCode(){
        return messageCode;
    }

    public int getProviderCurrentStatus(){
        return providerCurrentStatus;
    }

    public int getServiceRadius(){
        return serviceRadius;
    }

    public int getProviderId(){
        return providerId;
    }

    public String getProviderName(){
        return providerName;
    }

    public String getEmail(){
        return email;
    }

    public int getStatus(){
        return status;
    }
}
