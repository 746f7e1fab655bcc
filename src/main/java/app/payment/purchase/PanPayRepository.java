package app.payment.purchase;

import app.payment.model.DetailResponse;
import app.payment.model.PayResponse;
import app.payment.request.PanPayRequest;
import app.base.result.BaseViewModel;

import io.reactivex.Observable;

public abstract class PanPayRepository
extends BaseViewModel {
    /**
     * Both take the detail, so a successful payment can update the stored purchase records.
     */
    public abstract Observable<PayResponse> payByPan(PanPayRequest payRequest, DetailResponse detailResponse);

    public abstract Observable<PayResponse> payByException(PanPayRequest payRequest, DetailResponse detailResponse);
}
