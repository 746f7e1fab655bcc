package app.payment.purchase;

import app.payment.model.DetailResponse;
import app.payment.model.PayResponse;
import app.payment.request.PanPayRequest;
import app.base.result.BaseViewModel;

import io.reactivex.Observable;

public abstract class OrderService
extends BaseViewModel {
    /**
     * Both take the detail, so a successful payment can update the stored purchase records.
     */
    public abstract Observable<PayResponse> payByPan2(PanPayRequest payRequest, DetailResponse detailResponse);

    public abstract Observable<PayResponse> payByWallet(PanPayRequest payRequest, DetailResponse detailResponse);
}
