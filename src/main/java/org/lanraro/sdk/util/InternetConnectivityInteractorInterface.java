/*
 * Contract for starting an asynchronous connectivity probe against a base URL.
 */
package org.lanraro.sdk.util;

public interface InternetConnectivityInteractorInterface {
    void checkInternetConnectivity(String baseUrl, InternetConnectivityListener internetConnectivityListener);
}
