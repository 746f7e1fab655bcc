/*
 * Order holding a required sku plus an optional Marker and DetailResponse. It overrides
 * getDetailResponse to return its own field, so it returns null where the base Order would throw.
 * equals, hashCode and toString cover these three values and leave out the inherited amount.
 */
package app.order.model;

import app.charge.core.Marker;
import app.payment.model.DetailResponse;

import kotlin.jvm.internal.Intrinsics;

public final class BazaarWalletChargeOrder extends Order {

    private String sku;
    private Marker activityIntentSender;
    private DetailResponse detailResponse2;

    /**
     * Only sku is null-checked; the Marker and the DetailResponse may be null and are stored as
     * given.
     */
    public BazaarWalletChargeOrder(String sku, Marker activityIntentSender, DetailResponse detailResponse) {
        super();
        Intrinsics.checkNotNullParameter(sku, "sku");
        this.sku = sku;
        this.activityIntentSender = activityIntentSender;
        this.detailResponse2 = detailResponse;
    }

    public DetailResponse getDetailResponse() {
        return this.detailResponse2;
    }

    public final String getSku() {
        return this.sku;
    }

    public final Marker getActivityIntentSender() {
        return this.activityIntentSender;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BazaarWalletChargeOrder) {
                BazaarWalletChargeOrder bazaarWalletChargeOrder = (BazaarWalletChargeOrder) obj;
                // Reads the detail response through getDetailResponse, which cannot throw here,
                // and compares all three values with null-tolerant equality.
                if (Intrinsics.areEqual(this.sku, bazaarWalletChargeOrder.sku) && Intrinsics.areEqual(this.activityIntentSender, bazaarWalletChargeOrder.activityIntentSender) && Intrinsics.areEqual(getDetailResponse(), bazaarWalletChargeOrder.getDetailResponse())) {

                } else return false;
            } else return false;
        }
        return true;
    }

    public int hashCode() {
        int i = 0;
        String sku = this.sku;
        int hashCode = (sku != null ? sku.hashCode() : 0) * 31;
        Marker marker = this.activityIntentSender;
        int hashCode2 = (hashCode + (marker != null ? marker.hashCode() : 0)) * 31;
        // A null detail response adds 0, so the hash equals hashCode2 in that case.
        DetailResponse detailResponse = getDetailResponse();
        if (detailResponse != null) {
            i = detailResponse.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "BazaarWalletChargeOrder(sku=" + this.sku + ", activityIntentSender=" + this.activityIntentSender + ", detailResponse=" + getDetailResponse() + ")";
    }

}
