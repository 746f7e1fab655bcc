/*
 * Presenter contract for the voucher screen: first set up with the product, then asked to pay for
 * a mobile number with a card.
 */
package com.pririnex.ui.payment.voucher;

import com.pririnex.ui.payment.PaymentPresenter;

import org.lanraro.sdk.payment.Card;
import org.lanraro.sdk.product.Product;

public interface VoucherPresenter extends PaymentPresenter {
    /**
     * orderTitle becomes the purchase history title.
     */
    void onPayRequested(String mobileNumber, Card selectedCard, String orderTitle);

    void onInit(Product orderProduct);
}
