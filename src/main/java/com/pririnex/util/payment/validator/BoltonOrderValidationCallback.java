/*
 * Bolton validation outcomes: the shared errors, an LTE number error, transport confirmation for a
 * product, or success.
 */
package com.pririnex.util.payment.validator;

import org.lanraro.sdk.internet.Product;

public interface BoltonOrderValidationCallback extends OrderValidationCallback{
    void onBoltonTransportConfirmationIsRequired(Product product);

    void onLTEMobileNumberError();

    void onBoltonDataConfirmed();
}
