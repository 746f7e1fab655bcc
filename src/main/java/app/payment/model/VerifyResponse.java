package app.payment.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Answer to a registration or SMS verification: the verified number and the config that comes
 * with the new session. Both are filled by Gson and stay null when their keys are absent.
 */
public final class VerifyResponse {
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("config")
    private ConfigResponse config;

    public final String getMobileNumber() {
        return this.mobileNumber;
    }

    public final ConfigResponse getConfig() {
        return this.config;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VerifyResponse)) {
            return false;
        }
        VerifyResponse other = (VerifyResponse) o;
        return Intrinsics.areEqual(this.mobileNumber, other.mobileNumber) && Intrinsics.areEqual(this.config, other.config);
    }

    @Override
    public int hashCode() {
        int result = this.mobileNumber != null ? this.mobileNumber.hashCode() : 0;
        return result * 31 + (this.config != null ? this.config.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "VerifyResponse(mobileNumber=" + this.mobileNumber + ", config=" + this.config + ")";
    }
}
