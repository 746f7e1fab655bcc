/*
 * Receives the outcome of a connectivity probe; exactly one method is called for each probe.
 */
package org.lanraro.sdk.util;

public interface InternetConnectivityListener {
    void onInternetAvailable();
    void onInternetNotAvailable();
}
