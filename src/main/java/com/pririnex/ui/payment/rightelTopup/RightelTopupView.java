/*
 * View contract for the top-up screen; it adds setAmount to PaymentView and redeclares two of its
 * error callbacks.
 */
package com.pririnex.ui.payment.rightelTopup;

import com.pririnex.ui.payment.PaymentView;

public interface RightelTopupView extends PaymentView {

    void setAmount(String amount);

    @Override
    void showWimaxNumberError();

    @Override
    void showPriceError(String s);
}
