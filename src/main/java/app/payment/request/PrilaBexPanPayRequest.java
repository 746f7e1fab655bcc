/*
 * Describes a card payment for a list of selected products: the list, a price, a receiver profile,
 * a payment id, a card number and a PIN, each serialized under its own name. The class has no
 * getters, so its data leaves only through serialization, equals, hashCode and toString. The
 * constructor keeps the list reference it is given rather than copying it.
 */
package app.payment.request;

import app.prilabex.model.PrilaBexProducts;
import app.prilabex.model.PrilaBexProfile;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * All six fields are final; only price is a primitive and so is not passed through Intrinsics.checkNotNullParameter in the
 * constructor.
 */
public final class PrilaBexPanPayRequest {
    @SerializedName("payId")
    private final String payId;
    @SerializedName("pan")
    private final String pan;
    @SerializedName("pin")
    private final String pin;
    @SerializedName("price")
    private final long price;
    @SerializedName("receiver")
    private final PrilaBexProfile receiver;
    @SerializedName("selectedProducts")
    private final List<PrilaBexProducts> selectedProducts;

    /**
     * price accepts any long, zero or negative included. The five object arguments are checked
     * before any field is set.
     */
    public PrilaBexPanPayRequest(List<PrilaBexProducts> selectedProducts, long price, PrilaBexProfile receiver, String payId, String pan, String pin) {
        Intrinsics.checkNotNullParameter(selectedProducts, "selectedProducts");
        Intrinsics.checkNotNullParameter(receiver, "receiver");
        Intrinsics.checkNotNullParameter(payId, "payId");
        Intrinsics.checkNotNullParameter(pan, "pan");
        Intrinsics.checkNotNullParameter(pin, "pin");
        this.selectedProducts = selectedProducts;
        this.price = price;
        this.receiver = receiver;
        this.payId = payId;
        this.pan = pan;
        this.pin = pin;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // The list is compared first. List equality goes element by element in order, so the
            // same products in a different order make two requests unequal.
            return (obj instanceof PrilaBexPanPayRequest) && Intrinsics.areEqual(this.selectedProducts, ((PrilaBexPanPayRequest) obj).selectedProducts) && this.price == ((PrilaBexPanPayRequest) obj).price && Intrinsics.areEqual(this.receiver, ((PrilaBexPanPayRequest) obj).receiver) && Intrinsics.areEqual(this.payId, ((PrilaBexPanPayRequest) obj).payId) && Intrinsics.areEqual(this.pan, ((PrilaBexPanPayRequest) obj).pan) && Intrinsics.areEqual(this.pin, ((PrilaBexPanPayRequest) obj).pin);
        }
        return true;
    }

    public int hashCode() {
        List<PrilaBexProducts> selectedProducts = this.selectedProducts;
        int i = 0;
        // Follows constructor field order: list hash, then price, then receiver, payId, pan and
        // pin, with the total multiplied by 31 at each step. A null reference adds 0.
        int hashCode = (((selectedProducts != null ? selectedProducts.hashCode() : 0) * 31) + Long.hashCode(this.price)) * 31;
        PrilaBexProfile receiver = this.receiver;
        int withReceiver = (hashCode + (receiver != null ? receiver.hashCode() : 0)) * 31;
        String payId = this.payId;
        int withPayId = (withReceiver + (payId != null ? payId.hashCode() : 0)) * 31;
        String pan = this.pan;
        int withPan = (withPayId + (pan != null ? pan.hashCode() : 0)) * 31;
        String pin = this.pin;
        if (pin != null) {
            i = pin.hashCode();
        }
        return withPan + i;
    }

    public String toString() {
        return "PrilaBexPanPayRequest(selectedProducts=" + this.selectedProducts + ", price=" + this.price + ", receiver=" + this.receiver + ", payId=" + this.payId + ", pan=" + this.pan + ", pin=" + this.pin + ")";
    }
}
