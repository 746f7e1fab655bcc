/*
 * Declares USSD requests for top-up, bolton and voucher purchases, each driven by a UssdInfo.
 */
package org.lanraro.sdk.payment;

public interface UssdPaymentHelperInterface {
    void requestTopup(UssdInfo ussdInfo);

    void requestBolton(UssdInfo ussdInfo);

    void requestVoucher(UssdInfo ussdInforetur);
}
