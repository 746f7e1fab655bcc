/*
 * Reads wallet data: one balance, all balances, and transactions paged by pageNumber and pageSize.
 * getModels returns Observable<Object>, so its body arrives untyped and callers must inspect it.
 */
package ir.cyvaria.librepository.services.services;

import io.reactivex.Observable;

import app.payment.model.BalancesResponse;
import app.payment.model.WalletBalanceResponse;
import app.payment.model.WalletTransactionResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RemoteWalletService {

    @GET("/api/v3/wallet/balance")
    Observable<WalletBalanceResponse> getBalance();

    @GET("/api/v3/wallet/balances")
    Observable<BalancesResponse> getBalances();

    @GET("/api/v3/wallet/transaction")
    Observable<WalletTransactionResponse> getWalletTransactions(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    @GET("/api/v3/insurance/cars")
    Observable<Object> getModels();
}
