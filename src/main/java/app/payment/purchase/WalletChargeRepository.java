package app.payment.purchase;

import app.payment.model.PayResponse;
import app.payment.request.WalletChargeRequest;
import app.base.result.BaseRepository;

import io.reactivex.Observable;

public abstract class WalletChargeRepository
extends BaseRepository {
    /**
     * Charges the wallet by card; the wallet variant builds the charge locally without a server
     * call.
     */
    public abstract Observable<PayResponse> payWalletCharge(WalletChargeRequest walletChargeRequest);

    public abstract Observable<PayResponse> payWalletChargeByWallet(WalletChargeRequest walletChargeRequest);
}
