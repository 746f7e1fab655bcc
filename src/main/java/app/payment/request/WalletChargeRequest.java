/*
 * Describes a wallet charge with a price, a pan and a pin string, and a USSD string, which Gson
 * serializes under the SerializedName keys. price and ussdString are final while pan and pin are
 * not, though the class has no setters. Getters cover every field except pin.
 */
package app.payment.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class WalletChargeRequest {

    /**
     * price is a primitive long, so it cannot be null and Gson always writes it, 0 included. The
     * constructor does not check its sign.
     */
    @SerializedName(value = "price")
    private final long price;
    @SerializedName(value = "pan")
    private String pan;
    @SerializedName(value = "pin")
    private String pin;
    @SerializedName(value = "ussdString")
    private final String ussdString;

    public WalletChargeRequest(long price, String pan, String pin, String ussdString) {
        this.price = price;
        this.pan = pan;
        this.pin = pin;
        this.ussdString = ussdString;
    }

    public final String getPan() {
        return this.pan;
    }

    public final long getPrice() {
        return this.price;
    }

    public final String getUssdString() {
        return this.ussdString;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof WalletChargeRequest) {
                WalletChargeRequest other = (WalletChargeRequest) o;
                // price is compared with ==, and the three strings with the null-tolerant
                // Intrinsics.areEqual.
                if (this.price == other.price && Intrinsics.areEqual(this.pan, other.pan)
                        && Intrinsics.areEqual(this.pin, other.pin)
                        && Intrinsics.areEqual(this.ussdString, other.ussdString)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the two 32-bit halves, so price 5 hashes to 5 and price 2^32 hashes
        // to 1. The 31-multiplier chain over pan, pin and ussdString then follows.
        int result = Long.hashCode(this.price) * 31;
        result = (result + (this.pan != null ? this.pan.hashCode() : 0)) * 31;
        result = (result + (this.pin != null ? this.pin.hashCode() : 0)) * 31;
        return result + (this.ussdString != null ? this.ussdString.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WalletChargeRequest(price=" + this.price + ", pan=" + this.pan + ", pin=" + this.pin
                + ", ussdString=" + this.ussdString + ")";
    }

}
