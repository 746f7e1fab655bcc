/*
 * Lists the calls the presenter makes on the card list screen to toggle the empty state and update
 * rows.
 */
package com.pririnex.ui.cardlist;

import java.util.ArrayList;

import org.lanraro.sdk.payment.Card;

public interface CardListView {
    void showEmptyStateView();
    void hideEmptyStateView();

    void showCardList(ArrayList<Card> cards);
    void showCardIsExistedMessage();

    void showNewCard(Card newCard);

    void removeCardFromList(Card card);
}
