/*
 * Describes paying a bill by bill and payment identifiers plus an amount. All three fields are
 * final and serialized under their field names. The class exposes no getters, so its data leaves
 * only through serialization, equals, hashCode and toString.
 */
package app.payment.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BillWalletPayRequest {
    @SerializedName("amount")
    private final long amount;
    @SerializedName("billId")
    private final String billId;
    @SerializedName("payId")
    private final String payId;

    /**
     * amount is a primitive long and accepts any value, zero or negative included. Only the two
     * strings are null-checked.
     */
    public BillWalletPayRequest(String billId, String payId, long amount) {
        Intrinsics.checkNotNullParameter(billId, "billId");
        Intrinsics.checkNotNullParameter(payId, "payId");
        this.billId = billId;
        this.payId = payId;
        this.amount = amount;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BillWalletPayRequest) && Intrinsics.areEqual(this.billId, ((BillWalletPayRequest) obj).billId) && Intrinsics.areEqual(this.payId, ((BillWalletPayRequest) obj).payId) && this.amount == ((BillWalletPayRequest) obj).amount;
        }
        return true;
    }

    public int hashCode() {
        String billId = this.billId;
        int i = 0;
        int hashCode = (billId != null ? billId.hashCode() : 0) * 31;
        String payId = this.payId;
        if (payId != null) {
            i = payId.hashCode();
        }
        // Long.hashCode XORs the amount's high and low 32 bits, so, for example, amount 5
        // contributes 5 to the final sum.
        return ((hashCode + i) * 31) + Long.hashCode(this.amount);
    }

    public String toString() {
        return "BillWalletPayRequest(billId=" + this.billId + ", payId=" + this.payId + ", amount=" + this.amount + ")";
    }
}
