/*
 * Pairs a category id with an amount, read from the catId and amount JSON keys; both start at 0
 * and have no setters. hashCode is Long.hashCode(catId) times 31 plus Long.hashCode(amount), so
 * catId 1 with amount 2 gives 33.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

public final class PreDefined {

    @SerializedName("catId")
    private long catId;

    @SerializedName("amount")
    private long amount;

    public final long getAmount() {
        return this.amount;
    }

    public final long getCatId() {
        return this.catId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreDefined)) {
            return false;
        }
        PreDefined preDefined = (PreDefined)obj;
        return this.catId == preDefined.catId && this.amount == preDefined.amount;
    }

    public int hashCode() {
        return Long.hashCode(this.catId) * 0x1F + Long.hashCode(this.amount);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PreDefined(catId=");
        sb.append(this.catId);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(")");
        return sb.toString();
    }
}
