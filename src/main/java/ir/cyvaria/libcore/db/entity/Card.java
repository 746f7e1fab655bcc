/*
 * Value type for a card that pairs a pan string with its Bank; pan and primaryCard can change
 * after construction. Equality and hashing cover all four fields, including the nested Bank's own
 * field-by-field equality, so editing pan or primaryCard changes how a card compares and hashes.
 */
package ir.cyvaria.libcore.db.entity;

import kotlin.jvm.internal.Intrinsics;

public final class Card {
    private final long cardId;

    private String pan;

    private final Bank bank;

    private int primaryCard;

    public final long getCardId() {
        return cardId;
    }

    public final String getPan() {
        return pan;
    }

    public final Bank getBank() {
        return bank;
    }

    public final int getPrimaryCard() {
        return primaryCard;
    }

    /**
     * Both pan and primaryCard feed hashCode, so changing either on a card held as a hash-set
     * element or map key leaves it in the wrong bucket.
     */
    public final void setPan(String pan) {
        this.pan = pan;
    }


    public final void setPrimaryCard(int primaryCard) {
        this.primaryCard = primaryCard;
    }


    public Card(long cardId, String pan, Bank bank, int primaryCard) {
        this.cardId = cardId;
        this.pan = pan;
        this.bank = bank;
        this.primaryCard = primaryCard;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Card) {
                Card otherCard = (Card) other;
                if (this.cardId == otherCard.cardId && Intrinsics.areEqual(this.pan, otherCard.pan)
                        && Intrinsics.areEqual(this.bank, otherCard.bank)
                        && this.primaryCard == otherCard.primaryCard) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold as Bank; primaryCard is added as its raw int, so
        // primaryCard 1 versus 0 shifts the hash by exactly 1.
        int result = Long.hashCode(this.cardId);
        result = result * 31 + (this.pan != null ? this.pan.hashCode() : 0);
        result = result * 31 + (this.bank != null ? this.bank.hashCode() : 0);
        result = result * 31 + this.primaryCard;
        return result;
    }

    @Override
    public String toString() {
        return "CardEntity(cardId=" + this.cardId + ", pan=" + this.pan + ", bank="
                + this.bank + ", primaryCard=" + this.primaryCard + ")";
    }
}
