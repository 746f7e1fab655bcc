/*
 * Holds the reply to a payment request, filled by Gson from the keys paymentUrl, type and message.
 * No constructor is declared, so the implicit one leaves the strings null and type at 0 until
 * deserialization sets them. Only paymentUrl has a getter; type and message appear only in equals,
 * hashCode and toString.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InsurancePayResponse {

    @SerializedName("paymentUrl")
    private String paymentUrl;

    @SerializedName("type")
    private long type;

    @SerializedName("message")
    private String message;

    public final String getPaymentUrl() {
        return this.paymentUrl;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof InsurancePayResponse) {
                InsurancePayResponse other = (InsurancePayResponse) object;
                if (Intrinsics.areEqual(paymentUrl, other.paymentUrl) && type == other.type && Intrinsics.areEqual(message, other.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        String s = paymentUrl;
        int k;
        int l;
        if (s != null)
        {
            k = s.hashCode();
        } else
        {
            k = 0;
        }
        // Long.hashCode folds the 64-bit type into 32 bits by XORing its upper and lower halves,
        // so a type of 0 contributes 0.
        l = Long.hashCode(type);
        s = message;
        if (s != null)
        {
            int i = s.hashCode();
            return (k * 31 + l) * 31 + i;
        } else
        {
            int j = 0;
            return (k * 31 + l) * 31 + j;
        }
    }

    @Override
    public String toString()
    {
        return "InsurancePayResponse(paymentUrl=" + paymentUrl + ", type=" + type + ", message=" + message + ")";
    }
}
