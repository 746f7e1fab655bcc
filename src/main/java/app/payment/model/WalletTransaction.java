/*
 * Describes one wallet transaction read from JSON by Gson, with an id, an amount, an optional
 * balance, date and time strings, a title, a description and an integer type. The fields have no
 * setters and no constructor assigns them, so Gson fills them by reflection. An absent key leaves
 * a reference field null and a primitive field at 0. equals, hashCode and toString all walk the
 * fields in the order date, time, id, amount, title, desc, type, balance. WalletTransactionDiff
 * lets a RecyclerView list update by matching rows on id and then comparing full contents.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WalletTransaction 
{
    @SerializedName("amount")
    private long amount;
    /**
     * Boxed so it can be null when the key is missing; equals and hashCode both handle that null.
     */
    @SerializedName("balance")
    private Long balance;
    @SerializedName("date")
    private String date;
    @SerializedName("desc")
    private String desc;
    @SerializedName("id")
    private long id;
    @SerializedName("time")
    private String time;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private int type;

    public final long getAmount() {
        return this.amount;
    }

    public final Long getBalance() {
        return this.balance;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final long getId() {
        return this.id;
    }

    public final String getTime() {
        return this.time;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public int hashCode() {
        String date = this.date;
        int hashCode = (date != null ? date.hashCode() : 0) * 31;
        String time = this.time;
        // Folds time, id and amount into the running value. Long.hashCode mixes the two 32-bit
        // halves of a long, so ids that differ only in their high bits still change the result; id
        // 1 contributes 1.
        int withAmount = ((((hashCode + (time != null ? time.hashCode() : 0)) * 31) + Long.hashCode(this.id)) * 31 + Long.hashCode(this.amount)) * 31;
        String title = this.title;
        int withTitle = (withAmount + (title != null ? title.hashCode() : 0)) * 31;
        String desc = this.desc;
        int withType = (((withTitle + (desc != null ? desc.hashCode() : 0)) * 31) + this.type) * 31;
        Long balance = this.balance;
        // A null balance adds 0. It is the last term, so it is added without a further
        // multiplication.
        return withType + (balance != null ? balance.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WalletTransaction) {
            WalletTransaction walletTransaction = (WalletTransaction) obj;
            // Primitive fields compare with ==, and reference fields with null-safe
            // Intrinsics.areEqual. Two transactions with null titles therefore still count as
            // equal when the rest matches.
            return Intrinsics.areEqual(this.date, walletTransaction.date) && Intrinsics.areEqual(this.time, walletTransaction.time) && this.id == walletTransaction.id && this.amount == walletTransaction.amount && Intrinsics.areEqual(this.title, walletTransaction.title) && Intrinsics.areEqual(this.desc, walletTransaction.desc) && this.type == walletTransaction.type && Intrinsics.areEqual(this.balance, walletTransaction.balance);
        }
        return false;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("WalletTransaction(date=");
        sb.append(this.date);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", desc=");
        sb.append(this.desc);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", balance=");
        sb.append(this.balance);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Matches rows on id first. DiffUtil calls areContentsTheSame only for pairs with equal ids,
     * to decide whether the row must be redrawn.
     */
    public static final class WalletTransactionDiff extends androidx.recyclerview.widget.DiffUtil.ItemCallback<WalletTransaction> {
        // Same item when the ids match
        @Override
        public boolean areItemsTheSame(WalletTransaction oldItem, WalletTransaction newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Amount, balance and the other fields play no part here. An edited transaction keeps
            // its row and is caught by the content check instead.
            return oldItem.id == newItem.id;
        }

        // Same contents when all fields match
        @Override
        public boolean areContentsTheSame(WalletTransaction oldItem, WalletTransaction newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Compares every field through equals, so a change to any of them returns false.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
