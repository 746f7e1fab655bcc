/*
 * Holds the ussdUri and verificationCode strings returned by a registration call, filled from JSON
 * because no constructor is declared. Either may be null, and equality, hashing and toString cover
 * both.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterResponse {
    @SerializedName("ussdUri")
    private String ussdUri;
    @SerializedName("verificationCode")
    private String verificationCode;

    public final String getUssdUri() {
        return this.ussdUri;
    }

    public final String getVerificationCode() {
        return this.verificationCode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterResponse)) {
            return false;
        }
        RegisterResponse registerResponse = (RegisterResponse) obj;
        // Two responses are equal only when both strings match; two nulls count as matching.
        return Intrinsics.areEqual(this.ussdUri, registerResponse.ussdUri) && Intrinsics.areEqual(this.verificationCode, registerResponse.verificationCode);
    }

    public int hashCode() {
        String ussdUri = this.ussdUri;
        int verificationCodeHash = 0;
        int hashCode = (ussdUri == null ? 0 : ussdUri.hashCode()) * 31;
        String verificationCode = this.verificationCode;
        if (verificationCode != null) {
            verificationCodeHash = verificationCode.hashCode();
        }
        // Example: with ussdUri null and verificationCode null the result is 0 * 31 + 0 = 0; a
        // null code adds nothing to the first field's scaled hash.
        return hashCode + verificationCodeHash;
    }

    public String toString() {
        return "RegisterResponse(ussdUri=" + this.ussdUri + ", verificationCode=" + this.verificationCode + ')';
    }
}
