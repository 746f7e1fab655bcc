package app.payment.purchase;

import app.payment.model.PayResponse;
import app.payment.request.BillPanPayRequest;
import app.payment.request.BillWalletPayRequest;
import app.base.result.BaseRepository;

import io.reactivex.Observable;

public abstract class BillPayRepository
extends BaseRepository {
    /**
     * Pays a bill by card; offline, the answer may be a generated USSD string.
     */
    public abstract Observable<PayResponse> payBillByPan(BillPanPayRequest billPanPayRequest);

    /**
     * Pays a bill from the wallet.
     */
    public abstract Observable<PayResponse> payBillByWallet(BillWalletPayRequest billWalletPayRequest);
}
