/*
 * Receives the card a user confirmed in the card dialog; it may be null.
 */
package com.pririnex.util.dialog.selectcardandbuy;

import org.lanraro.sdk.payment.Card;

public interface SelectCardAndBuyCallback {
    void onBuySelected(Card selectedCard);
}
