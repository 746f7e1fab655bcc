/*
 * Order for a bill identified by billId and payId, carrying pan, pin and a payment-method code.
 * Every field is final except pan, which setPan can replace with another non-null string.
 * getDetailResponse is not overridden, so calling it reaches the base Order field and throws
 * unless that public field was assigned first. equals and hashCode cover the five own fields but
 * not the inherited amount.
 */
package app.order.model;

import kotlin.jvm.internal.Intrinsics;

public final class BillOrder extends Order {

    private final String billId;
    private final String payId;
    private String pan;
    private final String pin;
    private final int defaultPaymentMethod;

    /**
     * All strings must be non-null, and defaultPaymentMethod is unchecked. The inherited
     * amount stays "0" until it is set.
     */
    public BillOrder(String billId, String payId, String pan, String pin, int defaultPaymentMethod) {
        super();
        Intrinsics.checkNotNullParameter(billId, "billId");
        Intrinsics.checkNotNullParameter(payId, "payId");
        Intrinsics.checkNotNullParameter(pan, "pan");
        Intrinsics.checkNotNullParameter(pin, "pin");
        this.billId = billId;
        this.payId = payId;
        this.pan = pan;
        this.pin = pin;
        this.defaultPaymentMethod = defaultPaymentMethod;
    }

    public final String getBillId() {
        return this.billId;
    }

    public final int getDefaultPaymentMethod() {
        return this.defaultPaymentMethod;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BillOrder) {
                BillOrder billOrder = (BillOrder) obj;
                // Strings are compared with null-tolerant equality and the method code with ==;
                // amount and detailResponse from Order are not compared.
                if (Intrinsics.areEqual(this.billId, billOrder.billId) && Intrinsics.areEqual(this.payId, billOrder.payId) && Intrinsics.areEqual(this.pan, billOrder.pan) && Intrinsics.areEqual(this.pin, billOrder.pin) && this.defaultPaymentMethod == billOrder.defaultPaymentMethod) {

                } else return false;
            } else return false;
        }
        return true;
    }

    public final String getPan() {
        return this.pan;
    }

    public final String getPayId() {
        return this.payId;
    }

    public final String getPin() {
        return this.pin;
    }

    public int hashCode() {
        int i = 0;
        String billId = this.billId;
        int hashCode = (billId != null ? billId.hashCode() : 0) * 31;
        String payId = this.payId;
        int hashCode2 = (hashCode + (payId != null ? payId.hashCode() : 0)) * 31;
        String pan = this.pan;
        int hashCode3 = (hashCode2 + (pan != null ? pan.hashCode() : 0)) * 31;
        String pin = this.pin;
        if (pin != null) {
            i = pin.hashCode();
        }
        // defaultPaymentMethod is folded in last. pan is part of the hash, so setPan changes the
        // value returned here.
        return ((hashCode3 + i) * 31) + this.defaultPaymentMethod;
    }

    public final void setPan(String pan) {
        Intrinsics.checkNotNullParameter(pan, "<set-?>");
        this.pan = pan;
    }

    public String toString() {
        return "BillOrder(billId=" + this.billId + ", payId=" + this.payId + ", pan=" + this.pan + ", pin=" + this.pin + ", defaultPaymentMethod=" + this.defaultPaymentMethod + ")";
    }

}
