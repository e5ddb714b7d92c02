/*
 * Shared string keys and integer request codes. The strings name Intent extras, Bundle entries and
 * stored login types, and the integers identify activity results. CommonUtil compares the stored
 * login type with the LOGIN_TYPE values. It also uses KEY_EMAIL, KEY_CONTACT_NUMBER,
 * STATUS_MESSAGE and SETTING_CODE when starting screens.
 */
package com.valroto.massage.provider.util;

public class Constant {

    public static final String LAT_LONG = "lat_long";
    public static final String CURRENT_PLACE = "current_place";

    public static final String IS_TRUE = "isTrue";

    public static final String FROM_NOTIFICATION = "fromNotification";

    public static final String ORDER_PERFORM_ACTION = "OrderPerformAction";

    public static final String KEY_EMAIL = "email";
    public static final String KEY_CONTACT_NUMBER = "contactNumber";

    public static final String LOGIN_TYPE_FACEBOOK = "facebook";
    public static final String LOGIN_TYPE_GOOGLE = "google";
    /**
     * Has the same text as KEY_EMAIL, so the two compare equal, but one serves as a bundle key and
     * the other as a stored login type.
     */
    public static final String LOGIN_TYPE_EMAIL = "email";
    public static final String ORDER_STATUS = "OrderStatus";

    public static final String NOTIFICATION_TYPE = "NotificationType";
    public static final String NOTIFICATION_ORDER_STATUS = "NotificationOrderStatus";
    public static final String NOTIFICATION_DELIVERY_STATUS = "NotificationDeliveryStatus";

    public static final String BROADCAST_INTENT_DATA = "providerData";
    public static final String ORDERS_LIST = "OrderList";

    public static final String ORDER_ID = "order_id";
    public static final String MAX_BOOK_QUANTITY = "max_book_qua";

    public static final String ORDER_DETAILS_DATA = "orderDetailsData";

    public static final String ORDER_PLAY_RING = "order_play_ring";

    public static final String STATUS_MESSAGE = "statusMessage";
    public static final String MESSAGE = "message";

    public static final String PACKAGE_ID = "package_id";
    public static final String PACKAGE_NAME = "package_name";
    public static final String PACKAGE_DESCRIPTION = "package_desc";
    public static final String PACKAGE_PRICE = "package_price";
    public static final String CATEGORY_NAME = "cat_nm";


    /**
     * Passed by openSettings to startActivityForResult. It must differ from REQUEST_IMAGE so
     * onActivityResult can tell the two kinds of result apart.
     */
    public static final int SETTING_CODE = 120;

    public static final int REQUEST_IMAGE = 112;
}
