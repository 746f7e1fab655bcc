/*
 * Picks a payment method in two steps: it checks connectivity to the url, then fetches the
 * customer's default type from the server and maps it to one selection callback. With no
 * connection or a failed fetch, TALIYA operators get onNoMethodSelected and all other operators
 * get USSD. An invalid token is passed straight through. Each path ends in a single listener call.
 */
package org.lanraro.sdk.payment;

import org.lanraro.sdk.customer.CustomerIdentity;
import org.lanraro.sdk.product.ManufacturerEnum;
import org.lanraro.sdk.util.InternetConnectivityInteractorInterface;
import org.lanraro.sdk.util.InternetConnectivityListener;

public class PaymentMethodManagerImpl implements PaymentMethodManager {


    InternetConnectivityInteractorInterface internetConnectivityInteractor;
    PaymentMethodInteractorInterface paymentMethodInteractor;
    private PaymentMethodSelectionListener paymentMethodSelectionListener;

    public PaymentMethodManagerImpl(InternetConnectivityInteractorInterface internetConnectivityInteractor, PaymentMethodInteractorInterface paymentMethodInteractor) {
        this.internetConnectivityInteractor = internetConnectivityInteractor;
        this.paymentMethodInteractor = paymentMethodInteractor;
    }

    @Override
    public void getPaymentMethod(String url,CustomerIdentity customerIdentity, ManufacturerEnum operator, PaymentMethodSelectionListener paymentMethodSelectionListener) {
        // The field keeps the latest call's listener for processReceivedPaymentType. The anonymous
        // callbacks below use the parameter, which shadows the field.
        this.paymentMethodSelectionListener = paymentMethodSelectionListener;
        internetConnectivityInteractor.checkInternetConnectivity(url,new InternetConnectivityListener() {
            @Override
            public void onInternetAvailable() {
                paymentMethodInteractor.getDefaultPaymentType(customerIdentity, url, new PaymentMethodListener() {
                    @Override
                    public void onError(String message) {
                        // Same fallback as having no internet, so a failed lookup still lets
                        // non-TALIYA customers pay by USSD.
                        if (operator == ManufacturerEnum.TALIYA) {
                            paymentMethodSelectionListener.onNoMethodSelected();
                        } else {
                            paymentMethodSelectionListener.onUSSDMethodSelected();
                        }
                    }

                    @Override
                    public void onReceivePaymentType(int type) {
                        processReceivedPaymentType(type);
                    }

                    @Override
                    public void onInvalidToken() {
                        paymentMethodSelectionListener.onInvalidToken();
                    }
                });
            }

            @Override
            public void onInternetNotAvailable() {
                if (operator == ManufacturerEnum.TALIYA) {
                    paymentMethodSelectionListener.onNoMethodSelected();
                } else {
                    paymentMethodSelectionListener.onUSSDMethodSelected();
                }
            }
        });
    }

    /**
     * Maps server codes to channels: 1 is USSD, 2 is web and 3 is web service. Anything else, for
     * example 0 or 4, falls back to USSD.
     */
    private void processReceivedPaymentType(int paymentType) {
        switch (paymentType) {
            case 1:
                paymentMethodSelectionListener.onUSSDMethodSelected();
                break;
            case 2:
                paymentMethodSelectionListener.onWebMethodSelected();
                break;
            case 3:
                paymentMethodSelectionListener.onWebServiceMethodSelected();
                break;
            default:
                paymentMethodSelectionListener.onUSSDMethodSelected();
                break;
        }
    }
}
