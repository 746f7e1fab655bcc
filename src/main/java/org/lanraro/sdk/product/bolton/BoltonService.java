/*
 * Entry point that hands out bolton data, preferring fresh server data and falling back to the
 * local cache. It first seeds the cache from the default JSON when no product is stored, then
 * checks connectivity to the url. If the url is reachable it fetches, replaces both cached tables
 * on success and passes the new data on; otherwise it reports whatever the cache holds. Results
 * reach the caller only through the listener.
 */
package org.lanraro.sdk.product.bolton;

import org.lanraro.sdk.customer.CustomerIdentity;
import org.lanraro.sdk.customer.CustomerManager;
import org.lanraro.sdk.product.ManufacturerEnum;
import org.lanraro.sdk.util.InternetConnectivityInteractorInterface;
import org.lanraro.sdk.util.InternetConnectivityListener;

public class BoltonService implements BoltonServiceInterface {
    BoltonDataInteractorInterface boltonDataInteractor;
    InternetConnectivityInteractorInterface internetConnectivityInteractor;
    BoltonManagerInterface boltonManager;
    CustomerManager customerManager;

    public BoltonService(BoltonDataInteractorInterface boltonDataInteractor,
                         InternetConnectivityInteractorInterface internetConnectivityInteractor,
                         BoltonManagerInterface boltonManager,
                         CustomerManager customerManager) {
        this.boltonDataInteractor = boltonDataInteractor;
        this.internetConnectivityInteractor = internetConnectivityInteractor;
        this.boltonManager = boltonManager;
        this.customerManager = customerManager;
    }

    @Override
    public void getBoltonData(final CustomerIdentity customerIdentity, final ManufacturerEnum manufacturer, String DefaultBoltonData, final String UrlAddress, final BoltonServiceListener boltonServiceListener) {
        // Seeding runs before the connectivity check, so the offline and error paths have the
        // default data to return on first use.
        boltonManager.insertDefaultBoltonData(DefaultBoltonData);
        internetConnectivityInteractor.checkInternetConnectivity(UrlAddress, new InternetConnectivityListener() {
            @Override
            public void onInternetAvailable() {
                boltonDataInteractor.getBoltonData(customerIdentity, UrlAddress, manufacturer, new BoltonDataResponseListener() {
                    @Override
                    public void onError(String errorDisciption) {
                        boltonServiceListener.onBoltonDataReceived(boltonManager.getBoltonDataFromDB());
                    }

                    @Override
                    public void onReceiveBoltonData(BoltonData boltonData) {
                        // Both tables are cleared before inserting because insertBoltonData only
                        // appends; without this, each refresh would duplicate every row. The
                        // listener receives the server object itself, not a read-back from
                        // storage.
                        boltonManager.deleteAllCategories();
                        boltonManager.deleteAllProducts();
                        boltonManager.insertBoltonData(boltonData);
                        boltonServiceListener.onBoltonDataReceived(boltonData);
                    }

                    @Override
                    public void onInvalidToken() {
                        boltonServiceListener.onInvalidToken();
                    }
                });
            }

            @Override
            public void onInternetNotAvailable() {
                boltonServiceListener.onBoltonDataReceived(boltonManager.getBoltonDataFromDB());
            }
        });
    }
}
