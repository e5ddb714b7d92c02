/*
 * Click callback for a list row that yields a place's description and placeId.
 */
package com.valroto.massage.provider.interfaces;

public interface RecyclerPlaceItemClick {
    void onClick(String description, String placeId);
}
