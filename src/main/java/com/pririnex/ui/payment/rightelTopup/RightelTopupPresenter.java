/*
 * Presenter contract for the top-up screen; it adds to PaymentPresenter a pay request carrying
 * number, card, amount and title.
 */
package com.pririnex.ui.payment.rightelTopup;

import com.pririnex.ui.payment.PaymentPresenter;

import org.lanraro.sdk.payment.Card;

public interface RightelTopupPresenter extends PaymentPresenter {

    @Override
    void onInit();

    void onPayRequested(String mobileNumber, Card selectedCard, int amount, String topupRightelTitle);
}
