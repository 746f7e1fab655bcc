/*
 * Starts USSD payment requests for vouchers, boltons, top-ups and wallet charges.
 */
package org.lanraro.sdk.payment;

public interface UssdPaymentHelper {
    void requestVoucher(UssdInfo order);

    void requestBolton(UssdInfo order);

    void requestTopup(UssdInfo order);

    void requestWalletCharge(WalletUSSDChargeInfo walletInfo);
}
