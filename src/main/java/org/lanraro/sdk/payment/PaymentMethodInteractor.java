/*
 * Asks the web service for a customer's default payment method and reports the answer to a
 * PaymentMethodListener. The class is its own Retrofit callback, so the listener stays in a field
 * between the request and onResponse or onFailure. A new request replaces that listener.
 */
package org.lanraro.sdk.payment;

import org.lanraro.sdk.customer.CustomerIdentity;
import org.lanraro.sdk.util.api.ApiClient;
import org.lanraro.sdk.util.api.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentMethodInteractor implements PaymentMethodInteractorInterface, Callback<WebservicePaymentMethod> {
    private PaymentMethodListener paymentMethodListener;
    private ApiClient apiClient;

    public PaymentMethodInteractor(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public void getDefaultPaymentType(CustomerIdentity customerIdentity, String url, PaymentMethodListener paymentMethodListener) {
        this.paymentMethodListener = paymentMethodListener;
        // A Retrofit service is built for the given base url on every request.
        ApiInterface service = apiClient.getClient(url).create(ApiInterface.class);
        service.getDefaultPaymentType(customerIdentity.Token, customerIdentity.CustomerMobile).enqueue(this);
    }

    @Override
    public void onResponse(Call<WebservicePaymentMethod> call, Response<WebservicePaymentMethod> response) {
        if (response.body() != null) {
            WebservicePaymentMethod paymentMethod = response.body();
            // Code 0 delivers DefaultMethod and 1002 reports an invalid token. Any other code,
            // like an empty body, ends in onError with a fixed message.
            if (paymentMethod.code == 0)
                paymentMethodListener.onReceivePaymentType(paymentMethod.DefaultMethod);
            else if (paymentMethod.code == 1002)
                paymentMethodListener.onInvalidToken();
            else
                paymentMethodListener.onError("خطا رخ داد");
        } else {
            paymentMethodListener.onError("خطا رخ داد");
        }
    }

    @Override
    public void onFailure(Call<WebservicePaymentMethod> call, Throwable t) {
        // The error text passed on is the call's string form, not the throwable's message.
        paymentMethodListener.onError(call.toString());
    }


}
