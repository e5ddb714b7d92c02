/*
 * Callback that hands a tapped document row's position and item to a listener.
 */
package com.valroto.massage.provider.interfaces;

import com.valroto.massage.provider.models.document_list.DocumentListItem;

public interface DocInterface {
    void onDocClick(int position, DocumentListItem documentListItem);
}
