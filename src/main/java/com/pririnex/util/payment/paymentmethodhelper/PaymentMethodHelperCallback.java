package com.pririnex.util.payment.paymentmethodhelper;

/**
 * onGotPaymentMethod signals that a method is known. onFinish signals that payment was started or
 * confirmed.
 */
public interface PaymentMethodHelperCallback {
    public void onFinish();
    public void onGotPaymentMethod();
}
