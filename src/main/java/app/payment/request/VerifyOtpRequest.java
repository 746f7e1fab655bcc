/*
 * Carries a mobile number, the entered verification code and an authentication data id as an
 * immutable body. Gson serializes it under keys equal to the field names, and value equality
 * covers all three fields.
 */
package app.payment.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyOtpRequest {
    @SerializedName(value = "mobileNumber")
    private final String mobileNumber;
    @SerializedName(value = "verificationCode")
    private final String verificationCode;
    @SerializedName(value = "authenticationDataId")
    private final String authenticationDataId;

    /**
     * Values are stored unchecked, so an empty or null code is sent exactly as given.
     */
    public VerifyOtpRequest(String mobileNumber, String verificationCode, String authenticationDataId) {
        this.mobileNumber = mobileNumber;
        this.verificationCode = verificationCode;
        this.authenticationDataId = authenticationDataId;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VerifyOtpRequest) {
                VerifyOtpRequest other = (VerifyOtpRequest) o;
                // Compares mobile number, code and id in that order. Any mismatch, or an argument
                // that is not a VerifyOtpRequest, returns false.
                if (Intrinsics.areEqual(this.mobileNumber, other.mobileNumber)
                        && Intrinsics.areEqual(this.verificationCode, other.verificationCode)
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
        // Computes hash = (m * 31 + c) * 31 + a, with null terms as 0, so the mobile number's hash
        // is weighted by 961.
        int result = (this.mobileNumber != null ? this.mobileNumber.hashCode() : 0) * 31;
        result = (result + (this.verificationCode != null ? this.verificationCode.hashCode() : 0)) * 31;
        return result + (this.authenticationDataId != null ? this.authenticationDataId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "VerifyOtpRequest(mobileNumber=" + this.mobileNumber + ", verificationCode=" + this.verificationCode
                + ", authenticationDataId=" + this.authenticationDataId + ")";
    }
}
