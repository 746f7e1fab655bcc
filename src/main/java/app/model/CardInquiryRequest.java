/*
 * Carries one card inquiry: expiry month and year, source and destination card numbers, cvv2,
 * amount, description and pin, each under a Gson key. Every field is final and set once by the
 * constructor, so an instance never changes after creation. equals, hashCode and toString all
 * cover the same eight fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CardInquiryRequest {
    @SerializedName("expirationMonth")
    private final int expirationMonth;
    @SerializedName("expirationYear")
    private final int expirationYear;
    /**
     * Card numbers are longs, which hold any number of up to 18 digits, so a 16-digit card number
     * fits.
     */
    @SerializedName("sourceCard")
    private final long sourceCard;
    @SerializedName("destinationCard")
    private final long destinationCard;
    @SerializedName("cvv2")
    private final String cvv2;
    /**
     * The amount here is a whole long, while OtpRequest sends its amount as a double.
     */
    @SerializedName("amount")
    private final long amount;
    @SerializedName("description")
    private final String description;
    @SerializedName("pin")
    private final String pin;

    /**
     * cvv2 and pin go through Intrinsics.checkNotNullParameter before anything is stored. description is not checked and may
     * be null.
     */
    public CardInquiryRequest(int expirationMonth, int expirationYear, long sourceCard, long destinationCard, String cvv2, long amount, String description, String pin) {
        Intrinsics.checkNotNullParameter(cvv2, "cvv2");
        Intrinsics.checkNotNullParameter(pin, "pin");
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.sourceCard = sourceCard;
        this.destinationCard = destinationCard;
        this.cvv2 = cvv2;
        this.amount = amount;
        this.description = description;
        this.pin = pin;
    }

    public final long getAmount() {
        return this.amount;
    }

    public final String getCvv2() {
        return this.cvv2;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getDestinationCard() {
        return this.destinationCard;
    }

    public final int getExpirationMonth() {
        return this.expirationMonth;
    }

    /**
     * Numbers compare by value, while the three strings go through Intrinsics.areEqual.
     */
    public boolean equals(Object other) {
        // The identity check returns true first. A null or a different type then fails the
        // instanceof test and falls through to false.
        if ((this != other)) {
            if ((other instanceof CardInquiryRequest)) {
                CardInquiryRequest cardInquiryRequest = (CardInquiryRequest) other;
                if ((this.expirationMonth == cardInquiryRequest.expirationMonth && this.expirationYear == cardInquiryRequest.expirationYear && this.sourceCard == cardInquiryRequest.sourceCard && this.destinationCard == cardInquiryRequest.destinationCard && Intrinsics.areEqual(this.cvv2, cardInquiryRequest.cvv2) && this.amount == cardInquiryRequest.amount && Intrinsics.areEqual(this.description, cardInquiryRequest.description) && Intrinsics.areEqual(this.pin, cardInquiryRequest.pin))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int getExpirationYear() {
        return this.expirationYear;
    }

    public final String getPin() {
        return this.pin;
    }

    public final long getSourceCard() {
        return this.sourceCard;
    }

    /**
     * Combines the fields in declaration order with a factor of 31, hashing longs through
     * Long.hashCode and counting null strings as 0. The instance from
     * CardInquiryRequestDefaults.createDefault() hashes to 0, because every number is 0 and
     * "".hashCode() is 0.
     */
    public int hashCode() {
        int result = ((((this.expirationMonth * 31) + this.expirationYear) * 31 + Long.hashCode(this.sourceCard)) * 31 + Long.hashCode(this.destinationCard)) * 31;
        result = ((result + (this.cvv2 != null ? this.cvv2.hashCode() : 0)) * 31 + Long.hashCode(this.amount)) * 31;
        result = (result + (this.description != null ? this.description.hashCode() : 0)) * 31;
        return result + (this.pin != null ? this.pin.hashCode() : 0);
    }

    /**
     * description is cast to Object only for concatenation, so a null description prints as
     * "null".
     */
    public String toString() {
        return "CardInquiryRequest(expirationMonth=" + this.expirationMonth + ", expirationYear=" + this.expirationYear + ", sourceCard=" + this.sourceCard + ", destinationCard=" + this.destinationCard + ", cvv2=" + this.cvv2 + ", amount=" + this.amount + ", description=" + ((Object) this.description) + ", pin=" + this.pin + ')';
    }
}
