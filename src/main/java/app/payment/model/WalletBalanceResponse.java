package app.payment.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of GET /api/v3/wallet/balance. An absent "balance" key reads as 0.
 */
public final class WalletBalanceResponse {
    @SerializedName("balance")
    private long balance;

    public final long getBalance() {
        return this.balance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return (o instanceof WalletBalanceResponse) && this.balance == ((WalletBalanceResponse) o).balance;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.balance);
    }

    @Override
    public String toString() {
        return "WalletBalanceResponse(balance=" + this.balance + ")";
    }
}
