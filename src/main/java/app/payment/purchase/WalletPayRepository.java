package app.payment.purchase;

import app.payment.model.DetailResponse;
import app.payment.model.PayResponse;
import app.payment.request.WalletPayRequest;
import app.base.result.BaseRepository;

import io.reactivex.Observable;

public abstract class WalletPayRepository
extends BaseRepository {
    /**
     * Pays a product order from the wallet; the detail is passed along with the request.
     */
    public abstract Observable<PayResponse> pay(WalletPayRequest walletPayRequest, DetailResponse detailResponse);
}
