/*
 * Screen operations the top-up presenter calls, adding amount setting to the shared payment view.
 */
package com.pririnex.ui.payment.shatelTopup;

import com.pririnex.ui.payment.PaymentView;

public interface ShatelTopupView extends PaymentView {


    void setAmount(String price);


    @Override
    void showWimaxNumberError();

    @Override
    void showPriceError(String message);

}
