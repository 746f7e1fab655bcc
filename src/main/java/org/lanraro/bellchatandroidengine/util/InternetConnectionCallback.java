/*
 * Listener that a network state monitor calls when connectivity is gained or lost.
 */
package org.lanraro.bellchatandroidengine.util;

public interface InternetConnectionCallback {
    void onConnected();

    void onDisconnected();
}
