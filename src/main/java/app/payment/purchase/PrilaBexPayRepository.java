package app.payment.purchase;

import app.payment.model.PayResponse;
import app.payment.request.PrilaBexPanPayRequest;
import app.payment.request.PrilaBexWalletPayRequest;
import app.base.result.BaseRepository;

import io.reactivex.Observable;

public abstract class PrilaBexPayRepository
extends BaseRepository {
    /**
     * Pays a purchase by card; offline, implementations may fail with an IOException instead of
     * emitting.
     */
    public abstract Observable<PayResponse> payPrilaBexByPan(PrilaBexPanPayRequest prilaBexPanPayRequest);

    public abstract Observable<PayResponse> payPrilaBexByWallet(PrilaBexWalletPayRequest prilaBexWalletPayRequest);
}
