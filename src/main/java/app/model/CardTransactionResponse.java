/*
 * Holds the result of a card transaction as Gson maps it: provider transaction id, request id,
 * request date and time strings, a success flag and an error description. Only getters are given,
 * so the fields keep whatever the JSON supplied. When a key is absent, its field stays null, 0 or
 * false.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CardTransactionResponse {
    @SerializedName("providerTransactionId")
    private String providerTransactionId;
    @SerializedName("ctcRequestId")
    private long ctcRequestId;
    @SerializedName("requestDate")
    private String requestDate;
    @SerializedName("requestTime")
    private String requestTime;
    @SerializedName("isSuccessful")
    private boolean isSuccessful;
    @SerializedName("errorDescription")
    private String errorDescription;

    public final long getCtcRequestId() {
        return ctcRequestId;
    }

    public final String getErrorDescription() {
        return errorDescription;
    }

    public final String getProviderTransactionId() {
        return providerTransactionId;
    }

    public final String getRequestDate() {
        return requestDate;
    }

    public final String getRequestTime() {
        return requestTime;
    }

    /**
     * All six fields must match; the strings go through Intrinsics.areEqual.
     */
    public boolean equals(Object other) {
        if ((this != other)) {
            if ((other instanceof CardTransactionResponse)) {
                CardTransactionResponse cardTransactionResponse = (CardTransactionResponse) other;
                if ((Intrinsics.areEqual(this.providerTransactionId, cardTransactionResponse.providerTransactionId) && this.ctcRequestId == cardTransactionResponse.ctcRequestId && Intrinsics.areEqual(this.requestDate, cardTransactionResponse.requestDate) && Intrinsics.areEqual(this.requestTime, cardTransactionResponse.requestTime) && this.isSuccessful == cardTransactionResponse.isSuccessful && Intrinsics.areEqual(this.errorDescription, cardTransactionResponse.errorDescription))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final boolean isSuccessful() {
        return this.isSuccessful;
    }

    /**
     * Folds the fields in declaration order with a factor of 31, and the flag adds 1 when true and
     * 0 when false. A response whose only set value is isSuccessful = true hashes to 31. The terms
     * before the flag are all 0, the flag step gives (0 + 1) * 31, and a null errorDescription
     * adds 0.
     */
    public int hashCode() {
        int result = ((this.providerTransactionId != null ? this.providerTransactionId.hashCode() : 0) * 31 + Long.hashCode(this.ctcRequestId)) * 31;
        result = (result + (this.requestDate != null ? this.requestDate.hashCode() : 0)) * 31;
        result = (result + (this.requestTime != null ? this.requestTime.hashCode() : 0)) * 31;
        result = (result + (this.isSuccessful ? 1 : 0)) * 31;
        return result + (this.errorDescription != null ? this.errorDescription.hashCode() : 0);
    }

    /**
     * Null strings print as "null" rather than being left out.
     */
    public String toString() {
        return "CardTransactionResponse(providerTransactionId=" + this.providerTransactionId + ", ctcRequestId=" + this.ctcRequestId + ", requestDate=" + this.requestDate + ", requestTime=" + this.requestTime + ", isSuccessful=" + this.isSuccessful + ", errorDescription=" + this.errorDescription + ")";
    }
}
