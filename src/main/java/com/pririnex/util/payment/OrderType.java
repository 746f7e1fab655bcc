/*
 * Order kinds, with the numeric codes written to intents and to purchase history.
 */
package com.pririnex.util.payment;

public enum  OrderType {
    TOPUP_BOLTON(1),
    VOUCHER(2);

    private int numVal;

    OrderType(int numVal) {
        this.numVal = numVal;
    }

    public int getNumVal() {
        return numVal;
    }
}
