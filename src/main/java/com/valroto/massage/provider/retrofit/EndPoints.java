package com.valroto.massage.provider.retrofit;

public class EndPoints {
    /**
     * Retrofit splits each header string at its first colon into a name and a value, so this sends
     * Content-Type: application/json.
     */
    static final String CONTENT_TYPE = "Content-Type:application/json";
    /**
     * Sent as the Authorization header on the "send" request. Unlike the other constants, it is
     * public.
     */
    public static final String AUTH = "Authorization:key=YOUR_FCM_SERVER_KEY";

    /**
     * The END_POINT_ and ENT_POINT_ prefixes mark the same kind of value: backend paths resolved
     * against the backend base URL.
     */
    static final String END_POINT_VERIFY_OTP = "contact-verification";
    static final String END_POINT_RESEND_OTP = "resend-otp-verification";
    static final String END_POINT_SOCIAL_REQUIRED_FIELD = "social-required-field";
    static final String END_POINT_FORGOT_PASS = "forgot-password-request";
    static final String END_POINT_FORGOT_PASS_CHANGE = "forgot-change-password";
    static final String END_POINT_COUNTRY_CURRENCY = "country-and-currency-list";
    static final String END_POINT_UPDATE_COUNTRY_CURRENCY = "update-country-and-currency";

    static final String ENT_POINT_ORDER_HISTORY = "order-history";

    static final String ENT_POINT_HOME = "home";

    //login
    static final String ENT_POINT_LOGIN = "login";

    //Order Details
    static final String ENT_POINT_ORDER_DETAILS = "order-details";
    //Order Status
    static final String ENT_POINT_UPDATE_ORDER_STATUS = "update-order-status";
    static final String ENT_POINT_COLLECT_PAYMENT = "order-collect-payment";


    //register
    static final String ENT_POINT_REGISTER = "register";

    //document upload
    static final String ENT_POINT_UPLOAD_SINGLE_DOCUMENT = "upload-single-document";
    static final String ENT_POINT_DOCUMENT_LIST = "document-list";
    static final String ENT_POINT_EDIT_PROFILE = "edit-profile";

    static final String ENT_POINT_CHANGE_CURRENT_STATUS = "change-current-status";

    //password
    static final String ENT_POINT_CHANGE_PASSWORD = "change-password";

    //add service
    static final String ENT_POINT_GET_SERVICE_LIST = "get-service-list";
    static final String ENT_POINT_ADD_SERVICES = "add-services";
    static final String ENT_POINT_PROVIDER_SERVICE_LIST = "beautyprovider-service-list";
    static final String ENT_POINT_REMOVE_SERVICE = "remove-service";
    static final String ENT_POINT_CHANGE_SERVICE_CURRENT_STATUS = "change-service-current-status";


    // Packages
    static final String ENT_POINT_GET_CATEGORY_LIST = "get-category-list";
    static final String ENT_POINT_PACKAGE_LIST = "package-list";
    /**
     * This one path, "add-update-package", serves addPackageResponse, which sends package_id along
     * with the package fields.
     */
    static final String ENT_POINT_ADD_PACKAGE = "add-update-package";
    static final String ENT_POINT_REMOVE_PACKAGE = "delete-package";
    static final String ENT_POINT_PACKAGE_STATUS = "change-package-status";

    static final String ENT_POINT_RATING = "order-rating";

}
