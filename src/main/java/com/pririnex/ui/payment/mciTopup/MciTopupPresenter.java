/*
 * Declares the presenter calls for the MCI top-up screen: startup, and a card payment request with
 * amount and description.
 */
package com.pririnex.ui.payment.mciTopup;

import com.pririnex.ui.payment.PaymentPresenter;

import org.lanraro.sdk.payment.Card;

public interface MciTopupPresenter extends PaymentPresenter {
    @Override
    void onInit();

    void onPayRequested(String mobileNumber,  Card selectedCard, int chargeAmount, String description );
}
