/*
 * Order with its own DetailResponse, a boolean flag and pan and pin strings. The getDetailResponse
 * override returns the field the constructor checked for null, so the base Order's throwing getter
 * is never reached. equals and hashCode combine the same four values through that getter and leave
 * out the inherited amount, and toString prints all four.
 */
package app.order.model;

import app.payment.model.DetailResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * Card-based wallet charge. detailResponse and goToUssdByException are fixed; pan and pin can be
 * replaced.
 */
public final class PanWalletChargeOrder extends Order {
    /**
     * The three reference arguments are rejected if null; the boolean needs no check.
     */
    public PanWalletChargeOrder(DetailResponse detailResponse, boolean goToUssdByException,
            String pan, String pin) {
        super();
        Intrinsics.checkNotNullParameter(detailResponse, "detailResponse");
        Intrinsics.checkNotNullParameter(pan, "pan");
        Intrinsics.checkNotNullParameter(pin, "pin");
        this.detailResponse3 = detailResponse;
        this.goToUssdByException = goToUssdByException;
        this.pan = pan;
        this.pin = pin;
    }

    private DetailResponse detailResponse3;
    private boolean goToUssdByException;
    private String pan;
    private String pin;

    public DetailResponse getDetailResponse() {
        return this.detailResponse3;
    }

    public final String getPan() {
        return this.pan;
    }

    public final String getPin() {
        return this.pin;
    }

    public final void setPan(String pan) {
        Intrinsics.checkNotNullParameter(pan, "<set-?>");
        this.pan = pan;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PanWalletChargeOrder) {
                PanWalletChargeOrder panWalletChargeOrder = (PanWalletChargeOrder) obj;
                // Compares detail response, flag, pan and pin in that order, and the first
                // mismatch returns false.
                if (Intrinsics.areEqual(getDetailResponse(), panWalletChargeOrder.getDetailResponse()) && this.goToUssdByException == panWalletChargeOrder.goToUssdByException && Intrinsics.areEqual(this.pan, panWalletChargeOrder.pan) && Intrinsics.areEqual(this.pin, panWalletChargeOrder.pin)) {

                } else return false;
            } else return false;
        }
        return true;
    }

    /**
     * pan and pin take part in equals and hashCode, so replacing either changes both.
     */
    public final void setPin(String pin) {
        Intrinsics.checkNotNullParameter(pin, "<set-?>");
        this.pin = pin;
    }

    public int hashCode() {
        int i = 0;
        DetailResponse detailResponse = getDetailResponse();
        int hashCode = (detailResponse != null ? detailResponse.hashCode() : 0) * 31;
        boolean goToUssd = this.goToUssdByException;
        if (goToUssd) {
            goToUssd = true;
        }
        // The flag adds 1 when true and 0 when false before the next multiply by 31. A null detail
        // response with a true flag gives (0 * 31 + 1) * 31 = 31 before pan is added.
        int hashCode2 = (hashCode + (goToUssd ? 1 : 0)) * 31;
        String pan = this.pan;
        int hashCode3 = (hashCode2 + (pan != null ? pan.hashCode() : 0)) * 31;
        String pin = this.pin;
        if (pin != null) {
            i = pin.hashCode();
        }
        // pin's hash is added last, with no final multiply.
        return hashCode3 + i;
    }

    public String toString() {
        return "PanWalletChargeOrder(detailResponse=" + getDetailResponse() + ", goToUssdByException=" + this.goToUssdByException + ", pan=" + this.pan + ", pin=" + this.pin + ")";
    }

}
