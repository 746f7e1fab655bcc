/*
 * Pairs a mobile number with an authentication data id as an immutable body that Gson writes under
 * the keys mobileNumber and authenticationDataId. Equality and hashing cover both fields.
 */
package app.payment.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ResentRequest {
    @SerializedName(value = "mobileNumber")
    private final String mobileNumber;
    @SerializedName(value = "authenticationDataId")
    private final String authenticationDataId;

    public ResentRequest(String mobileNumber, String authenticationDataId) {
        this.mobileNumber = mobileNumber;
        this.authenticationDataId = authenticationDataId;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ResentRequest) {
                ResentRequest other = (ResentRequest) o;
                // Both fields must match, and Intrinsics.areEqual counts null as equal to null.
                if (Intrinsics.areEqual(this.mobileNumber, other.mobileNumber)
                        && Intrinsics.areEqual(this.authenticationDataId, other.authenticationDataId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a null mobileNumber and id "a" give 0 * 31 + "a".hashCode(), which is 97.
        int result = (this.mobileNumber != null ? this.mobileNumber.hashCode() : 0) * 31;
        return result + (this.authenticationDataId != null ? this.authenticationDataId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ResentRequest(mobileNumber=" + this.mobileNumber + ", authenticationDataId="
                + this.authenticationDataId + ")";
    }
}
