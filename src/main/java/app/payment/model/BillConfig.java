/*
 * Pairs a raw USSD string with an integer payment method, read from the rawUSSDString and
 * paymentMethod JSON keys. There is no no-arg constructor, so the string must be supplied and is
 * checked for null, and both fields are final.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BillConfig {
    @SerializedName("rawUSSDString")
    private final String rawUssdString;

    @SerializedName("paymentMethod")
    private final int paymentMethod;

    public BillConfig(String rawUssdString, int paymentMethod) {
        Intrinsics.checkNotNullParameter(rawUssdString, "rawUSSDString");
        this.rawUssdString = rawUssdString;
        this.paymentMethod = paymentMethod;
    }

    public final int getPaymentMethod() {
        return this.paymentMethod;
    }

    public final String getRawUssdString() {
        return this.rawUssdString;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillConfig)) {
            return false;
        }
        BillConfig billConfig = (BillConfig)obj;
        return Intrinsics.areEqual(this.rawUssdString, billConfig.rawUssdString) && this.paymentMethod == billConfig.paymentMethod;
    }

    public int hashCode() {
        String rawUssdString = this.rawUssdString;
        // String hash times 31 plus paymentMethod itself; a string hashing to 2 with method 3
        // gives 2*31 + 3 = 65.
        return ((rawUssdString != null ? rawUssdString.hashCode() : 0) * 0x1F) + this.paymentMethod;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("BillConfig(rawUSSDString=");
        sb.append(this.rawUssdString);
        sb.append(", paymentMethod=");
        sb.append(this.paymentMethod);
        sb.append(")");
        return sb.toString();
    }
}
