/*
 * Pays web-service orders by turning a WebserviceOrder into a request object and passing it, with
 * the domain URL from ConfigProvider, to the matching payment interactor. Voucher and
 * top-up/bolton payments share the same identity and card parameters; they differ in the order
 * object and interactor used. Each call wraps the caller's WebservicePaymentCallback in a
 * PaymentCallback that translates the interactor's results.
 */
package com.pririnex.util.payment.webservice.webservicepaymentmanager;

import com.pririnex.data.entity.TopupWebServiceRequest;
import com.pririnex.data.entity.VoucherWebServiceRequest;
import com.pririnex.data.remote.payment.PaymentCallback;
import com.pririnex.data.remote.payment.topuppayment.TopupPaymentInteractor;
import com.pririnex.data.remote.payment.voucherpayment.VoucherPaymentInteractor;
import com.pririnex.util.configprovider.ConfigProvider;
import com.pririnex.util.payment.webservice.WebserviceOrder;
import com.pririnex.util.payment.webservice.WebservicePaymentCallback;

import org.lanraro.sdk.customer.CustomerIdentity;
import org.lanraro.sdk.customer.CustomerManager;
import org.lanraro.sdk.payment.TopupOrder;
import org.lanraro.sdk.payment.VoucherOrder;
import org.lanraro.sdk.payment.WebservicePaymentParameter;

public class WebservicePaymentManagerImpl implements WebservicePaymentManager {

    ConfigProvider configProvider;
    CustomerManager customerManager;
    TopupPaymentInteractor topupPaymentInteractor;
    VoucherPaymentInteractor voucherPaymentInteractor;

    public WebservicePaymentManagerImpl(ConfigProvider configProvider, CustomerManager customerManager, TopupPaymentInteractor topupPaymentInteractor, VoucherPaymentInteractor voucherPaymentInteractor) {
        this.configProvider = configProvider;
        this.customerManager = customerManager;
        this.topupPaymentInteractor = topupPaymentInteractor;
        this.voucherPaymentInteractor = voucherPaymentInteractor;
    }

    /**
     * The error text is passed through and the success response text is dropped. An invalid token
     * logs the customer out through CustomerManager without notifying the listener.
     */
    @Override
    public void payVoucher(WebserviceOrder webserviceOrder, final WebservicePaymentCallback webservicePaymentListener) {
        VoucherWebServiceRequest voucherWebServiceRequest = createMobileAppVoucherRequest(webserviceOrder);

        // The anonymous PaymentCallback captures the final listener parameter, so results reach
        // the listener only through this adapter.
        voucherPaymentInteractor.payVoucher(voucherWebServiceRequest, configProvider.getDomainUrl(), new PaymentCallback() {
            @Override
            public void onError(String error) {
                webservicePaymentListener.onError(error);
            }

            @Override
            public void onPaymentIsSuccessful(String response) {
                webservicePaymentListener.onSuccess();
            }

            @Override
            public void onInvalidToken() {
                customerManager.logOut();
            }
        });
    }

    /**
     * Same flow as the voucher payment, except the request carries a TopupOrder and goes to the
     * top-up interactor. Success and error are forwarded the same way.
     */
    @Override
    public void payTopupBolton(WebserviceOrder webserviceOrder, final WebservicePaymentCallback webservicePaymentListener) {
        TopupWebServiceRequest topupWebServiceRequest = createTopupMobileAppTopupRequest(webserviceOrder);

        topupPaymentInteractor.payTopup(topupWebServiceRequest, configProvider.getDomainUrl(), new PaymentCallback() {
            @Override
            public void onError(String error) {
                webservicePaymentListener.onError(error);
            }

            @Override
            public void onPaymentIsSuccessful(String response) {
                webservicePaymentListener.onSuccess();
            }

            @Override
            public void onInvalidToken() {

            }
        });
    }

    /**
     * Identity, order and payment parts are built separately. The identity pairs the customer
     * token with the customer's own mobile number, not the number being topped up.
     */
    private TopupWebServiceRequest createTopupMobileAppTopupRequest(WebserviceOrder webserviceOrder) {
        TopupWebServiceRequest topupWebServiceRequest = new TopupWebServiceRequest();
        topupWebServiceRequest.setIdentity(new CustomerIdentity(webserviceOrder.getCustomerToken(), webserviceOrder.getCustomerMobileNumber()));
        topupWebServiceRequest.setOrder(createTopupOrder(webserviceOrder));
        topupWebServiceRequest.setPayment(createWebservicePaymentParameter(webserviceOrder));

        return topupWebServiceRequest;
    }

    /**
     * Unlike the voucher order, the top-up order carries the price as its amount and sets no
     * count.
     */
    private TopupOrder createTopupOrder(WebserviceOrder webserviceOrder) {
        TopupOrder topupOrder = new TopupOrder();
        topupOrder.setProductId(webserviceOrder.getProductId());
        topupOrder.setMobileNumber(webserviceOrder.getMobileNumber());
        topupOrder.setAmount(webserviceOrder.getPrice());
        return topupOrder;
    }

    /**
     * Shared by both request types: the card number becomes the PAN and the second PIN becomes the
     * pin2 field.
     */
    private WebservicePaymentParameter createWebservicePaymentParameter(WebserviceOrder webserviceOrder) {
        WebservicePaymentParameter webservicePaymentParameter = new WebservicePaymentParameter();
        webservicePaymentParameter.setPan(webserviceOrder.getCardNumber());
        webservicePaymentParameter.setPin2(webserviceOrder.getCardPin2());
        return webservicePaymentParameter;
    }

    /**
     * Built the same way as the top-up request, with a VoucherOrder in place of a TopupOrder.
     */
    private VoucherWebServiceRequest createMobileAppVoucherRequest(WebserviceOrder webserviceOrder) {
        VoucherWebServiceRequest voucherWebServiceRequest = new VoucherWebServiceRequest();
        voucherWebServiceRequest.setIdentity(new CustomerIdentity(webserviceOrder.getCustomerToken(), webserviceOrder.getCustomerMobileNumber()));
        voucherWebServiceRequest.setOrder(createVoucherOrder(webserviceOrder));
        voucherWebServiceRequest.setPayment(createWebservicePaymentParameter(webserviceOrder));

        return voucherWebServiceRequest;
    }

    /**
     * Sends no price. The count is fixed at 1, so each payment buys a single voucher.
     */
    private VoucherOrder createVoucherOrder(WebserviceOrder webserviceOrder) {
        VoucherOrder voucherOrder = new VoucherOrder();
        voucherOrder.setProductId(webserviceOrder.getProductId());
        voucherOrder.setMobileNumber(webserviceOrder.getMobileNumber());
        voucherOrder.setCount(1);
        return voucherOrder;
    }


}
