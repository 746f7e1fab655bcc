/*
 * Callbacks from the card dialogs: a confirmed deletion and a validated card number to add.
 */
package com.pririnex.ui.cardlist.dialog;

import org.lanraro.sdk.payment.Card;

public interface CardListCallback {
    void onCardDeleteConfirmed(Card card);
    void onCardAddRequested(String cardNumber);
}
