package app.order.model;

import app.payment.model.DetailResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for payment orders. The amount is kept as text and starts as "0"; the setter rejects null.
 */
public class Order {
    private String amount = "0";
    public DetailResponse detailResponse;

    public final String getAmount() {
        return this.amount;
    }

    /**
     * Throws rather than returning null while detailResponse is unset. Subclasses override this to
     * return their own field.
     */
    public DetailResponse getDetailResponse() {
        DetailResponse detailResponse = this.detailResponse;
        if (detailResponse == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailResponse");
            throw null;
        }
        return detailResponse;
    }

    public final void setAmount(String amount) {
        Intrinsics.checkNotNullParameter(amount, "<set-?>");
        this.amount = amount;
    }
}
