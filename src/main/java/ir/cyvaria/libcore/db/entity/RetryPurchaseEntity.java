/*
 * Keeps one purchase detail together with its own retry id and a creation timestamp, all set at
 * construction. Equality and hashing cover all three, and for the detail they rely on
 * DetailResponse's own equals and hashCode.
 */
package ir.cyvaria.libcore.db.entity;

import app.payment.model.DetailResponse;

import kotlin.jvm.internal.Intrinsics;

public final class RetryPurchaseEntity {
    private final long createDateTimeStamp;
    private final DetailResponse purchaseDetail;
    private final long retryPurchaseId;

    public RetryPurchaseEntity(long retryPurchaseId, DetailResponse purchaseDetail, long createDateTimeStamp) {
        // The detail must be non-null; the id and the timestamp are primitives and cannot be null.
        Intrinsics.checkNotNullParameter(purchaseDetail, "purchaseDetail");
        this.retryPurchaseId = retryPurchaseId;
        this.purchaseDetail = purchaseDetail;
        this.createDateTimeStamp = createDateTimeStamp;
    }

    public final long getCreateDateTimeStamp() {
        return this.createDateTimeStamp;
    }

    public final DetailResponse getPurchaseDetail() {
        return this.purchaseDetail;
    }

    public final long getRetryPurchaseId() {
        return this.retryPurchaseId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RetryPurchaseEntity)) {
            return false;
        }
        RetryPurchaseEntity that = (RetryPurchaseEntity) other;
        // Two retries with the same id and timestamp still differ unless DetailResponse.equals
        // reports their details equal; with identity equality, only the same detail instance
        // matches.
        return this.retryPurchaseId == that.retryPurchaseId && Intrinsics.areEqual(this.purchaseDetail, that.purchaseDetail) && this.createDateTimeStamp == that.createDateTimeStamp;
    }

    public int hashCode() {
        int result = Long.hashCode(this.retryPurchaseId) * 31;
        DetailResponse detailResponse = this.purchaseDetail;
        // Folds retryPurchaseId, the detail's hash and createDateTimeStamp with a factor of 31; if
        // the detail's hashCode changes after insertion into a set, this hash shifts too.
        return ((result + (detailResponse != null ? detailResponse.hashCode() : 0)) * 31) + Long.hashCode(this.createDateTimeStamp);
    }

    public String toString() {
        return "RetryPurchaseEntity(retryPurchaseId=" + this.retryPurchaseId + ", purchaseDetail=" + this.purchaseDetail + ", createDateTimeStamp=" + this.createDateTimeStamp + ")";
    }
}
