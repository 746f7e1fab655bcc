/*
 * Receives either bolton data, fresh or cached, or an invalid-token signal.
 */
package org.lanraro.sdk.product.bolton;

public interface BoltonServiceListener {
    void onBoltonDataReceived(BoltonData boltonData);

    void onInvalidToken();
}
