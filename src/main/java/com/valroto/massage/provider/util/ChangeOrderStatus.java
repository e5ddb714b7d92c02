/*
 * Integer codes for order status changes, running from 2 to 9 through accept, scheduled
 * confirmation, reject, cancel, ongoing, arrived, processing and completed.
 */
package com.valroto.massage.provider.util;

public class ChangeOrderStatus {
    public static final int CHANGE_ORDER_ACCEPT = 2;
    public static final int CHANGE_ORDER_SCHEDULED_CONFIRMED_ORDER = 3;
    public static final int CHANGE_ORDER_REJECT = 4;
    public static final int CHANGE_ORDER_CANCLE = 5;
    public static final int ONGOING_ORDER = 6;
    public static final int ARRIVED_ORDER = 7;
    public static final int CHANGE_ORDER_START_PROCESSING = 8;
    public static final int CHANGE_ORDER_COMPLETED = 9;

}
