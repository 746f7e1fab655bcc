/*
 * Retrofit interface for the backend calls: two account calls that send an
 * EncryptedCustomerInfoRequest body, two order calls for voucher and top-up payment, and a HEAD
 * probe for connectivity. Each method returns an unstarted Call that the caller enqueues, and
 * relative paths resolve against the base URL of the Retrofit instance that created the service.
 */
package com.pririnex.data.remote;

import com.pririnex.data.entity.RegisterUssdResponse;
import com.pririnex.data.entity.TopupWebServiceRequest;
import com.pririnex.data.entity.VoucherWebServiceRequest;
import com.pririnex.data.entity.VoucherWebServiceResponse;
import com.pririnex.ui.login.entity.VerifyUssdResponse;

import org.lanraro.sdk.common.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HEAD;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CyvariaApiService {

    @POST("Account/RegisterCustomerUssd")
    @Headers("Content-Typel: application/json")
    Call<RegisterUssdResponse> registerAnonymousViaUSSD(@Body EncryptedCustomerInfoRequest encryptedCustomerInfoRequest);



    /**
     * Uses the same body type as registration; which payload it carries depends on which setter
     * filled Data.
     */
    @POST("Account/VerifyUssd")
    @Headers("Content-Typel: application/json")
    Call<VerifyUssdResponse> verifyUssd(@Body EncryptedCustomerInfoRequest encryptedCustomerInfoRequest);



    // Payment
    @POST("Order/PayVoucher")
    @Headers("Content-Typel: application/json")
    Call<VoucherWebServiceResponse> payVoucher(@Body VoucherWebServiceRequest voucherPaymentRequestEntity);



    /**
     * The reply is decoded only as BaseResponse, so callers get a result code but no payment
     * details.
     */
    @POST("Order/PayTopup")
    @Headers("Content-Typel: application/json")
    Call<BaseResponse> payTopup(@Body TopupWebServiceRequest topupPaymentRequestEntity);


    // Connectivity Check

    @HEAD("/")
    Call<Void> checkInternetConnectivity();
}
