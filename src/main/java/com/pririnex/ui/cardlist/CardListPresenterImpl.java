/*
 * Keeps the card list view in step with CardManager: each action changes the stored cards, then
 * reads the full list back to choose which view calls to make.
 */
package com.pririnex.ui.cardlist;

import java.util.ArrayList;

import org.lanraro.sdk.payment.Card;
import org.lanraro.sdk.payment.CardManager;

public class CardListPresenterImpl implements CardListPresenter {
    CardListView view;
    CardManager cardManager;

    public CardListPresenterImpl(CardListView view, CardManager cardManager) {
        this.view = view;
        this.cardManager = cardManager;
    }

    @Override
    public void onInit() {
        ArrayList<Card> cards = cardManager.getAllCards();
        if (cards.size() > 0) {
            view.hideEmptyStateView();
            view.showCardList(cards);
        } else {
            view.showEmptyStateView();
        }
    }

    @Override
    public void onAddCard(String cardNumber) {
        boolean isCardExisted = cardManager.isCardExist(cardNumber);
        if (isCardExisted) {
            view.showCardIsExistedMessage();
        } else {
            Card newCard = cardManager.add(cardNumber);
            view.hideEmptyStateView();

            ArrayList<Card> cards = cardManager.getAllCards();
            // One card after adding means the list was empty, so the whole list is shown and a new
            // adapter made; with more, only the new card is appended.
            if (cards.size() == 1) {
                view.showCardList(cards);
            } else if (cards.size() > 1) {
                view.showNewCard(newCard);
            }
        }
    }

    @Override
    public void onRemoveCard(Card card) {
        cardManager.delete(card.getId());

        ArrayList<Card> cards = cardManager.getAllCards();
        view.removeCardFromList(card);
        if (cards.size() > 0) {
            view.hideEmptyStateView();
        } else {
            view.showEmptyStateView();
        }

        // If the deleted card was the saved last card (ids compared null-safely) and cards remain,
        // the first remaining card becomes the last card; e.g. with A, B, C and last card B,
        // deleting B sets A. With none left, it stays unchanged.
        Card lastItem = cardManager.getLastCard();
        if (lastItem != null)
            if ((lastItem.getId() == null ? card.getId() == null : lastItem.getId().equals(card.getId())) && cards.size() != 0)
                cardManager.setLastCard(cards.get(0));
    }
}
