/*
 * Reports current network connectivity and keeps the listeners that are told about later
 * connectivity changes.
 */
package org.lanraro.bellchatandroidengine.util;

public interface NetworkStateMonitor {
    boolean isConnectedToNetwork();

    void addCallback(InternetConnectionCallback callback);

    void removeCallback(InternetConnectionCallback callback);
}
