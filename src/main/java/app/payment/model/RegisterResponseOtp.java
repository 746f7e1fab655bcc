/*
 * Holds a registration response read from JSON: an authenticationDataId string and a list of
 * smsVirtualNumbers. Only the id has a getter, yet equals, hashCode and toString all include the
 * list. Both fields stay null when the JSON omits them.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RegisterResponseOtp {
    @SerializedName("authenticationDataId")
    private String authenticationDataId;
    @SerializedName("smsVirtualNumbers")
    private List<String> smsVirtualNumbers;

    public final String getAuthenticationDataId() {
        return this.authenticationDataId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterResponseOtp)) {
            return false;
        }
        RegisterResponseOtp registerResponseOtp = (RegisterResponseOtp) obj;
        // The list is compared with its own equals, so the same numbers in a different order make
        // two responses unequal.
        return Intrinsics.areEqual(this.authenticationDataId, registerResponseOtp.authenticationDataId) && Intrinsics.areEqual(this.smsVirtualNumbers, registerResponseOtp.smsVirtualNumbers);
    }

    public int hashCode() {
        String authenticationDataId = this.authenticationDataId;
        int numbersHash = 0;
        int hashCode = (authenticationDataId == null ? 0 : authenticationDataId.hashCode()) * 31;
        List<String> numbers = this.smsVirtualNumbers;
        if (numbers != null) {
            numbersHash = numbers.hashCode();
        }
        // Example: a null id with an empty list gives 0 * 31 + 1 = 1, while a null list gives 0.
        // Null and empty lists therefore hash differently, and areEqual also treats them as
        // unequal.
        return hashCode + numbersHash;
    }

    public String toString() {
        return "RegisterResponseOtp(authenticationDataId=" + this.authenticationDataId + ", smsVirtualNumbers=" + this.smsVirtualNumbers + ')';
    }
}
