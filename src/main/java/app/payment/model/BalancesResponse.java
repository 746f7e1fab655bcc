/*
 * Wraps a JSON balances array of WalletItemModel entries parsed by Gson. With no declared
 * constructor, the list starts as null and stays null when the key is absent, so getBalances can
 * return null; hashCode then gives 0.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BalancesResponse {

    @SerializedName(value = "balances")
    private List<WalletItemModel> balances;

    public final List<WalletItemModel> getBalances() {
        return this.balances;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BalancesResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.balances, ((BalancesResponse)obj).balances);
    }

    public int hashCode() {
        List<WalletItemModel> balances = this.balances;
        return balances != null ? balances.hashCode() : 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("BalancesResponse(balances=");
        sb.append(this.balances);
        sb.append(")");
        return sb.toString();
    }
}
