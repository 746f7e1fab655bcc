package org.lanraro.sdk.customer;

import org.lanraro.sdk.common.BaseResponse;

public class CustomerVerification extends BaseResponse {

    /**
     * Only read when the inherited code is 0.
     */
    public String Token;
}
