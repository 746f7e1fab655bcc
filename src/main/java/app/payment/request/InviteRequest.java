/*
 * Carries one non-null mobile number as the JSON property "mobileNumber". Equality, hash and
 * toString are built on that one string.
 */
package app.payment.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class InviteRequest {
    @SerializedName("mobileNumber")
    private final String mobileNumber;

    public InviteRequest(String mobileNumber) {
        // The number is stored as given. No format or length check is made beyond rejecting null.
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        this.mobileNumber = mobileNumber;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof InviteRequest) && Intrinsics.areEqual(this.mobileNumber, ((InviteRequest) obj).mobileNumber);
        }
        return true;
    }

    public int hashCode() {
        String mobileNumber = this.mobileNumber;
        if (mobileNumber != null) {
            return mobileNumber.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "InviteRequest(mobileNumber=" + this.mobileNumber + ")";
    }
}
