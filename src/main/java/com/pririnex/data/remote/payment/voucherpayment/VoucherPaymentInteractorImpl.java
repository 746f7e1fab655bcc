/*
 * Builds a CyvariaApiService for the given base URL on each call, posts the voucher request
 * asynchronously, and turns the reply into one PaymentCallback call. On code 0 the success message
 * is built from the PIN of the first returned voucher. Code 1002 becomes onInvalidToken, and other
 * codes become onError with their ResultCode message. A missing body or a transport failure ends
 * in onError with a fixed text.
 */
package com.pririnex.data.remote.payment.voucherpayment;

import com.pririnex.data.entity.Voucher;
import com.pririnex.data.entity.VoucherWebServiceRequest;
import com.pririnex.data.entity.VoucherWebServiceResponse;
import com.pririnex.data.remote.CyvariaApiService;
import com.pririnex.data.remote.payment.PaymentCallback;
import com.pririnex.util.Logger;

import org.lanraro.sdk.common.ResultCode;
import org.lanraro.sdk.util.api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoucherPaymentInteractorImpl implements VoucherPaymentInteractor {

    private ApiClient apiClient;

    public VoucherPaymentInteractorImpl(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public void payVoucher(VoucherWebServiceRequest voucherWebServiceRequest,
                           String baseUrl,
                           final PaymentCallback paymentCallback) {
        CyvariaApiService cyvariaApiService = apiClient.getClient(baseUrl).create(CyvariaApiService.class);

        cyvariaApiService.payVoucher(voucherWebServiceRequest).enqueue(new Callback<VoucherWebServiceResponse>() {
            @Override
            public void onResponse(Call<VoucherWebServiceResponse> call, Response<VoucherWebServiceResponse> response) {
                if (response.body() != null) {
                    VoucherWebServiceResponse paymentResponseEntity = response.body();
                    switch (paymentResponseEntity.code) {
                        case 0:
                            // A code-0 reply must carry at least one voucher: get(0) throws on an
                            // empty list, and then no callback fires. Any vouchers after the first
                            // are ignored.
                            Voucher voucher = paymentResponseEntity.getVouchers().get(0);
                            // The success message is the fixed label text with the PIN appended
                            // directly after it.
                            String resultMessage = "کد شارژ: " + voucher.getPin();
                            paymentCallback.onPaymentIsSuccessful(resultMessage);
                            break;
                        // Token expiry is reported through the inherited listener callback, not
                        // through onError.
                        case 1002:
                            // token expired
                            paymentCallback.onInvalidToken();
                            break;
                        default:
                            // Any other non-zero code is logged, then mapped to a readable message
                            // by ResultCode.
                            Logger.i("error in voucher payment - result code : " + paymentResponseEntity.code);
                            paymentCallback.onError(ResultCode.INSTANCE.getMessage(paymentResponseEntity.code));
                    }
                } else {
                    // body is null
                    Logger.i("error in voucher payment - body is null");
                    // Retrofit leaves body() null for non-2xx replies and empty bodies, so the
                    // caller gets a generic message.
                    paymentCallback.onError("خطا رخ داد");
                }
            }

            @Override
            public void onFailure(Call<VoucherWebServiceResponse> call, Throwable t) {
                // Network and conversion failures arrive here; only the log keeps the throwable,
                // and the caller receives a fixed message.
                Logger.i(t.getMessage() + " " + t.toString());
                paymentCallback.onError("در حال حاضر امکان پرداخت وجود ندارد.");
            }
        });
    }
}
