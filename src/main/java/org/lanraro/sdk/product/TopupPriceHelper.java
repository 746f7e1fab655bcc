/*
 * Checks top-up amounts against fixed per-operator ranges and supplies Persian error messages that
 * state those ranges. Each isValid method delegates to isValidPrice with inclusive bounds, and the
 * paired message method hard-codes the same bounds as formatted text, so a range must be changed
 * in both places to stay consistent. The object holds no state.
 */
package org.lanraro.sdk.product;

import android.text.TextUtils;

public class TopupPriceHelper implements TopupPriceHelperInterface{
    public TopupPriceHelper() {

    }

    @Override
    public boolean isValidIrancellTopupPrice(Long amount) {
        return  isValidPrice(amount, 5000, 2500000);
    }

    @Override
    public boolean isValidMciTopupPrice(Long amount) {
        // Adds a multiple-of-1000 check to the range check, e.g. 15000 passes but 15500 fails
        // because 15500 % 1000 is 500.
        return isValidPrice(amount, 10000, 2000000) && amount % 1000 == 0;
    }

    @Override
    public boolean isValidRightelTopupPrice(Long amount) {
        return isValidPrice(amount, 5000, 500000);
    }

    @Override
    public boolean isValidWimaxTopupPrice(Long amount) {
        return isValidPrice(amount, 10000, 2500000);
    }

    @Override
    public boolean isValidShatelTopupPrice(Long amount) {
        return isValidPrice(amount, 10000, 2000000);
    }

    @Override
    public String getInvalidWimaxPriceMessage() {
        return String.format("لطفا مبلغ شارژ را بین %s و %s ریال وارد نمایید",
                "10,000",
                "2,500,000"
        );
    }

    @Override
    public String getInvalidIrancellWowPriceMessage() {
        // Joins the five listed amounts with ", " into a single placeholder; TextUtils comes from
        // the Android SDK.
        return String.format("مبلغ شارژ شگفت انگیز می بایست %s ريال باشد.",
                TextUtils.join(", ", new String[]{"10,000", "20,000", "50,000", "100,000", "200,000"})
        );
    }

    @Override
    public String getInvalidIrancellTopupPriceMessage() {
        return String.format("لطفا مبلغ شارژ را بین %s و %s ریال وارد نمایید",
                "5,000",
                "2,500,000"
        );
    }

    @Override
    public String getInvalidMciTopupPriceMessage() {
        return String.format("لطفا مبلغ شارژ را بین %s و %s ریال وارد نمایید. مبلغ باید ضریبی از %s ریال باشد",
                "10,000",
                "2,000,000",
                "1000"
        );
    }

    @Override
    public String getInvalidRightelTopupMessage() {
        return String.format("لطفا مبلغ شارژ را بین %s و %s ریال وارد نمایید",
                "5,000",
                "500,000"
        );
    }

    @Override
    public String getInvalidShatelTopupMessage() {
        return String.format("لطفا مبلغ شارژ را بین %s و %s ریال وارد نمایید",
                "10,000",
                "2,000,000"
        );
    }

    /**
     * Both bounds are inclusive, so 5000 and 500000 both pass the RIGHTEL check while 4999 fails;
     * a null amount throws NullPointerException when it is unboxed.
     */
    private boolean isValidPrice(Long amount, int min, int max) {
        return amount <= max && amount >= min;
    }

}
