/*
 * Display calls the wimax presenter makes beyond the shared payment view: the amount, the type
 * radios and the errors.
 */
package com.pririnex.ui.payment.wimax;

import com.pririnex.ui.payment.PaymentView;

public interface WimaxTopupView extends PaymentView {

	void setAmount(String amount);

	void showWimaxNumberError();

	void showPriceError(String invalidWimaxPriceMessage);

	void decorateViewForPostpaid();

	void decorateViewForPrepaid();
}
