/*
 * Order carrying its own DetailResponse together with mobileNumber, pan and pin strings. The
 * constructor rejects null for all four, and the setters keep that rule for mobileNumber, pan and
 * pin, while the detail response stays fixed. getDetailResponse returns that field, so the base
 * Order's throwing getter is bypassed. equals and hashCode use the four values and leave out the
 * inherited amount.
 */
package app.order.model;

import app.payment.model.DetailResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ProductOrder extends Order {
    public ProductOrder(DetailResponse detailResponse, String mobileNumber, String pan, String pin) {
        super();
        Intrinsics.checkNotNullParameter(detailResponse, "detailResponse");
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        Intrinsics.checkNotNullParameter(pan, "pan");
        Intrinsics.checkNotNullParameter(pin, "pin");
        this.detailResponse4 = detailResponse;
        this.mobileNumber = mobileNumber;
        this.pan = pan;
        this.pin = pin;
    }

    private DetailResponse detailResponse4;
    private String mobileNumber;
    private String pan;
    private String pin;

    public DetailResponse getDetailResponse() {
        return this.detailResponse4;
    }

    public final String getMobileNumber() {
        return this.mobileNumber;
    }

    public final String getPan() {
        return this.pan;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProductOrder) {
                ProductOrder productOrder = (ProductOrder) obj;
                // Compares detail response, mobile number, pan and pin with null-tolerant
                // equality, and any mismatch returns false.
                if (Intrinsics.areEqual(getDetailResponse(), productOrder.getDetailResponse()) && Intrinsics.areEqual(this.mobileNumber, productOrder.mobileNumber) && Intrinsics.areEqual(this.pan, productOrder.pan) && Intrinsics.areEqual(this.pin, productOrder.pin)) {

                } else return false;
            } else return false;
        }
        return true;
    }

    public final String getPin() {
        return this.pin;
    }

    public final void setMobileNumber(String mobileNumber) {
        Intrinsics.checkNotNullParameter(mobileNumber, "<set-?>");
        this.mobileNumber = mobileNumber;
    }

    public final void setPan(String pan) {
        Intrinsics.checkNotNullParameter(pan, "<set-?>");
        this.pan = pan;
    }

    public int hashCode() {
        int i = 0;
        DetailResponse detailResponse = getDetailResponse();
        // Folds the four values with 31 in the same order equals checks them, so changing
        // mobileNumber, pan or pin through a setter changes the result.
        int hashCode = (detailResponse != null ? detailResponse.hashCode() : 0) * 31;
        String mobileNumber = this.mobileNumber;
        int hashCode2 = (hashCode + (mobileNumber != null ? mobileNumber.hashCode() : 0)) * 31;
        String pan = this.pan;
        int hashCode3 = (hashCode2 + (pan != null ? pan.hashCode() : 0)) * 31;
        String pin = this.pin;
        if (pin != null) {
            i = pin.hashCode();
        }
        // pin's hash is added last, with no further multiply by 31.
        return hashCode3 + i;
    }

    public final void setPin(String pin) {
        Intrinsics.checkNotNullParameter(pin, "<set-?>");
        this.pin = pin;
    }

    public String toString() {
        return "ProductOrder(detailResponse=" + getDetailResponse() + ", mobileNumber=" + this.mobileNumber + ", pan=" + this.pan + ", pin=" + this.pin + ")";
    }

}
