/*
 * Declares card storage: add by number, lookup, deletion, row-to-card mapping, listing, and a
 * remembered last card.
 */
package org.lanraro.sdk.payment;

import java.util.ArrayList;

public interface CardManagerInterface {

    Card add(String cardNumber);

    Card get(Long id);

    void delete(long id);

    Card map(CardTable cardTable);

    boolean isCardExist(String cardNumber);

    ArrayList<Card> getAllCards();

    void setLastCard(Card card);

    Card getLastCard();
}
