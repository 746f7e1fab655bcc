/*
 * Callback through which CardListAdapter reports the card the user tapped.
 */
package com.pririnex.util.dialog.selectcard;

import org.lanraro.sdk.payment.Card;

public interface CardListAdapterCallback {
    void onCardSelected(Card card);
}
