package app.order.model;

import app.payment.model.DetailResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for payment orders. paymentMethod starts as "0", and the setter rejects null.
 */
public class Order {
    private String paymentMethod = "0";
    public DetailResponse detailResponse;

    public final String getPaymentMethod() {
        return this.paymentMethod;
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

    public final void setPaymentMethod(String paymentMethod) {
        Intrinsics.checkNotNullParameter(paymentMethod, "<set-?>");
        this.paymentMethod = paymentMethod;
    }
}
