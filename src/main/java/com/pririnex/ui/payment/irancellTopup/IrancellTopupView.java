/*
 * Irancell-specific screen updates the presenter calls, in addition to the shared PaymentView
 * ones.
 */
package com.pririnex.ui.payment.irancellTopup;

import com.pririnex.ui.payment.PaymentView;

public interface IrancellTopupView extends PaymentView {

    void setChargeAmount(String amount);

    void decorateViewForPrepaid();

    void decorateViewForMagical();

    void decorateViewForPostpaid();

    void setMagicalAmount(String amazingAmount);
}
