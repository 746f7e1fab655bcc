/*
 * Describes paying for selected products by list, price, receiver profile and payment id,
 * serialized under those four names. The class has no getters. The list reference is kept as
 * passed, not copied, so equals and hashCode follow whatever that list holds when they run.
 */
package app.payment.request;

import app.prilabex.model.PrilaBexProducts;
import app.prilabex.model.PrilaBexProfile;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same payload as PrilaBexPanPayRequest minus pan and pin; all fields are final and fixed at
 * construction.
 */
public final class PrilaBexWalletPayRequest {
    @SerializedName("payId")
    private final String payId;
    @SerializedName("price")
    private final long price;
    @SerializedName("receiver")
    private final PrilaBexProfile receiver;
    @SerializedName("selectedProducts")
    private final List<PrilaBexProducts> selectedProducts;

    public PrilaBexWalletPayRequest(List<PrilaBexProducts> selectedProducts, long price, PrilaBexProfile receiver, String payId) {
        // The null checks cover the list, receiver and payId in that order, so a null list is
        // reported before a null receiver. price is not checked.
        Intrinsics.checkNotNullParameter(selectedProducts, "selectedProducts");
        Intrinsics.checkNotNullParameter(receiver, "receiver");
        Intrinsics.checkNotNullParameter(payId, "payId");
        this.selectedProducts = selectedProducts;
        this.price = price;
        this.receiver = receiver;
        this.payId = payId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PrilaBexWalletPayRequest) && Intrinsics.areEqual(this.selectedProducts, ((PrilaBexWalletPayRequest) obj).selectedProducts) && this.price == ((PrilaBexWalletPayRequest) obj).price && Intrinsics.areEqual(this.receiver, ((PrilaBexWalletPayRequest) obj).receiver) && Intrinsics.areEqual(this.payId, ((PrilaBexWalletPayRequest) obj).payId);
        }
        return true;
    }

    public int hashCode() {
        List<PrilaBexProducts> selectedProducts = this.selectedProducts;
        int i = 0;
        // An empty list hashes to 1 under List.hashCode. With price 0, the partial value is
        // therefore (1*31 + 0)*31 = 961 before receiver is added.
        int hashCode = (((selectedProducts != null ? selectedProducts.hashCode() : 0) * 31) + Long.hashCode(this.price)) * 31;
        PrilaBexProfile receiver = this.receiver;
        int withReceiver = (hashCode + (receiver != null ? receiver.hashCode() : 0)) * 31;
        String payId = this.payId;
        if (payId != null) {
            i = payId.hashCode();
        }
        return withReceiver + i;
    }

    public String toString() {
        // Prints every field, including the whole product list through its own toString.
        return "PrilaBexWalletPayRequest(selectedProducts=" + this.selectedProducts + ", price=" + this.price + ", receiver=" + this.receiver + ", payId=" + this.payId + ")";
    }
}
