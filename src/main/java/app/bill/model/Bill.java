/*
 * Immutable value object for one bill, holding a bill id, a pay id, an amount as a long and a
 * service type, each read through a getter. Besides the full constructor, a masked constructor
 * fills chosen fields with defaults. The no-argument constructor uses it to produce empty ids, a
 * zero amount and WATER. Equality and hashing compare all four fields, and null fields compare
 * equal to each other.
 */
package app.bill.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Bill {
    private final String billId;
    private final String payId;
    private final long amount;
    private final ServiceType serviceType;

    public final String getBillId() {
        return this.billId;
    }

    public final String getPayId() {
        return this.payId;
    }

    public final long getAmount() {
        return this.amount;
    }

    public final ServiceType getServiceType() {
        return this.serviceType;
    }

    /**
     * Accepts null for every reference argument; equals, hashCode and toString all handle null
     * fields.
     */
    public Bill(String billId, String payId, long amount, ServiceType serviceType) {

        this.billId = billId;
        this.payId = payId;
        this.amount = amount;
        this.serviceType = serviceType;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Bill(String billId, String payId, long amount, ServiceType serviceType, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 sets bits 1 and 4, so billId becomes an empty string and amount
        // becomes 0, while payId and serviceType are taken as passed.
        this((mask & 1) != 0 ? "" : billId,
                (mask & 2) != 0 ? "" : payId,
                (mask & 4) != 0 ? 0L : amount,
                (mask & 8) != 0 ? ServiceType.WATER : serviceType);
    }

    public Bill() {
        // Mask 15 has all four bits set, so every null or zero argument here is replaced by its
        // default.
        this(null, null, 0L, null, 15, null);
    }

    @Override
    public String toString() {
        return "Bill(billId=" + this.billId + ", payId=" + this.payId + ", amount=" + this.amount + ", serviceType=" + this.serviceType + ")";
    }

    @Override
    public int hashCode() {
        String billId = this.billId;
        int billIdHash = billId != null ? billId.hashCode() : 0;
        String payId = this.payId;
        int payIdHash = payId != null ? payId.hashCode() : 0;
        int amountHash = Long.hashCode(this.amount);
        ServiceType serviceType = this.serviceType;
        return ((billIdHash * 31 + payIdHash) * 31 + amountHash) * 31 + (serviceType != null ? serviceType.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Bill) {
                Bill bill = (Bill)other;
                if (Intrinsics.areEqual(this.billId, bill.billId) && Intrinsics.areEqual(this.payId, bill.payId) && this.amount == bill.amount && Intrinsics.areEqual(this.serviceType, bill.serviceType)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
