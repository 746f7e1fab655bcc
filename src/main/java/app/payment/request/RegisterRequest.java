/*
 * Carries the details sent to register: a merchant id, a uuid, device brand, model, API level and
 * OS, the mobile number and a Google Play version, all strings fixed at construction. Gson writes
 * each private field under the JSON key in its SerializedName. The class has no getters, so
 * equals, hashCode and toString are the only members here that read the fields.
 */
package app.payment.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterRequest {
    /**
     * Each key equals its field name, so renaming a field leaves the JSON unchanged as long as the
     * annotation value stays the same.
     */
    @SerializedName(value = "appMerchantId")
    private final String appMerchantId;
    @SerializedName(value = "uuid")
    private final String uuid;
    @SerializedName(value = "brand")
    private final String brand;
    @SerializedName(value = "model")
    private final String model;
    /**
     * apiLevel is a String, so a level such as 30 must be passed as "30" and is written as a JSON
     * string, not a number.
     */
    @SerializedName(value = "apiLevel")
    private final String apiLevel;
    @SerializedName(value = "os")
    private final String os;
    @SerializedName(value = "mobileNumber")
    private final String mobileNumber;
    @SerializedName(value = "googlePlayVersion")
    private final String googlePlayVersion;

    /**
     * No argument is checked, and nulls are stored as given. By default, Gson leaves null fields
     * out of the JSON it writes.
     */
    public RegisterRequest(String appMerchantId, String uuid, String brand, String model, String apiLevel,
            String os, String mobileNumber, String googlePlayVersion) {
        this.appMerchantId = appMerchantId;
        this.uuid = uuid;
        this.brand = brand;
        this.model = model;
        this.apiLevel = apiLevel;
        this.os = os;
        this.mobileNumber = mobileNumber;
        this.googlePlayVersion = googlePlayVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RegisterRequest) {
                RegisterRequest other = (RegisterRequest) o;
                // All eight fields must match, each compared with the null-tolerant
                // Intrinsics.areEqual, and the first mismatch ends the chain with false.
                if (Intrinsics.areEqual(this.appMerchantId, other.appMerchantId)
                        && Intrinsics.areEqual(this.uuid, other.uuid)
                        && Intrinsics.areEqual(this.brand, other.brand)
                        && Intrinsics.areEqual(this.model, other.model)
                        && Intrinsics.areEqual(this.apiLevel, other.apiLevel)
                        && Intrinsics.areEqual(this.os, other.os)
                        && Intrinsics.areEqual(this.mobileNumber, other.mobileNumber)
                        && Intrinsics.areEqual(this.googlePlayVersion, other.googlePlayVersion)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals, multiplying by 31 after each term. If only
        // googlePlayVersion is set, the result is exactly its hash, since every earlier term is 0.
        int result = (this.appMerchantId != null ? this.appMerchantId.hashCode() : 0) * 31;
        result = (result + (this.uuid != null ? this.uuid.hashCode() : 0)) * 31;
        result = (result + (this.brand != null ? this.brand.hashCode() : 0)) * 31;
        result = (result + (this.model != null ? this.model.hashCode() : 0)) * 31;
        result = (result + (this.apiLevel != null ? this.apiLevel.hashCode() : 0)) * 31;
        result = (result + (this.os != null ? this.os.hashCode() : 0)) * 31;
        result = (result + (this.mobileNumber != null ? this.mobileNumber.hashCode() : 0)) * 31;
        return result + (this.googlePlayVersion != null ? this.googlePlayVersion.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RegisterRequest(appMerchantId=" + this.appMerchantId + ", uuid=" + this.uuid + ", brand="
                + this.brand + ", model=" + this.model + ", apiLevel=" + this.apiLevel + ", os=" + this.os
                + ", mobileNumber=" + this.mobileNumber + ", googlePlayVersion=" + this.googlePlayVersion + ")";
    }
}
