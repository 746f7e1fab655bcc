/*
 * Contract for getting bolton data from a url, using default JSON for seeding, and delivering the
 * result to the listener.
 */
package org.lanraro.sdk.product.bolton;

import org.lanraro.sdk.customer.CustomerIdentity;
import org.lanraro.sdk.product.ManufacturerEnum;

public interface BoltonServiceInterface {
    void getBoltonData(CustomerIdentity identity,ManufacturerEnum manufacturer,String DefaultBoltonData,String UrlAddress ,BoltonServiceListener boltonServiceListener);
}
