/*
 * Callback set through which a fragment reports order events and refreshed order data to the class
 * implementing it.
 */
package com.valroto.massage.provider.interfaces;

import androidx.fragment.app.Fragment;

import com.valroto.massage.provider.models.home_response.HomeResponse;

public interface FragmentPassData {
    void onStatusChange(int orderId, int status, String type);

    void onOrderRefreshed();

    void onTabVisible(Fragment fragment);

    void onPaymentCollect(int orderId);

    /**
     * Delivers the whole parsed HomeResponse, not a single changed order.
     */
    void onOrderListChange(HomeResponse homeResponse);

}
