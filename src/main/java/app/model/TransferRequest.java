/*
 * Carries one transfer request: a reference id and transfer key, card expiry month and year, cvv2,
 * pin and an optional description, each under a Gson key. All fields are final and set by the
 * constructor. equals, hashCode and toString use the same seven fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TransferRequest {
    @SerializedName("referenceId")
    private final long referenceId;
    @SerializedName("transferKey")
    private final String transferKey;
    @SerializedName("expirationMonth")
    private final int expirationMonth;
    @SerializedName("expirationYear")
    private final int expirationYear;
    @SerializedName("cvv2")
    private final String cvv2;
    @SerializedName("pin")
    private final String pin;
    @SerializedName("description")
    private final String description;

    /**
     * transferKey, cvv2 and pin go through Intrinsics.checkNotNullParameter. description does not and may be null.
     */
    public TransferRequest(long referenceId, String transferKey, int expirationMonth, int expirationYear, String cvv2, String pin, String description) {
        Intrinsics.checkNotNullParameter(transferKey, "transferKey");
        Intrinsics.checkNotNullParameter(cvv2, "cvv2");
        Intrinsics.checkNotNullParameter(pin, "pin");
        this.referenceId = referenceId;
        this.transferKey = transferKey;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.cvv2 = cvv2;
        this.pin = pin;
        this.description = description;
    }

    public boolean equals(Object other) {
        if ((this != other)) {
            if ((other instanceof TransferRequest)) {
                TransferRequest transferRequest = (TransferRequest) other;
                // Every field takes part. Numbers compare by value and strings through Intrinsics.areEqual.
                if ((this.referenceId == transferRequest.referenceId && Intrinsics.areEqual(this.transferKey, transferRequest.transferKey) && this.expirationMonth == transferRequest.expirationMonth && this.expirationYear == transferRequest.expirationYear && Intrinsics.areEqual(this.cvv2, transferRequest.cvv2) && Intrinsics.areEqual(this.pin, transferRequest.pin) && Intrinsics.areEqual(this.description, transferRequest.description))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the fields in declaration order with a factor of 31, counting null strings as 0;
     * int arithmetic wraps on overflow. Take referenceId 1, empty transferKey, cvv2 and pin, zero
     * expiry and a null description. The steps then give 31, then 31^4 = 923521, then 28629151,
     * and finally 887503681, which is 31^6.
     */
    public int hashCode() {
        int result = Long.hashCode(this.referenceId) * 31;
        result = (((result + (this.transferKey != null ? this.transferKey.hashCode() : 0)) * 31 + this.expirationMonth) * 31 + this.expirationYear) * 31;
        result = (result + (this.cvv2 != null ? this.cvv2.hashCode() : 0)) * 31;
        result = (result + (this.pin != null ? this.pin.hashCode() : 0)) * 31;
        return result + (this.description != null ? this.description.hashCode() : 0);
    }

    /**
     * description is cast to Object for concatenation, so a null description prints as "null".
     */
    public String toString() {
        return "TransferRequest(referenceId=" + this.referenceId + ", transferKey=" + this.transferKey + ", expirationMonth=" + this.expirationMonth + ", expirationYear=" + this.expirationYear + ", cvv2=" + this.cvv2 + ", pin=" + this.pin + ", description=" + ((Object) this.description) + ')';
    }
}
