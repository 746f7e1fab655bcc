/*
 * Declares a factory that builds a PayHandler for a PaymentManager, an assistant of any
 * PaymentAssistant subtype, and a PaymentType that selects the payment flow.
 */
package app.payment.handler;

import app.payment.chain.PaymentAssistant;
import app.payment.chain.PaymentManager;

public interface PaymentHandlerFactory {
    <T extends PaymentAssistant> PayHandler create(PaymentManager paymentManagerAssistant, T assistant, PaymentHandlerFactory.PaymentType paymentType);

    /**
     * Each constant names one flow, combining what is paid for (product, wallet charge, bill,
     * insurance and others) with the way it is paid.
     */
    public static enum PaymentType {
        PRODUCT_BY_USSD,
        PRODUCT_BY_WEB_API,
        PRODUCT_BY_FourF_RAYAN_FANAVAR,
        PRODUCT_BY_IPG_GENERAL,
        PRODUCT_BY_INTERNET_OFFLINE_USSD,
        PRODUCT_BY_EXCEPTION_USSD,
        PRODUCT_BY_WALLET,
        WALLET_CHARGE_BY_USSD_EXCEPTION,
        WALLET_CHARGE_BY_USSD,
        WALLET_CHARGE_BY_IPG,
        WALLET_CHARGE_BY_WEB_API,
        WALLET_CHARGE_BY_BAZAAR,
        BILL_BY_PAN,
        BILL_BY_WALLET,
        PRILABEX_BY_PAN,
        PRILABEX_BY_WALLET,
        INSURANCE_PAYMENT;
    }
}
