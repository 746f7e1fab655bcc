package ir.cyvaria.librepository.services.services;

import o.c.r_2;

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

/**
 * Purchase, bill, deposit and in-app payment endpoints; nearly all reply with PayResponse.
 */
public interface RemotePayService {

    @POST("/api/v3/purchase/pay/wallet")
    r_2<PayResponse> payByWallet(@Body WalletPayRequest purchaseData);

    @POST("/api/v3/purchase/pay/pan")
    r_2<PayResponse> payByPan(@Body PanPayRequest purchaseData);

    @POST("/api/v3/bill/pay/pan")
    r_2<PayResponse> billPayByPan(@Body BillPanPayRequest panPayRequest);

    @POST("/api/v3/bill/pay/wallet")
    r_2<PayResponse> billPayByWallet(@Body BillWalletPayRequest panPayRequest);

    @POST("/api/v3/wallet/deposit/pan")
    r_2<PayResponse> walletCharge(@Body WalletChargeRequest walletChargeRequest);

    @POST("/api/v3/payment/prepare/iab/bazaar")
    r_2<BazaarPrepareResponse> iabPrepare(@Body BazaarPrepareIABPayRequest bazaarPrepareIABPayRequest);

    @POST("/api/v3/wallet/deposit/iab/bazaar")
    r_2<PayResponse> payByIab(@Body BazaarIABPayRequest bazaarIABPayRequest);

    /**
     * These two paths have no leading slash and spell prilaBex with a capital R, unlike the calls
     * above.
     */
    @POST("api/v3/kalaResan/pay/pan")
    r_2<PayResponse> prilaBexPayByPan(@Body PrilaBexPanPayRequest request);

    @POST("api/v3/kalaResan/pay/wallet")
    r_2<PayResponse> prilaBexPayByWallet(@Body PrilaBexWalletPayRequest request);
}
