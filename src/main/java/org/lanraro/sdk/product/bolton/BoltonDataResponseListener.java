/*
 * Callbacks for one fetch: parsed data or an error text, plus the inherited invalid-token
 * callback.
 */
package org.lanraro.sdk.product.bolton;

import org.lanraro.sdk.common.BaseWebserviceResultListener;

public interface BoltonDataResponseListener extends BaseWebserviceResultListener {
    void onReceiveBoltonData(BoltonData boltonData);

    void onError(String errorDesciption);
}
