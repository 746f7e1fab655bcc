/*
 * Declares the payment calls: product purchase, bill payment and the prilaBex calls each come in a
 * card (pan) form and a wallet form. Wallet top-up goes by card or by Bazaar in-app billing, and
 * that billing has a separate prepare call.
 */
package ir.cyvaria.librepository.services.services;

import io.reactivex.Observable;

import app.payment.request.BazaarIABPayRequest;
import app.payment.request.BazaarPrepareIABPayRequest;
import app.payment.request.BillPanPayRequest;
import app.payment.request.BillWalletPayRequest;
import app.payment.request.PrilaBexPanPayRequest;
import app.payment.request.PrilaBexWalletPayRequest;
import app.payment.request.PanPayRequest;
import app.payment.request.WalletChargeRequest;
import app.payment.request.WalletPayRequest;
import app.payment.model.BazaarPrepareResponse;
import app.payment.model.PayResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RemotePayService {

    /**
     * Every call here answers with PayResponse except iabPrepare, so a single PayResponse handler
     * covers all the other calls.
     */
    @POST("/api/v3/purchase/pay/wallet")
    Observable<PayResponse> payByWallet(@Body WalletPayRequest purchaseData);

    @POST("/api/v3/purchase/pay/pan")
    Observable<PayResponse> payByPan(@Body PanPayRequest purchaseData);

    @POST("/api/v3/bill/pay/pan")
    Observable<PayResponse> billPayByPan(@Body BillPanPayRequest panPayRequest);

    @POST("/api/v3/bill/pay/wallet")
    Observable<PayResponse> billPayByWallet(@Body BillWalletPayRequest panPayRequest);

    @POST("/api/v3/wallet/deposit/pan")
    Observable<PayResponse> walletCharge(@Body WalletChargeRequest walletChargeRequest);

    /**
     * Returns BazaarPrepareResponse rather than PayResponse. Its result is separate from the later
     * payByIab call, which takes its own request object.
     */
    @POST("/api/v3/payment/prepare/iab/bazaar")
    Observable<BazaarPrepareResponse> iabPrepare(@Body BazaarPrepareIABPayRequest bazaarPrepareIABPayRequest);

    @POST("/api/v3/wallet/deposit/iab/bazaar")
    Observable<PayResponse> payByIab(@Body BazaarIABPayRequest bazaarIABPayRequest);

    /**
     * These two paths have no leading slash and spell prilaBex with a capital R, unlike the calls
     * above.
     */
    @POST("api/v3/kalaResan/pay/pan")
    Observable<PayResponse> prilaBexPayByPan(@Body PrilaBexPanPayRequest request);

    /**
     * Without a leading slash, Retrofit appends this path to the base URL's path rather than to
     * the host root.
     */
    @POST("api/v3/kalaResan/pay/wallet")
    Observable<PayResponse> prilaBexPayByWallet(@Body PrilaBexWalletPayRequest request);
}
