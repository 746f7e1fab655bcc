/*
 * Voucher validation outcomes: the shared number errors, or success.
 */
package com.pririnex.util.payment.validator;

public interface VoucherOrderValidationCallback extends OrderValidationCallback{
    void onDataConfirmed();
}
