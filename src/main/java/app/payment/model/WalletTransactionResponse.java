/*
 * Wraps the list of wallet transactions found under the JSON key "transactions"; with no
 * constructor or setter, Gson alone fills it.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WalletTransactionResponse {

    @SerializedName("transactions")
    private List<WalletTransaction> transactions;

    public final List<WalletTransaction> getTransactions() {
        return this.transactions;
    }

    public int hashCode() {
        List<WalletTransaction> list = this.transactions;
        // A missing key leaves the list null, which hashes to 0, and equals then treats two such
        // responses as equal.
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof WalletTransactionResponse) && Intrinsics.areEqual(this.transactions, ((WalletTransactionResponse) obj).transactions);
        }
        return true;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("WalletTransactionResponse(transactions=");
        sb.append(this.transactions);
        sb.append(")");
        return sb.toString();
    }
}
