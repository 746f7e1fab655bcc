/*
 * Lets the card adapter report a row's delete tap to its owner.
 */
package com.pririnex.ui.cardlist.cardadapter;

import org.lanraro.sdk.payment.Card;

public interface CardAdapterCallback {
    void onCardDeleteRequested(Card card);
}
