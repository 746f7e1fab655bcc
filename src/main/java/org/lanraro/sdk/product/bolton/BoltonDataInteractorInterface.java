/*
 * Contract for starting an asynchronous bolton fetch against a given base url, with the outcome
 * reported to the passed listener.
 */
package org.lanraro.sdk.product.bolton;

import org.lanraro.sdk.customer.CustomerIdentity;
import org.lanraro.sdk.product.ManufacturerEnum;

public interface BoltonDataInteractorInterface {
    void getBoltonData(CustomerIdentity customerIdentity,String url,ManufacturerEnum manufacturer, BoltonDataResponseListener boltonDataResponseListener);
}
