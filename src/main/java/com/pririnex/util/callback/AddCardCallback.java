/*
 * Callback that receives the card the add-card dialog has just created.
 */
package com.pririnex.util.callback;

import org.lanraro.sdk.payment.Card;

public interface AddCardCallback {
    void onCardAddedWithPurchase(Card card);
}
