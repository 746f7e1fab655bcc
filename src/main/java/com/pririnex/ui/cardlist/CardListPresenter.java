/*
 * Defines the card list screen's actions: the first load, adding a card by number, and removing
 * one.
 */
package com.pririnex.ui.cardlist;

import org.lanraro.sdk.payment.Card;

public interface CardListPresenter {
    void onInit();
    void onAddCard(String cardNumber);

    void onRemoveCard(Card card);
}
