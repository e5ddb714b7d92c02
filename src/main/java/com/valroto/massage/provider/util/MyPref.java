/*
 * Keeps the provider's session and profile values in one private SharedPreferences file. Every
 * setter writes through a single shared editor and calls commit(), so the value is stored when the
 * call returns. Every getter falls back to a fixed default when the key is absent: 0, "", false,
 * "$" for currency and "en" for language. Other classes reach it through MyApp.myPref, as
 * FirebaseUpdateTokenUtil does for the provider id and token. cleanPref() wipes every key, after
 * which each getter returns its default.
 */
package com.valroto.massage.provider.util;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPref {
    /**
     * Backing store, opened once per instance; all reads go straight to it, not through the
     * editor.
     */
    SharedPreferences sharedPreferences;
    /**
     * One editor shared by every setter; each put is committed at once, so no edit is left pending
     * between calls.
     */
    SharedPreferences.Editor editor;

    public MyPref(Context context) {
        // The file name is the package name with "_pref" appended; MODE_PRIVATE limits access to
        // this app.
        sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_pref", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Key for the token that FirebaseUpdateTokenUtil pushes to the database.
     */
    private static String KEY_FIREBASE_TOKEN = "firebaseToken";

    /**
     * These strings are the stored key names; renaming one leaves values saved under the old name
     * unreachable.
     */
    private static String Key_providerId = "providerId";
    private static String Key_providerName = "providerName";
    private static String Key_contactNumber = "contactNumber";
    private static String Key_email = "email";
    private static String Key_profileImage = "profileImage";
    private static String Key_gender = "gender";
    private static String Key_accessToken = "accessToken";
    private static String Key_address = "address";
    private static String Key_latLong = "latLong";
    private static String Key_loginType = "loginType";
    private static String Key_serviceRadius = "serviceRadius";
    private static String Key_status = "status";
    private static String Key_providerCurrentStatus = "providerCurrentStatus";
    /**
     * Coordinates are kept as floats under their own keys, apart from the string stored under
     * Key_latLong.
     */
    private final String KEY_PROVIDER_LATITUDE = "provider_lat";
    private final String KEY_PROVIDER_LONGITUDE = "provider_long";
    private final String KEY_PROVIDER_HOME_ADD = "providerHomeAddress";
    private final String KEY_PROVIDER_LANDMARK_ADD = "providerLandmarkAddress";

    private static final String KEY_PROVIDER_CURRENCY = "KeyCurrency";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_DEMO_DIALOG_OPEN = "demoDialogOpen";


    /**
     * Service and package lists are stored as plain strings; any encoding inside them is up to the
     * caller.
     */
    private static String Key_Service_list = "service_list";
    private static String Key_Package_list = "provider_package_list";
    private static String PROVIDER_SERVICE_ID = "provider_service_id";

    /**
     * The three country-code keys are written independently, so nothing keeps the code, the name
     * and the number in step.
     */
    private static final String KEY_COUNTRYCODE = "countrycode";
    private static final String KEY_COUNTRYCODE_NM = "countrycodeNm";
    private static final String KEY_COUNTRYCODE_INT = "countrycodeInt";



    /**
     * commit() writes synchronously on the calling thread, and its success flag is discarded.
     */
    public void setFirebaseToken(String token) {
        editor.putString(KEY_FIREBASE_TOKEN, token).commit();
    }

    public String getFirebaseToken() {
        return sharedPreferences.getString(KEY_FIREBASE_TOKEN, "");
    }

    /**
     * A provider counts as logged in when a non-zero id is stored. An absent key reads as 0, so a
     * fresh install or a call to cleanPref() reports logged out.
     */
    public boolean isProviderLogin() {
        return getproviderId() != 0;
    }

    public void setstatus(int status) {
        editor.putInt(Key_status, status).commit();
    }

    public int getstatus() {
        return sharedPreferences.getInt(Key_status, 0);
    }

    public void setproviderId(int providerId) {
        editor.putInt(Key_providerId, providerId).commit();
    }

    public int getproviderId() {
        return sharedPreferences.getInt(Key_providerId, 0);
    }
    /**
     * Key_status and Key_providerCurrentStatus are separate keys; writing one leaves the other
     * untouched.
     */
    public void setproviderCurrentStatus(int providerCurrentStatus) {
        editor.putInt(Key_providerCurrentStatus, providerCurrentStatus).commit();
    }
    public int getproviderCurrentStatus() {
        return sharedPreferences.getInt(Key_providerCurrentStatus, 0);
    }
    public void setproviderName(String value) {
        editor.putString(Key_providerName, value).commit();
    }

    public String getproviderName() {
        return sharedPreferences.getString(Key_providerName, "");
    }

    public void setEmail(String value) {
        editor.putString(Key_email, value).commit();
    }

    public String getEmail() {
        return sharedPreferences.getString(Key_email, "");
    }

    public void setloginType(String value) {
        editor.putString(Key_loginType, value).commit();
    }

    public String getloginType() {
        return sharedPreferences.getString(Key_loginType, "");
    }

    public void setserviceRadius(int value) {
        editor.putInt(Key_serviceRadius, value).commit();
    }

    /**
     * Returns 0 when no radius is stored, which cannot be told apart from an explicit 0.
     */
    public int getserviceRadius() {
        return sharedPreferences.getInt(Key_serviceRadius, 0);
    }

    public void setProfileImage(String value) {
        editor.putString(Key_profileImage, value).commit();
    }

    public String getProfileImage() {
        return sharedPreferences.getString(Key_profileImage, "");
    }

    //contactNumber
    public void setcontactNumber(String value) {
        editor.putString(Key_contactNumber, value).commit();
    }

    public String getcontactNumber() {
        return sharedPreferences.getString(Key_contactNumber, "");
    }

    //address
    public void setaddress(String value) {
        editor.putString(Key_address, value).commit();
    }

    public String getaddress() {
        return sharedPreferences.getString(Key_address, "");
    }

    /**
     * Home and landmark addresses use keys distinct from Key_address, so each one is set and read
     * on its own.
     */
    public void setHomeAddress(String value){
        editor.putString(KEY_PROVIDER_HOME_ADD,value).commit();
    }

    public String getHomeAddress(){
        return sharedPreferences.getString(KEY_PROVIDER_HOME_ADD,"");
    }

    public void setLandmarkAddress(String value){
        editor.putString(KEY_PROVIDER_LANDMARK_ADD,value).commit();
    }

    public String getLandmarkAddress(){
        return sharedPreferences.getString(KEY_PROVIDER_LANDMARK_ADD,"");
    }

    //Country Code
    public void setSelectedCountryCode(String countrycode) {
        editor.putString(KEY_COUNTRYCODE, countrycode).commit();
    }

    public String getSelectedCountryCode() {
        return sharedPreferences.getString(KEY_COUNTRYCODE, "");
    }

    //Country Code Int
    public void setSelectedCountryCodeInt(int countrycodeInt) {
        editor.putInt(KEY_COUNTRYCODE_INT, countrycodeInt).commit();
    }

    public int getSelectedCountryCodeInt() {
        // Reads 0 when no numeric country code has been saved.
        return sharedPreferences.getInt(KEY_COUNTRYCODE_INT, 0);
    }

    //Country Code Name
    public void setSelectedCountryCodeNm(String countrycodeNm) {
        editor.putString(KEY_COUNTRYCODE_NM, countrycodeNm).commit();
    }

    public String getSelectedCountryCodeNm() {
        return sharedPreferences.getString(KEY_COUNTRYCODE_NM, "");
    }

    //latLong
    public void setlatLong(String value) {
        editor.putString(Key_latLong, value).commit();
    }

    public String getlatLong() {
        return sharedPreferences.getString(Key_latLong, "");
    }

    //gender
    public void setgender(int value) {
        editor.putInt(Key_gender, value).commit();
    }

    public int getgender() {
        // Gender is stored as an int code, and 0 is returned when it is unset.
        return sharedPreferences.getInt(Key_gender, 0);
    }

    //accessToken
    public void setaccessToken(String value) {
        editor.putString(Key_accessToken, value).commit();
    }

    public String getAccessToken() {
        return sharedPreferences.getString(Key_accessToken, "");
    }

    public void setCurrency(String value) {
        editor.putString(KEY_PROVIDER_CURRENCY, value).commit();
    }

    /**
     * Falls back to "$" when no currency symbol is stored, including after cleanPref().
     */
    public String getCurrency() {
        return sharedPreferences.getString(KEY_PROVIDER_CURRENCY, "$");
    }

    /**
     * Defaults to "en" when no language has been chosen.
     */
    public String getLanguageCode() {
        return sharedPreferences.getString(KEY_LANGUAGE, "en");
    }

    public void setLanguageCode(String languageCode) {
        editor.putString(KEY_LANGUAGE, languageCode).commit();
    }

    public String getCountryCode() {
        return "";
    }

    /**
     * Clears every key in the file, not only login data, so the language, currency and demo-dialog
     * flag also revert to their defaults.
     */
    public void cleanPref() {
        editor.clear().commit();
    }

    public String getServiceList() {
        return sharedPreferences.getString(Key_Service_list, "");
    }

    public void setServiceList(String service_list) {
        editor.putString(Key_Service_list, service_list).commit();
    }

    public String getPackageList() {
        return sharedPreferences.getString(Key_Package_list, "");
    }

    public void setPackageList(String package_list) {
        editor.putString(Key_Package_list, package_list).commit();
    }
    /**
     * A float keeps about seven significant digits; 12.3456789 is saved as roughly 12.345679.
     */
    public float getProviderLongitude(){
        return sharedPreferences.getFloat(KEY_PROVIDER_LONGITUDE,0);
    }
    public void setProviderLongitude(float longitude){
        editor.putFloat(KEY_PROVIDER_LONGITUDE,longitude).commit();
    }
    public float getProviderLatitude(){
        return sharedPreferences.getFloat(KEY_PROVIDER_LATITUDE,0);
    }
    /**
     * Latitude and longitude are separate keys, so callers must set both to keep a matching pair.
     */
    public void setProviderLatitude(float latitude){
        editor.putFloat(KEY_PROVIDER_LATITUDE,latitude).commit();
    }

    /**
     * Returns 0 when no provider service id has been saved.
     */
    public int getProviderServiceID() {
        return sharedPreferences.getInt(PROVIDER_SERVICE_ID, 0);
    }

    public void setProviderServiceID(int providerServiceId) {
        editor.putInt(PROVIDER_SERVICE_ID, providerServiceId).commit();
    }

    /**
     * getIsDemoDialogOpen() reads this flag back and returns false when it is unset.
     */
    public void setDemoDialogOpen(boolean isDemoDialogOpen) {
        editor.putBoolean(KEY_DEMO_DIALOG_OPEN, isDemoDialogOpen).commit();
    }
    public boolean getIsDemoDialogOpen() {
        return sharedPreferences.getBoolean(KEY_DEMO_DIALOG_OPEN, false);
    }

}
