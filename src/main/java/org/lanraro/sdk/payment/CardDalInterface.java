/*
 * Contract for saving, deleting and looking up stored card rows by id or card number.
 */
package org.lanraro.sdk.payment;

import java.util.List;

public interface CardDalInterface {

    List selectCards(String cardNumber);

    CardTable add(String _cardnumber, String userName);

    void delete(long id);

    List<CardTable> getAllCards();

    CardTable get(Long id);

    CardTable get(String number);
}
