/*
 * Calls the wimax screen makes into its presenter: start-up loading, and a pay request with the
 * entered values.
 */
package com.pririnex.ui.payment.wimax;

import com.pririnex.ui.payment.PaymentPresenter;

import org.lanraro.sdk.payment.Card;

public interface WimaxTopupPresenter extends PaymentPresenter {
	void onPayRequested(String mobileNumber, Card lastCard, int amount, boolean isPrepaid);

	void onInit();

}
