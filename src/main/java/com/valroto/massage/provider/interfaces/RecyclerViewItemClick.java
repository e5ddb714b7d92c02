/*
 * Row click callback passing the row position plus a free-form string flag the listener
 * interprets.
 */
package com.valroto.massage.provider.interfaces;

public interface RecyclerViewItemClick {
    void onClick(int position, String flag);
}
