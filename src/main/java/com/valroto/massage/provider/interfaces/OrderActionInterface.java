/*
 * Order event callbacks with the same signatures as FragmentPassData minus payment collection, so
 * one class can implement both with one shared method body each.
 */
package com.valroto.massage.provider.interfaces;

import androidx.fragment.app.Fragment;

import com.valroto.massage.provider.models.home_response.HomeResponse;

public interface OrderActionInterface {
    void onStatusChange(int orderId, int status, String type);

    void onOrderRefreshed();

    void onTabVisible(Fragment fragment);

    void onOrderListChange(HomeResponse homeResponse);

}
