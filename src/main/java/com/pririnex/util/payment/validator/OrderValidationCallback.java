/*
 * Errors that every order validation can report: bad number format or bad operator.
 */
package com.pririnex.util.payment.validator;

public interface OrderValidationCallback {
    void onMobileNumberError();

    void onMobileNumberManufacturerError();
}
