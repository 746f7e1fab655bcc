/*
 * Actions IrancellTopupActivity forwards on top of the shared PaymentPresenter ones: choosing one
 * of the three top-up kinds and requesting a payment.
 */
package com.pririnex.ui.payment.irancellTopup;

import com.pririnex.ui.payment.PaymentPresenter;

import org.lanraro.sdk.payment.Card;
import org.lanraro.sdk.product.IrancellTopupTypeEnum;

/**
 * Presenter for {@link IrancellTopupActivity}
 */
public interface IrancellTopupPresenter extends PaymentPresenter {

    void onMagicalChargeSelected();

    /**
     * amount is in the units parsed by the activity, 0 when the field was empty.
     */
    void onPayRequested(String mobileNumber, Card cardSelected, int amount, IrancellTopupTypeEnum topupProductType, String title);

    void onPrepaidChargeSelected();

    void onPostpaidChargeSelected();
}
