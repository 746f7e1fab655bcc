/*
 * Wraps a single verification code for Gson serialization under the key verificationCode.
 * Equality, hash and string form all come from that one field.
 */
package app.payment.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyRequest {
    @SerializedName(value = "verificationCode")
    private final String verificationCode;

    public VerifyRequest(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VerifyRequest) {
                VerifyRequest other = (VerifyRequest) o;
                if (Intrinsics.areEqual(this.verificationCode, other.verificationCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With one field, no multiplier is needed. A null code hashes to 0, which fits equals,
        // where two null codes are equal.
        return this.verificationCode != null ? this.verificationCode.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "VerifyRequest(verificationCode=" + this.verificationCode + ")";
    }
}
