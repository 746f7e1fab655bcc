/*
 * Builds a new blank Card: id 0, empty pan, placeholder bank.
 */
package ir.cyvaria.libcore.db.entity;

public final class CardRepository {
    public static final Card emptyCard() {
        return new Card(0L, "", BankDefaults.defaultBank(), 0);
    }
}
