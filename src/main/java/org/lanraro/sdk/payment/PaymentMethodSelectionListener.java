/*
 * Receives the chosen payment channel (none, web service, USSD or web) or the inherited invalid
 * token signal.
 */
package org.lanraro.sdk.payment;

import org.lanraro.sdk.common.BaseWebserviceResultListener;

public interface PaymentMethodSelectionListener extends BaseWebserviceResultListener {
    void onNoMethodSelected();

    void onWebServiceMethodSelected();

    void onUSSDMethodSelected();

    void onWebMethodSelected();


}
