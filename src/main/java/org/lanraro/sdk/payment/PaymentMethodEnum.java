/*
 * Lists three payment channels: online, USSD and web service.
 */
package org.lanraro.sdk.payment;

public enum PaymentMethodEnum {
    ONLINE,
    USSD,
    WEBSERVICE
}
