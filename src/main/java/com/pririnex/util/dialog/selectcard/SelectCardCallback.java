/*
 * Dialog result callback with two outcomes: an existing card was picked, or adding a card was
 * requested.
 */
package com.pririnex.util.dialog.selectcard;

import org.lanraro.sdk.payment.Card;

public interface SelectCardCallback {
    void onCardSelected(Card card);
    void onAddCardSelected();
}
