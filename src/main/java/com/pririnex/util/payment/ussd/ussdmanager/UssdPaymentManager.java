/*
 * Contract for sending voucher and top-up or bolton orders over USSD.
 */
package com.pririnex.util.payment.ussd.ussdmanager;

import com.pririnex.util.payment.ussd.UssdOrder;

public interface UssdPaymentManager {
    void payVoucher(UssdOrder voucherOrder);

    void payTopupBolton(UssdOrder voucherOrder);
}
