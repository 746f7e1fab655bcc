/*
 * Contract for an asynchronous connectivity check whose outcome arrives through a callback.
 */
package com.pririnex.data.service_agent.InternetConnectivity;

public interface ConnectivityManager {
    void isConnected(ConnectivityManagerCallback connectivityManagerCallback);

}
