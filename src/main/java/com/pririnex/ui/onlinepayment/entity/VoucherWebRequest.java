/*
 * Builds the POST body for a voucher payment: the shared WebRequest parameters plus productId,
 * encoded as UTF-8.
 */
package com.pririnex.ui.onlinepayment.entity;

import com.pririnex.data.entity.WebRequest;

import org.apache.http.util.EncodingUtils;

public class VoucherWebRequest extends WebRequest{

    private Long productId;

    public VoucherWebRequest(String mobileNumber, Long productId, String storeCode, String customerMobileNumber, String customerToken) {
        super(mobileNumber, storeCode, customerMobileNumber, customerToken);
        this.productId = productId;
    }

    public byte[] Encode() {
        // The charset is named here, so the bytes do not depend on the device default charset.
        return EncodingUtils.getBytes(ConcatParameters() + "&" + "productId=" + productId,"UTF-8");
    }
}
