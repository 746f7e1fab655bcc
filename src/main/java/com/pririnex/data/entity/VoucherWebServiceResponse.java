/*
 * Extends the SDK base response with the vouchers returned by the service.
 */
package com.pririnex.data.entity;

import java.util.ArrayList;

import org.lanraro.sdk.common.BaseResponse;

public class VoucherWebServiceResponse extends BaseResponse {
    private ArrayList<Voucher> Vouchers;

    /**
     * Returns the list itself, not a copy, and may be null.
     */
    public ArrayList<Voucher> getVouchers() {
        return Vouchers;
    }
}
