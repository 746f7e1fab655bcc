/*
 * Single callback signalling that a payment transport was confirmed.
 */
package com.pririnex.util.payment.validator;

public interface PaymentTransportCallback {
    void onTransportConfirmed();
}
