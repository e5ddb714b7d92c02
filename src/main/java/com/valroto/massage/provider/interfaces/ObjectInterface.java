/*
 * Untyped callback: the receiver must cast the delivered Object itself.
 */
package com.valroto.massage.provider.interfaces;

public interface ObjectInterface {
    void onReceiveObject(Object object);
}
