/*
 * Bundles payment settings read from JSON: a PaymentDetail with two visibility flags, a payment
 * method number, a USSD string, a wallet balance and a RepeatPurchaseDetail. The nested
 * PaymentDetail is its own value type. The outer equals and hashCode delegate to it and to
 * RepeatPurchaseDetail, so equality runs down through both. Defaults come from the no-arg
 * constructor through the mask constructor, and only ussdString and walletBalance have setters.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentSubModel {
    @SerializedName("paymentDetail")
    private final PaymentDetail paymentDetail;

    @SerializedName("paymentMethod")
    private int paymentMethod;

    @SerializedName("ussdString")
    private String ussdString;

    @SerializedName("walletBalance")
    private long walletBalance;

    @SerializedName("repeatPurchaseDetail")
    private RepeatPurchaseDetail repeatPurchaseDetail;

    public static final class PaymentDetail {
        @SerializedName("isPayByPanVisible")
        private final boolean payByPanVisible;

        @SerializedName("isPayByWalletVisible")
        private boolean payByWalletVisible;

        public PaymentDetail(boolean payByPanVisible, boolean payByWalletVisible) {
            this.payByPanVisible = payByPanVisible;
            this.payByWalletVisible = payByWalletVisible;
        }

        public final boolean getPayByPanVisible() {
            return this.payByPanVisible;
        }

        public final boolean getPayByWalletVisible() {
            return this.payByWalletVisible;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PaymentDetail)) {
                return false;
            }
            PaymentDetail paymentDetail = (PaymentDetail)obj;
            // Compares the two flags field by field, so separately built PaymentDetail(false,
            // false) objects are equal.
            return this.payByPanVisible == paymentDetail.payByPanVisible && this.payByWalletVisible == paymentDetail.payByWalletVisible;
        }

        public int hashCode() {
            // Pan flag times 31 plus wallet flag: (true, false) gives 31, (false, true) gives 1,
            // and (true, true) gives 32.
            int panPart = (this.payByPanVisible ? 1 : 0) * 0x1F;
            return panPart + (this.payByWalletVisible ? 1 : 0);
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("PaymentDetail(isPayByPanVisible=");
            sb.append(this.payByPanVisible);
            sb.append(", isPayByWalletVisible=");
            sb.append(this.payByWalletVisible);
            sb.append(")");
            return sb.toString();
        }
    }

    public PaymentSubModel() {
        // Mask 31 sets bits 1 through 16, so all five arguments take their defaults and the null
        // arguments are discarded.
        this(null, 0, null, 0L, null, 31, null);
    }

    public PaymentSubModel(PaymentDetail paymentDetail, int paymentMethod, String ussdString, long walletBalance, RepeatPurchaseDetail repeatPurchaseDetail) {
        // paymentDetail, ussdString and repeatPurchaseDetail must be non-null; the int and long
        // arguments accept any value.
        Intrinsics.checkNotNullParameter(paymentDetail, "paymentDetail");
        Intrinsics.checkNotNullParameter(ussdString, "ussdString");
        Intrinsics.checkNotNullParameter(repeatPurchaseDetail, "repeatPurchaseDetail");
        this.paymentDetail = paymentDetail;
        this.paymentMethod = paymentMethod;
        this.ussdString = ussdString;
        this.walletBalance = walletBalance;
        this.repeatPurchaseDetail = repeatPurchaseDetail;
    }

    // Arguments whose bit is set in mask are replaced by their default values.
    public PaymentSubModel(PaymentDetail paymentDetail, int paymentMethod, String ussdString, long walletBalance, RepeatPurchaseDetail repeatPurchaseDetail, int mask, DefaultConstructorMarker marker) {
        // paymentMethod defaults to 1, not 0. Each defaulted call builds a new
        // PaymentDetail(false, false), and repeatPurchaseDetail comes from
        // EmptyTransactions.createEmpty().
        this((mask & 1) != 0 ? new PaymentDetail(false, false) : paymentDetail, (mask & 2) != 0 ? 1 : paymentMethod, (mask & 4) != 0 ? "" : ussdString, (mask & 8) != 0 ? 0L : walletBalance, (mask & 0x10) != 0 ? EmptyTransactions.createEmpty() : repeatPurchaseDetail);
    }

    public final PaymentDetail getPaymentDetail() {
        return this.paymentDetail;
    }

    public final int getPaymentMethod() {
        return this.paymentMethod;
    }

    public final RepeatPurchaseDetail getRepeatPurchaseDetail() {
        return this.repeatPurchaseDetail;
    }

    public final String getUssdString() {
        return this.ussdString;
    }

    public final long getWalletBalance() {
        return this.walletBalance;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentSubModel)) {
            return false;
        }
        PaymentSubModel paymentSubModel = (PaymentSubModel)obj;
        // Because PaymentDetail.equals compares flags, two default instances compare equal even
        // though each holds its own PaymentDetail object; the last term depends on
        // RepeatPurchaseDetail.equals.
        return Intrinsics.areEqual(this.paymentDetail, paymentSubModel.paymentDetail) && this.paymentMethod == paymentSubModel.paymentMethod && Intrinsics.areEqual(this.ussdString, paymentSubModel.ussdString) && this.walletBalance == paymentSubModel.walletBalance && Intrinsics.areEqual(this.repeatPurchaseDetail, paymentSubModel.repeatPurchaseDetail);
    }

    public final void setUssdString(String ussdString) {
        // Throws on null, which keeps the non-null state the constructor checks for.
        Intrinsics.checkNotNullParameter(ussdString, "<set-?>");
        this.ussdString = ussdString;
    }

    /**
     * Stores any long, including negative ones. walletBalance feeds hashCode, so change it only
     * while the object is not a key in a hash-based collection.
     */
    public final void setWalletBalance(long walletBalance) {
        this.walletBalance = walletBalance;
    }

    public int hashCode() {
        PaymentDetail paymentDetail = this.paymentDetail;
        int detailPart = ((paymentDetail != null ? paymentDetail.hashCode() : 0) * 0x1F + this.paymentMethod) * 0x1F;
        String ussdString = this.ussdString;
        int balancePart = ((detailPart + (ussdString != null ? ussdString.hashCode() : 0)) * 0x1F + Long.hashCode(this.walletBalance)) * 0x1F;
        RepeatPurchaseDetail repeatPurchaseDetail = this.repeatPurchaseDetail;
        return balancePart + (repeatPurchaseDetail != null ? repeatPurchaseDetail.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PaymentSubModel(paymentDetail=");
        sb.append(this.paymentDetail);
        sb.append(", paymentMethod=");
        sb.append(this.paymentMethod);
        sb.append(", ussdString=");
        sb.append(this.ussdString);
        sb.append(", walletBalance=");
        sb.append(this.walletBalance);
        sb.append(", repeatPurchaseDetail=");
        sb.append(this.repeatPurchaseDetail);
        sb.append(")");
        return sb.toString();
    }
}
