/*
 * Holds a predefined entry, made of a number, an amount and a category id, under its own id;
 * equality and hashing cover all four values. Only number has a setter.
 */
package ir.cyvaria.libcore.db.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PreDefinedEntity {
    private long amount;
    private final long catId;
    /**
     * Mutable through setNumber; because number takes part in equals and hashCode, changing it
     * while the object is a map key or set member leaves it in the wrong bucket.
     */
    private String number;
    private final long preDefinedId;

    public PreDefinedEntity(long preDefinedId, String number, long amount, long catId) {
        // Only number needs this check; amount and both ids are primitives and cannot be null.
        Intrinsics.checkNotNullParameter(number, "number");
        this.preDefinedId = preDefinedId;
        this.number = number;
        this.amount = amount;
        this.catId = catId;
    }

    public final long getAmount() {
        return this.amount;
    }

    public final long getCatId() {
        return this.catId;
    }

    public final String getNumber() {
        return this.number;
    }

    public final long getPreDefinedId() {
        return this.preDefinedId;
    }

    public final void setNumber(String number) {
        Intrinsics.checkNotNullParameter(number, "<set-?>");
        this.number = number;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreDefinedEntity)) {
            return false;
        }
        PreDefinedEntity that = (PreDefinedEntity) other;
        return this.preDefinedId == that.preDefinedId && Intrinsics.areEqual(this.number, that.number) && this.amount == that.amount && this.catId == that.catId;
    }

    public int hashCode() {
        int result = Long.hashCode(this.preDefinedId) * 31;
        String number = this.number;
        // Combines preDefinedId, number, amount and catId in that order, multiplying by 31 between
        // steps, the same order that equals uses.
        return ((((result + (number != null ? number.hashCode() : 0)) * 31) + Long.hashCode(this.amount)) * 31) + Long.hashCode(this.catId);
    }

    public String toString() {
        return "PreDefinedEntity(preDefinedId=" + this.preDefinedId + ", number=" + this.number + ", amount=" + this.amount + ", catId=" + this.catId + ")";
    }
}
