/*
 * Bundles a bill identifier, a payment identifier, a card number and a PIN into one immutable
 * object, each field serialized under its own name. All four must be non-null at construction.
 * equals compares them in declaration order and hashCode folds them with the usual 31 multiplier.
 * The three getters expose everything except pin.
 */
package app.payment.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BillPanPayRequest {
    @SerializedName("billId")
    private final String billId;
    @SerializedName("payId")
    private final String payId;
    @SerializedName("pan")
    private final String pan;
    @SerializedName("pin")
    private final String pin;

    /**
     * Every null check runs before any assignment, so one null argument fails the whole
     * construction and no object is produced.
     */
    public BillPanPayRequest(String billId, String payId, String pan, String pin) {
        Intrinsics.checkNotNullParameter(billId, "billId");
        Intrinsics.checkNotNullParameter(payId, "payId");
        Intrinsics.checkNotNullParameter(pan, "pan");
        Intrinsics.checkNotNullParameter(pin, "pin");
        this.billId = billId;
        this.payId = payId;
        this.pan = pan;
        this.pin = pin;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BillPanPayRequest) && Intrinsics.areEqual(this.billId, ((BillPanPayRequest) obj).billId) && Intrinsics.areEqual(this.payId, ((BillPanPayRequest) obj).payId) && Intrinsics.areEqual(this.pan, ((BillPanPayRequest) obj).pan) && Intrinsics.areEqual(this.pin, ((BillPanPayRequest) obj).pin);
        }
        return true;
    }

    public final String getBillId() {
        return this.billId;
    }

    public final String getPan() {
        return this.pan;
    }

    public final String getPayId() {
        return this.payId;
    }

    public int hashCode() {
        String billId = this.billId;
        int i = 0;
        // Builds ((billId*31 + payId)*31 + pan)*31 + pin from the string hashes, counting a null
        // as 0. Int overflow simply wraps.
        int hashCode = (billId != null ? billId.hashCode() : 0) * 31;
        String payId = this.payId;
        int withPayId = (hashCode + (payId != null ? payId.hashCode() : 0)) * 31;
        String pan = this.pan;
        int withPan = (withPayId + (pan != null ? pan.hashCode() : 0)) * 31;
        String pin = this.pin;
        if (pin != null) {
            i = pin.hashCode();
        }
        return withPan + i;
    }

    public String toString() {
        return "BillPanPayRequest(billId=" + this.billId + ", payId=" + this.payId + ", pan=" + this.pan + ", pin=" + this.pin + ")";
    }
}
