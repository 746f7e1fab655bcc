/*
 * Manages saved payment cards: it stores and reads card rows through the card data layer and turns
 * each row into a Card. Adding a card needs BankManager to return a bank for the number, and no
 * row may already exist for that number. The last used card is not kept in the card store; it is
 * kept in app settings and looked up again on read.
 */
package org.lanraro.sdk.payment;

import java.util.ArrayList;
import java.util.List;

import org.lanraro.sdk.setting.AppSettingManager;

public class CardManagerImpl implements CardManager {
    CardDalInterface cardDalInterface;
    private final AppSettingManager appSettingManager;

    public CardManagerImpl(CardDalInterface cardDalInterface, AppSettingManager appSettingManager) {
        this.cardDalInterface = cardDalInterface;
        this.appSettingManager = appSettingManager;
    }

    @Override
    public boolean isCardExist(String cardNumberWithoutDash) {
        List<CardTable> cards = cardDalInterface.selectCards(cardNumberWithoutDash);
        return (cards.size() > 0);
    }

    @Override
    public Card add(String cardNumberWithoutDash) {
        BankManager bankManager = new BankManager();
        Bank bank = bankManager.getBank(cardNumberWithoutDash);
        // If no bank is returned for the number, nothing is stored and null is returned. The
        // duplicate check runs next, so adding the same number twice returns null the second time.
        if (bank == null)
            return null;
        if (isCardExist(cardNumberWithoutDash))
            return null;
        CardTable insert = cardDalInterface.add(cardNumberWithoutDash, bank.getName());
        return map(insert);
    }

    @Override
    public Card map(CardTable key) {
        if (key == null)
            return null;
        // Only id and number are copied, so the bank name saved with the row does not reach the
        // Card.
        Card card = new Card();
        card.setId(key.getId());
        card.setNumber(key.getNumber());
        return card;
    }

    @Override
    public void delete(long id) {
        cardDalInterface.delete(id);
    }

    @Override
    public ArrayList<Card> getAllCards() {
        List<CardTable> allCards = cardDalInterface.getAllCards();
        ArrayList<Card> list = new ArrayList<>();
        for (CardTable crd : allCards
                ) {
            // Rows are mapped one by one and keep the order the data layer returned them in.
            list.add(map(crd));
        }
        return list;
    }

    @Override
    public Card get(Long id) {
        CardTable cardTable = cardDalInterface.get(id);
        return map(cardTable);
    }

    @Override
    public void setLastCard(Card card) {
        appSettingManager.setLastCardNumber(card.getNumber());
    }

    @Override
    public Card getLastCard() {
        // map turns a null row into a null result.
        return map(cardDalInterface.get(appSettingManager.getLastCardNumber()));
    }
}
