/*
 * Builds the POST body for a top-up payment: the shared parameters from
 * WebRequest.ConcatParameters, followed by chargeAmount and productId.
 */
package com.pririnex.ui.onlinepayment.entity;

import com.pririnex.data.entity.WebRequest;

public class TopupWebRequest extends WebRequest{

    private String chargeAmount;
    private Long productId;

    public TopupWebRequest(String mobileNumber, String chargeAmount, Long productId,
                           String storeCode, String customerMobileNumber, String customerToken) {
        super(mobileNumber, storeCode, customerMobileNumber, customerToken);
        this.chargeAmount = chargeAmount;
        this.productId = productId;
    }

    public byte[] Encode() {
        StringBuilder sb = new StringBuilder();
        sb.append(ConcatParameters() + "&" +
                "chargeAmount=" + chargeAmount.toString() + "&" +
                "productId=" + productId.toString());
        // getBytes() with no argument uses the platform default charset. For example, with
        // chargeAmount "5000" and productId 12 the body ends in "&chargeAmount=5000&productId=12".
        return sb.toString().getBytes();
    }
}
