/*
 * Adds amount prefill and MCI-specific price and WiMAX number errors to the payment view.
 */
package com.pririnex.ui.payment.mciTopup;

import com.pririnex.ui.payment.PaymentView;

public interface MciTopupView extends PaymentView {

    void setChargeAmount(String chargeAmount);

    @Override
    void showPriceError(String message);

    @Override
    void showWimaxNumberError();
}
