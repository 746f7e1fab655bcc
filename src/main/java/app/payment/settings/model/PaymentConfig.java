/*
 * Gson-mapped payment settings: a permission enum plus server-side and client-side lists of
 * MediaItem. Equality and hashing cover all three fields, with null equal only to null and hashing
 * to 0. Lists compare element by element through MediaItem.equals, so two configs read from the
 * same JSON compare equal.
 */
package app.payment.settings.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentConfig {
    @SerializedName("paymentMediaPermission")
    private PaymentMediaPermission paymentMediaPermission;
    
    /**
     * No getter exposes this list; in this class only equals, hashCode and toString read it.
     */
    @SerializedName("serverPaymentMedia")
    private List<MediaItem> serverPaymentMedia;
    
    @SerializedName("clientPaymentMedia")
    private List<MediaItem> clientPaymentMedia;

    public final List<MediaItem> getClientPaymentMedia() {
        return clientPaymentMedia;
    }

    public final PaymentMediaPermission getPaymentMediaPermission() {
        return paymentMediaPermission;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PaymentConfig) {
                PaymentConfig paymentConfig = (PaymentConfig)other;
                if (Intrinsics.areEqual(paymentMediaPermission, paymentConfig.paymentMediaPermission)
                        && Intrinsics.areEqual(serverPaymentMedia, paymentConfig.serverPaymentMedia)
                        && Intrinsics.areEqual(clientPaymentMedia, paymentConfig.clientPaymentMedia)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PaymentMediaPermission permission = paymentMediaPermission;
        // Fields fold in declaration order, each step multiplying by 31 before adding the next.
        // Example: a null permission, an empty server list (hash 1) and a null client list give
        // (0*31 + 1)*31 + 0 = 31.
        int result = permission != null ? permission.hashCode() : 0;
        result *= 31;
		List<MediaItem> list = serverPaymentMedia;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = clientPaymentMedia;

        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PaymentConfig(paymentMediaPermission=" + paymentMediaPermission
                + ", serverPaymentMedia=" + serverPaymentMedia
                + ", clientPaymentMedia=" + clientPaymentMedia + ")";
    }
}
