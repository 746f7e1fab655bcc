/*
 * Adds a no-network outcome to the SDK listener's internet-available and internet-not-available
 * callbacks.
 */
package com.pririnex.data.service_agent.InternetConnectivity;

import org.lanraro.sdk.util.InternetConnectivityListener;

public interface ConnectivityManagerCallback extends InternetConnectivityListener {
    void onNetworkConnectionIsNotAvailable();
}
