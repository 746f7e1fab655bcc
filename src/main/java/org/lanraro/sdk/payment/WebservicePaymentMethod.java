/*
 * Server reply with a ShowAll flag and the DefaultMethod integer code, next to the inherited
 * result code.
 */
package org.lanraro.sdk.payment;

import org.lanraro.sdk.common.BaseResponse;

public class WebservicePaymentMethod extends BaseResponse {
    public boolean ShowAll;
    public int DefaultMethod;
}
