/*
 * Card operations: adding, listing, deleting, choosing the default card and checking whether a
 * number exists or is valid, with the queries returned as Observables.
 */
package ir.cyvaria.libcore.db.card;

import io.reactivex.Observable;

import ir.cyvaria.libcore.db.entity.Card;

import java.util.List;

public interface CardRepository {
    void addCard(String cardNumber);

    Observable<List<Card>> getAllCards();

    void deleteCard(Card card);

    void setDefaultCard(String cardNumber);

    Observable<Boolean> isCardExist(String cardNumber);

    Observable<Boolean> isCardNumberValid(String cardNumber);
}
