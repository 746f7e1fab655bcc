/*
 * Contract for managing saved cards as Card objects: adding, deleting and fetching them, tracking
 * a last-used card, and converting stored CardTable rows with map.
 */
package org.lanraro.sdk.payment;

import java.util.ArrayList;

public interface CardManager {

    Card add(String cardNumber) ;
    void delete(long cardId);
    ArrayList<Card> getAllCards();
    Card get(Long id);
    Card getLastCard();
    void setLastCard(Card card);
    boolean isCardExist(String cardNumber);

    Card map(CardTable cardTable);
}
