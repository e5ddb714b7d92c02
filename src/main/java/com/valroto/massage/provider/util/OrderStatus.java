/*
 * Names the eleven order states; ordinals follow declaration order, with NEW as 0.
 */
package com.valroto.massage.provider.util;

public enum OrderStatus {
    NEW,
    ACCEPTED,
    SCHEDULE_ACCEPTED,
    REJECTED,
    CANCEL,
    PROCESSING,
    PROCESSING_ARRIVED,
    PROCESSING_START_WORK,
    FINISH,
    COMPLETED,
    FAILED;
}
