/*
 * Wraps the list of BankCard entries that Gson reads from the "validCards" key. The getter returns
 * the stored list object itself, and the field stays null when the key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ValidCardsResponse {
    @SerializedName("validCards")
    private List<BankCard> validCards;

    public final List<BankCard> getValidCards() {
        return this.validCards;
    }

    public boolean equals(Object other) {
        if ((this != other)) {
            if ((other instanceof ValidCardsResponse)) {
                ValidCardsResponse validCardsResponse = (ValidCardsResponse) other;
                // List equality compares elements with BankCard.equals, which BankCard does not
                // override. Two separately built lists therefore match only when both are empty or
                // hold the same card objects in the same order.
                if ((Intrinsics.areEqual(this.validCards, validCardsResponse.validCards))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.validCards != null ? this.validCards.hashCode() : 0;
    }

    public String toString() {
        return "ValidCardsResponse(validCards=" + this.validCards + ')';
    }
}
