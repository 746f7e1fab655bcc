/*
 * Holds payment media settings decoded by Gson: a numeric permission value and two lists of
 * MediaItem, one for the server and one for the client. With no constructor or setters, Gson alone
 * fills these fields, and each one stays null when its key is absent. equals and hashCode read the
 * fields in the order permission, server list, client list, and treat two nulls as equal. Two
 * configs therefore match only when every value and every list element, in order, match.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import app.payment.settings.model.MediaItem;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentConfig {


    @SerializedName("clientPaymentMedia")
    private List<MediaItem> clientPaymentMedia;

    @SerializedName("paymentMediaPermission")
    private Integer paymentMediaPermission;

    @SerializedName("serverPaymentMedia")
    private List<MediaItem> serverPaymentMedia;

    /**
     * May return null when the JSON had no clientPaymentMedia key; the same holds for the other
     * two getters.
     */
    public final List<MediaItem> getClientPaymentMedia() {
        return this.clientPaymentMedia;
    }

    public final Integer getPaymentMediaPermission() {
        return this.paymentMediaPermission;
    }

    public final List<MediaItem> getServerPaymentMedia() {
        return this.serverPaymentMedia;
    }

    public int hashCode() {
        Integer permission = this.paymentMediaPermission;
        int i = 0;
        // Worked example: permission 1 with both lists null gives 1 * 31 = 31, then (31 + 0) * 31
        // = 961, then 961 + 0 = 961.
        int hashCode = (permission != null ? permission.hashCode() : 0) * 31;
        List<MediaItem> serverMedia = this.serverPaymentMedia;
        int withServerMedia = (hashCode + (serverMedia != null ? serverMedia.hashCode() : 0)) * 31;
        List<MediaItem> clientMedia = this.clientPaymentMedia;
        if (clientMedia != null) {
            i = clientMedia.hashCode();
        }
        return withServerMedia + i;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PaymentConfig) {
                PaymentConfig paymentConfig = (PaymentConfig) obj;
                if (Intrinsics.areEqual(this.paymentMediaPermission, paymentConfig.paymentMediaPermission) && Intrinsics.areEqual(this.serverPaymentMedia, paymentConfig.serverPaymentMedia) && Intrinsics.areEqual(this.clientPaymentMedia, paymentConfig.clientPaymentMedia)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PaymentConfig(paymentMediaPermission=");
        sb.append(this.paymentMediaPermission);
        sb.append(", serverPaymentMedia=");
        sb.append(this.serverPaymentMedia);
        sb.append(", clientPaymentMedia=");
        sb.append(this.clientPaymentMedia);
        sb.append(")");
        return sb.toString();
    }
}
