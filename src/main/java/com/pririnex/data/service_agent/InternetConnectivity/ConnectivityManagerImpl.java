/*
 * Answers a connectivity query in two stages: first a local check of the device's active network,
 * then, only if that passes, a remote check of the configured domain through the SDK interactor.
 * The caller's callback gets onNetworkConnectionIsNotAvailable from the first stage, or the
 * interactor's available or not-available result forwarded from the second. Context, interactor
 * and domain are fixed at construction and reused for every query.
 */
package com.pririnex.data.service_agent.InternetConnectivity;

import android.content.Context;
import android.net.NetworkInfo;

import org.lanraro.sdk.util.InternetConnectivityInteractorInterface;
import org.lanraro.sdk.util.InternetConnectivityListener;

public class ConnectivityManagerImpl implements ConnectivityManager {
    Context context;
    InternetConnectivityInteractorInterface internetConnectivityInteractor;
    String domainUrl;

    public ConnectivityManagerImpl(Context context, InternetConnectivityInteractorInterface internetConnectivityInteractor, String domainUrl) {
        this.internetConnectivityInteractor = internetConnectivityInteractor;
        this.context = context;
        this.domainUrl = domainUrl;
    }

    @Override
    public void isConnected(ConnectivityManagerCallback connectivityManagerCallback) {
        // Short-circuits: when the device has no active network, no remote request is made and
        // only the no-network callback fires.
        if (!isConnectedToNetwork(context))
            connectivityManagerCallback.onNetworkConnectionIsNotAvailable();
        else
            checkInternetAvailability(connectivityManagerCallback);
    }

    private boolean isConnectedToNetwork(Context context) {
        // Fully qualified because this package's own ConnectivityManager interface shadows the
        // Android class name.
        android.net.ConnectivityManager connectivityManager
                = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and a network that
        // is still connecting also counts as connected here.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    private void checkInternetAvailability(ConnectivityManagerCallback connectivityManagerCallback) {
        // The anonymous listener forwards only the two SDK outcomes, so the remote stage never
        // reports the no-network case.
        internetConnectivityInteractor.checkInternetConnectivity(domainUrl, new InternetConnectivityListener() {
            @Override
            public void onInternetAvailable() {
                connectivityManagerCallback.onInternetAvailable();
            }

            @Override
            public void onInternetNotAvailable() {
                connectivityManagerCallback.onInternetNotAvailable();
            }
        });
    }
}
