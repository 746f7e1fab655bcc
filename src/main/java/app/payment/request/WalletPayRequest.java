/*
 * Describes a wallet payment: product and category ids, a phone number, a custom price, a USSD
 * string and a VAT percent, all fixed at construction and serialized by Gson under the
 * SerializedName keys. Getters cover every field except vatPercent. equals and hashCode use all
 * six fields, so equal requests hash alike.
 */
package app.payment.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class WalletPayRequest {
    @SerializedName(value = "productId")
    private final long productId;
    @SerializedName(value = "phoneNumber")
    private final String phoneNumber;
    @SerializedName(value = "customPrice")
    private final long customPrice;
    @SerializedName(value = "catId")
    private final long catId;
    @SerializedName(value = "ussdString")
    private final String ussdString;
    /**
     * vatPercent is a float, so a value such as 9 is stored as 9.0 and toString prints it as 9.0.
     */
    @SerializedName(value = "vatPercent")
    private final float vatPercent;

    public WalletPayRequest(long productId, String phoneNumber, long customPrice, long catId, String ussdString,
            float vatPercent) {
        this.productId = productId;
        this.phoneNumber = phoneNumber;
        this.customPrice = customPrice;
        this.catId = catId;
        this.ussdString = ussdString;
        this.vatPercent = vatPercent;
    }

    public final long getCatId() {
        return this.catId;
    }

    public final long getCustomPrice() {
        return this.customPrice;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final long getProductId() {
        return this.productId;
    }

    public final String getUssdString() {
        return this.ussdString;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof WalletPayRequest) {
                WalletPayRequest other = (WalletPayRequest) o;
                // Longs are compared with ==, strings with Intrinsics.areEqual, and vatPercent
                // with Float.compare. Float.compare treats NaN as equal to NaN and 0.0f as
                // different from -0.0f, which agrees with the floatToIntBits term in hashCode.
                if (this.productId == other.productId && Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)
                        && this.customPrice == other.customPrice && this.catId == other.catId
                        && Intrinsics.areEqual(this.ussdString, other.ussdString)
                        && Float.compare(this.vatPercent, other.vatPercent) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order as equals, with multiplier 31: productId,
        // phoneNumber, customPrice, catId, ussdString, then vatPercent.
        int result = Long.hashCode(this.productId) * 31;
        result = (((result + (this.phoneNumber != null ? this.phoneNumber.hashCode() : 0)) * 31
                + Long.hashCode(this.customPrice)) * 31 + Long.hashCode(this.catId)) * 31;
        // vatPercent enters as its raw bits, added last without multiplication; for example, 9.0f
        // contributes 0x41100000.
        return (result + (this.ussdString != null ? this.ussdString.hashCode() : 0)) * 31
                + Float.floatToIntBits(this.vatPercent);
    }

    @Override
    public String toString() {
        return "WalletPayRequest(productId=" + this.productId + ", phoneNumber=" + this.phoneNumber
                + ", customPrice=" + this.customPrice + ", catId=" + this.catId + ", ussdString=" + this.ussdString
                + ", vatPercent=" + this.vatPercent + ")";
    }

}
