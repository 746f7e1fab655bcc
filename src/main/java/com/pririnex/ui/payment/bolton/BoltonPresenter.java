/*
 * Presenter contract for the package screen: load a product by id and node, then pay for it.
 */
package com.pririnex.ui.payment.bolton;

import com.pririnex.ui.payment.PaymentPresenter;

import org.lanraro.sdk.payment.Card;

public interface BoltonPresenter extends PaymentPresenter {
    void onInit(long boltonProductId, long boltonNodeId);

    void onPayRequested(String mobileNumber, Card selectedCard);
}
