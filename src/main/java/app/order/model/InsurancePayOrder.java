/*
 * Order wrapping one required PaymentRequest. equals, hashCode and toString depend on that request
 * alone and ignore the inherited amount. getDetailResponse is not overridden, so it throws unless
 * the base field was set.
 */
package app.order.model;

import app.insurance.dto.PaymentRequest;

import kotlin.jvm.internal.Intrinsics;

public final class InsurancePayOrder extends Order {

    private PaymentRequest paymentRequest;

    public InsurancePayOrder(PaymentRequest paymentRequest) {
        super();
        Intrinsics.checkNotNullParameter(paymentRequest, "paymentRequest");
        // Stored by reference, not copied, so the request object itself is what equals compares.
        this.paymentRequest = paymentRequest;
    }

    public final PaymentRequest getPaymentRequest() {
        return this.paymentRequest;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InsurancePayOrder) {
                if (Intrinsics.areEqual(this.paymentRequest, ((InsurancePayOrder) obj).paymentRequest)) {

                } else return false;
            } else return false;
        }
        return true;
    }

    public int hashCode() {
        PaymentRequest paymentRequest = this.paymentRequest;
        return paymentRequest != null ? paymentRequest.hashCode() : 0;
    }

    public String toString() {
        return "InsurancePayOrder(paymentRequest=" + this.paymentRequest + ")";
    }

}
