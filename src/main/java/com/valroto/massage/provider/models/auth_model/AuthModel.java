/*
 * Gson model of a provider's sign-in reply. Gson fills the private fields from the JSON keys named
 * in their @SerializedName annotations, and the rest of the app reads profile, location,
 * preference and token values through the getters. The setters let code change a parsed instance
 * in place, and toString assembles every value through the getters. Missing JSON keys leave int
 * fields at 0 and String fields at null.
 */
package com.valroto.massage.provider.models.auth_model;

import com.google.gson.annotations.SerializedName;

public class AuthModel{

    /**
     * Joins all the values from the getters in a fixed order; a null string value appears as the
     * text null instead of throwing.
     */
    @Override
    public String toString(){
        return
                "AuthModel(" +
                        "address=" + getAddress() +
                        ", landmark=" + getLandmark() +
                        ", selectCurrency=" + getSelectCurrency() +
                        ", gender=" + getGender() +
                        ", providerServiceId=" + getProviderServiceId() +
                        ", loginType=" + getLoginType() +
                        ", providerVerified=" + getProviderVerified() +
                        ", selectLanguage=" + getSelectLanguage() +
                        ", latLong=" + getLatLong() +
                        ", message=" + getMessage() +
                        ", contactNumber=" + getContactNumber() +
                        ", accessToken=" + getAccessToken() +
                        ", profileImage=" + getProfileImage() +
                        ", messageCode=" + getMessageCode() +
                        ", providerCurrentStatus=" + getProviderCurrentStatus() +
                        ", selectCountryCode=" + getSelectCountryCode() +
                        ", serviceRadius=" + getServiceRadius() +
                        ", providerId=" + getProviderId() +
                        ", providerName=" + getProviderName() +
                        ", email=" + getEmail() +
                        ", status=" + getStatus() +
                        ")";
    }

    /**
     * Each setter assigns without any check, so null, empty or out-of-range values are stored
     * exactly as passed and later returned unchanged by the matching getter.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setLatLong(String latLong) {
        this.latLong = latLong;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setProviderCurrentStatus(int providerCurrentStatus) {
        this.providerCurrentStatus = providerCurrentStatus;
    }

    public void setProviderId(int providerId) {
        this.providerId = providerId;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setProviderServiceId(int providerServiceId) {
        this.providerServiceId = providerServiceId;
    }

    public void setProviderVerified(int providerVerified) {
        this.providerVerified = providerVerified;
    }

    public void setSelectCountryCode(String selectCountryCode) {
        this.selectCountryCode = selectCountryCode;
    }

    public void setSelectCurrency(String selectCurrency) {
        this.selectCurrency = selectCurrency;
    }

    public void setSelectLanguage(String selectLanguage) {
        this.selectLanguage = selectLanguage;
    }

    public void setServiceRadius(int serviceRadius) {
        this.serviceRadius = serviceRadius;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The int getters cannot tell a missing key from a real zero: a reply without gender, for
     * example, yields getGender() == 0 just as an explicit 0 would.
     */
    public String getAddress() {
        return address;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getSelectCurrency() {
        return selectCurrency;
    }

    public int getGender() {
        return gender;
    }

    public int getProviderServiceId() {
        return providerServiceId;
    }

    public String getLoginType() {
        return loginType;
    }

    public int getProviderVerified() {
        return providerVerified;
    }

    public String getSelectLanguage() {
        return selectLanguage;
    }

    public String getLatLong() {
        return latLong;
    }

    public String getMessage() {
        return message;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public int getProviderCurrentStatus() {
        return providerCurrentStatus;
    }

    public String getSelectCountryCode() {
        return selectCountryCode;
    }

    public int getServiceRadius() {
        return serviceRadius;
    }

    public int getProviderId() {
        return providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getEmail() {
        return email;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Each annotation ties a snake_case JSON key to its camelCase field, so renaming a Java field
     * leaves parsing unchanged, while editing the quoted key stops that value from loading and
     * leaves the field at its default.
     */
    @SerializedName("address")
    private String address;

    @SerializedName("landmark")
    private String landmark;

    @SerializedName("select_currency")
    private String selectCurrency;

    /**
     * Gender arrives as a number; a JSON string such as "1" is still accepted by Gson's int
     * reading, but a non-numeric string makes parsing throw.
     */
    @SerializedName("gender")
    private int gender;

    @SerializedName("provider_service_id")
    private int providerServiceId;

    @SerializedName("login_type")
    private String loginType;

    /**
     * An int rather than a boolean, so the server must send a number; a JSON true or false here
     * makes Gson fail the whole parse.
     */
    @SerializedName("provider_verified")
    private int providerVerified;

    @SerializedName("select_language")
    private String selectLanguage;

    /**
     * Latitude and longitude come combined in one string, so any numeric use requires splitting
     * and parsing it first.
     */
    @SerializedName("lat_long")
    private String latLong;

    @SerializedName("message")
    private String message;

    @SerializedName("contact_number")
    private String contactNumber;

    /**
     * Token string as received; nothing here alters, trims or checks it.
     */
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("profile_image")
    private String profileImage;

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("provider_current_status")
    private int providerCurrentStatus;

    @SerializedName("select_country_code")
    private String selectCountryCode;

    /**
     * Only whole numbers fit: a value such as 2.5 makes Gson's int reading throw instead of
     * rounding.
     */
    @SerializedName("service_radius")
    private int serviceRadius;

    @SerializedName("provider_id")
    private int providerId;

    @SerializedName("provider_name")
    private String providerName;

    @SerializedName("email")
    private String email;

    /**
     * Reply-level status, separate from providerCurrentStatus; both default to 0 when absent, so 0
     * alone does not prove the server sent it.
     */
    @SerializedName("status")
    private int status;
}
