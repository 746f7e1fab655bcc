/*
 * Describes a card payment for a product, each field serialized under its own name. It holds
 * product id, category id and custom price as longs, plus a phone number, card number, PIN, a
 * ussdString and a VAT percentage. pan, phoneNumber and pin are non-final but have no setters, so
 * nothing in this class changes them after construction. equals and hashCode cover all eight
 * fields in constructor order. Getters expose six of them, leaving pin and vatPercent without one.
 */
package app.payment.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PanPayRequest {
    @SerializedName("catId")
    private final long catId;
    @SerializedName("customPrice")
    private final long customPrice;
    @SerializedName("pan")
    private String pan;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("pin")
    private String pin;
    @SerializedName("productId")
    private final long productId;
    @SerializedName("ussdString")
    private final String ussdString;
    @SerializedName("vatPercent")
    private final float vatPercent;

    /**
     * vatPercent and the three longs are primitives with no check; the four strings go through
     * Intrinsics.checkNotNullParameter.
     */
    public PanPayRequest(long productId, String phoneNumber, String pan, String pin, long customPrice, long catId, String ussdString, float vatPercent) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(pan, "pan");
        Intrinsics.checkNotNullParameter(pin, "pin");
        Intrinsics.checkNotNullParameter(ussdString, "ussdString");
        this.productId = productId;
        this.phoneNumber = phoneNumber;
        this.pan = pan;
        this.pin = pin;
        this.customPrice = customPrice;
        this.catId = catId;
        this.ussdString = ussdString;
        this.vatPercent = vatPercent;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // vatPercent is compared with Float.compare instead of ==, so NaN equals NaN and 0.0f
            // differs from -0.0f. This matches the floatToIntBits call in hashCode.
            return (obj instanceof PanPayRequest) && this.productId == ((PanPayRequest) obj).productId && Intrinsics.areEqual(this.phoneNumber, ((PanPayRequest) obj).phoneNumber) && Intrinsics.areEqual(this.pan, ((PanPayRequest) obj).pan) && Intrinsics.areEqual(this.pin, ((PanPayRequest) obj).pin) && this.customPrice == ((PanPayRequest) obj).customPrice && this.catId == ((PanPayRequest) obj).catId && Intrinsics.areEqual(this.ussdString, ((PanPayRequest) obj).ussdString) && Float.compare(this.vatPercent, ((PanPayRequest) obj).vatPercent) == 0;
        }
        return true;
    }

    public final long getCatId() {
        return this.catId;
    }

    public final long getCustomPrice() {
        return this.customPrice;
    }

    public final String getPan() {
        return this.pan;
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

    public int hashCode() {
        // Starts from Long.hashCode(productId), so productId 7 gives 7*31 = 217. Each later field
        // is then added and the running total multiplied by 31.
        int hashCode = Long.hashCode(this.productId) * 31;
        String phoneNumber = this.phoneNumber;
        int i = 0;
        int withPhoneNumber = (hashCode + (phoneNumber != null ? phoneNumber.hashCode() : 0)) * 31;
        String pan = this.pan;
        int withPan = (withPhoneNumber + (pan != null ? pan.hashCode() : 0)) * 31;
        String pin = this.pin;
        // Folds pin, customPrice and catId in one expression. The trailing *31 prepares the total
        // for ussdString.
        int withCatId = (((((withPan + (pin != null ? pin.hashCode() : 0)) * 31) + Long.hashCode(this.customPrice)) * 31) + Long.hashCode(this.catId)) * 31;
        String ussdString = this.ussdString;
        if (ussdString != null) {
            i = ussdString.hashCode();
        }
        // floatToIntBits uses the raw bit pattern, consistent with Float.compare in equals, so
        // values that are equal there hash alike.
        return ((withCatId + i) * 31) + Float.floatToIntBits(this.vatPercent);
    }

    public String toString() {
        return "PanPayRequest(productId=" + this.productId + ", phoneNumber=" + this.phoneNumber + ", pan=" + this.pan + ", pin=" + this.pin + ", customPrice=" + this.customPrice + ", catId=" + this.catId + ", ussdString=" + this.ussdString + ", vatPercent=" + this.vatPercent + ")";
    }
}
