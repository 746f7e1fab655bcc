/*
 * Declares the remote endpoints as a Retrofit interface, and Retrofit generates the
 * implementation. Each method returns a Call to execute or enqueue, query arguments become URL
 * parameters, and body arguments are serialized by the client's converter, which is Gson in the
 * client built in this package. Every method also sends the fixed header from its annotation.
 */
package org.lanraro.sdk.util.api;

import org.lanraro.sdk.common.BaseResponse;
import org.lanraro.sdk.customer.CustomerTokenRequest;
import org.lanraro.sdk.customer.CustomerVerification;
import org.lanraro.sdk.customer.EncryptedCustomerInfoRequest;
import org.lanraro.sdk.notification.GcmRegistrationRequest;
import org.lanraro.sdk.notification.NotificationStatusRequest;
import org.lanraro.sdk.payment.WebservicePaymentMethod;
import org.lanraro.sdk.product.bolton.BoltonData;
import org.lanraro.sdk.update.Update;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * Query names are case-sensitive on the wire: this call sends lowercase "token", while the
     * bolton and payment calls send "Token".
     */
    @Headers("Content-Typel: application/json")
    @GET("version/CheckUpdate")
    Call<Update> checkUpdate(@Query("token") String token, @Query("mobileNumber") String mobileNumber, @Query("appVersion") int appVersion, @Query("buildTypeId") int buildTypeId);

    /**
     * A HEAD response has no body, so the result type is Call<Void> and the response status is the
     * only signal. The relative path resolves under the client's base URL.
     */
    @Headers("Content-Typel: application/json")
    @HEAD("ping.html")
    Call<Void> checkInternetConnectivity();

    @Headers("Content-Typel: application/json")
    @GET("BoltonProduct/GetBoltons")
    Call<BoltonData> getBoltonData(@Query("Token") String token, @Query("CustomerMobile") String customerMobile, @Query("Manufacturer") int manufacturer);

    /**
     * Both ids are primitive ints, so they are always sent, whereas Retrofit omits a String query
     * parameter whose value is null.
     */
    @Headers("Content-Typel: application/json")
    @GET("Merchant/VerifyAppMerchant")
    Call<BaseResponse> verifyMerchantId(@Query("appMerchantId") int appMerchantId, @Query("appVersionId") int appVersionId);

    /**
     * The request object is sent as the JSON body, and the reply is parsed into verification data
     * rather than the shared base response.
     */
    @Headers("Content-Typel: application/json")
    @POST("Account/VerifyCustomer")
    Call<CustomerVerification> verifyCustomer(@Body EncryptedCustomerInfoRequest encryptedCustomerInfoRequest);

    @Headers("Content-Typel: application/json")
    @POST("Account/RegisterCustomer")
    Call<BaseResponse> registerCustomer(@Body EncryptedCustomerInfoRequest encryptedCustomerInfoRequest);

    @Headers("Content-Typel: application/json")
    @POST("Account/ResetCustomerToken")
    Call<BaseResponse> updateCustomer(@Body CustomerTokenRequest customerTokenRequest);

    @Headers("Content-Typel: application/json")
    @POST("Customer/RegisterNotificationToken")
    Call<BaseResponse> saveGCMToken(@Body GcmRegistrationRequest gcmRegistrationRequest);

    @Headers("Content-Typel: application/json")
    @POST("Customer/SetNotificationStatus")
    Call<BaseResponse> setNotificationStatus(@Body NotificationStatusRequest notificationStatusRequest);

    @Headers("Content-Typel: application/json")
    @GET("Order/GetDefaultPaymentMethod")
    Call<WebservicePaymentMethod> getDefaultPaymentType(@Query("Token") String token, @Query("CustomerMobile") String customerMobile);

}
