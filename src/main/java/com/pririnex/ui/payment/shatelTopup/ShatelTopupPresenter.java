/*
 * Actions the Shatel top-up screen sends its presenter, adding a pay request to the shared payment
 * actions.
 */
package com.pririnex.ui.payment.shatelTopup;

import com.pririnex.ui.payment.PaymentPresenter;

import org.lanraro.sdk.payment.Card;

public interface ShatelTopupPresenter extends PaymentPresenter {
    @Override
    void onInit();

    void onPayRequested(String mobileNumber, Card card, int price, String title);
}
