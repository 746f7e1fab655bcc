/*
 * Top-up validation outcomes: the shared errors, price and Wimax number errors, transport
 * confirmation, or success.
 */
package com.pririnex.util.payment.validator;

import org.lanraro.sdk.product.ManufacturerEnum;

public interface TopupOrderValidationCallback extends OrderValidationCallback{
    void onDataConfirmed();

    void onTransportConfirmationIsRequired();

    void onPriceError(ManufacturerEnum manufacturer);

    void onWimaxNumberError();
}
