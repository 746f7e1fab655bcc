/*
 * Order for a product list at a long price for a profile, with payId, pan, pin and a
 * payment-method code. The constructor rejects null for every reference argument and stores price
 * and defaultPaymentMethod unchecked. getDetailResponse is not overridden, so it throws unless the
 * base Order's public field was assigned. equals and hashCode cover all seven own fields but not
 * the inherited amount.
 */
package app.order.model;

import app.prilabex.model.PrilaBexProducts;
import app.prilabex.model.PrilaBexProfile;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field but pan is final. The products list is stored as passed, so later changes to that list show
 * in equals and hashCode.
 */
public final class PrilaBexOrder extends Order {

    private final List<PrilaBexProducts> products;
    private final long price;
    private final PrilaBexProfile profile;
    private final String payId;
    private String pan;
    private final String pin;
    private final int defaultPaymentMethod;

    public PrilaBexOrder(List<PrilaBexProducts> products, long price, PrilaBexProfile profile, String payId, String pan, String pin, int defaultPaymentMethod) {
        super();
        Intrinsics.checkNotNullParameter(products, "products");
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(payId, "payId");
        Intrinsics.checkNotNullParameter(pan, "pan");
        Intrinsics.checkNotNullParameter(pin, "pin");
        this.products = products;
        this.price = price;
        this.profile = profile;
        this.payId = payId;
        this.pan = pan;
        this.pin = pin;
        this.defaultPaymentMethod = defaultPaymentMethod;
    }

    public final int getDefaultPaymentMethod() {
        return this.defaultPaymentMethod;
    }

    public final String getPan() {
        return this.pan;
    }

    /**
     * pan is the one field that can change; replacing it changes equals and hashCode.
     */
    public final void setPan(String pan) {
        Intrinsics.checkNotNullParameter(pan, "<set-?>");
        this.pan = pan;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PrilaBexOrder) {
                PrilaBexOrder prilaBexOrder = (PrilaBexOrder) obj;
                // The lists compare with List.equals, which needs equal elements in the same
                // order; price and the method code compare with ==.
                if (Intrinsics.areEqual(this.products, prilaBexOrder.products) && this.price == prilaBexOrder.price && Intrinsics.areEqual(this.profile, prilaBexOrder.profile) && Intrinsics.areEqual(this.payId, prilaBexOrder.payId) && Intrinsics.areEqual(this.pan, prilaBexOrder.pan) && Intrinsics.areEqual(this.pin, prilaBexOrder.pin) && this.defaultPaymentMethod == prilaBexOrder.defaultPaymentMethod) {

                } else return false;
            } else return false;
        }
        return true;
    }

    public final String getPayId() {
        return this.payId;
    }

    public final String getPin() {
        return this.pin;
    }

    public final long getPrice() {
        return this.price;
    }

    public int hashCode() {
        int i = 0;
        List<PrilaBexProducts> products = this.products;
        int hashCode = (products != null ? products.hashCode() : 0) * 31;
        // Long.hashCode XORs the high and low 32 bits, so a price beyond the int range still
        // counts. For example, 5000000000 gives 705032704 ^ 1 = 705032705. Each later line
        // multiplies by 31 before adding, the same fold as products * 31 + price.
        int hashCode2 = hashCode + Long.hashCode(price);
        PrilaBexProfile prilaBexProfile = this.profile;
        int hashCode3 = (hashCode2 * 31) + (prilaBexProfile != null ? prilaBexProfile.hashCode() : 0);
        String payId = this.payId;
        int hashCode4 = (hashCode3 * 31) + (payId != null ? payId.hashCode() : 0);
        String pan = this.pan;
        int hashCode5 = (hashCode4 * 31) + (pan != null ? pan.hashCode() : 0);
        String pin = this.pin;
        if (pin != null) {
            i = pin.hashCode();
        }
        // pin is folded in before defaultPaymentMethod, which is added last.
        return ((hashCode5 * 31) + i) * 31 + this.defaultPaymentMethod;
    }

    public final List<PrilaBexProducts> getProducts() {
        return this.products;
    }

    public final PrilaBexProfile getProfile() {
        return this.profile;
    }

    public String toString() {
        return "PrilaBexOrder(products=" + this.products + ", price=" + this.price + ", profile=" + this.profile + ", payId=" + this.payId + ", pan=" + this.pan + ", pin=" + this.pin + ", defaultPaymentMethod=" + this.defaultPaymentMethod + ")";
    }

}
