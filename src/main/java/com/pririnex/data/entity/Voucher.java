/*
 * Carries a voucher's serial and PIN, of which only the PIN is readable.
 */
package com.pririnex.data.entity;

public class Voucher {
    private String Serial;
    private String Pin;

    public String getPin() {
        return Pin;
    }
}
