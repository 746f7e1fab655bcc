/*
 * Holds the answer to a card inquiry as Gson reads it: a full name, a transfer key string and a
 * numeric reference id. The fields have no setters, and a key missing from the JSON leaves its
 * field null or 0.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CardInquiryResponse {
    @SerializedName("fullName")
    private String fullName;
    @SerializedName("transferKey")
    private String transferKey;
    @SerializedName("referenceId")
    private long referenceId;

    public final String getFullName() {
        return fullName;
    }

    public final long getReferenceId() {
        return referenceId;
    }

    public final String getTransferKey() {
        return transferKey;
    }

    /**
     * Compares the strings null-safely through Intrinsics.areEqual and compares referenceId by
     * value.
     */
    public boolean equals(Object other) {
        if ((this != other)) {
            if ((other instanceof CardInquiryResponse)) {
                CardInquiryResponse cardInquiryResponse = (CardInquiryResponse) other;
                if ((Intrinsics.areEqual(this.fullName, cardInquiryResponse.fullName) && Intrinsics.areEqual(this.transferKey, cardInquiryResponse.transferKey) && this.referenceId == cardInquiryResponse.referenceId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Null strings count as 0. A response with both strings null and referenceId 5 hashes to (0 *
     * 31 + 0) * 31 + Long.hashCode(5) = 5.
     */
    public int hashCode() {
        int result = (this.fullName != null ? this.fullName.hashCode() : 0) * 31;
        return ((result + (this.transferKey != null ? this.transferKey.hashCode() : 0)) * 31) + Long.hashCode(this.referenceId);
    }

    public String toString() {
        return "CardInquiryResponse(fullName=" + this.fullName + ", transferKey=" + this.transferKey + ", referenceId=" + this.referenceId + ")";
    }
}
