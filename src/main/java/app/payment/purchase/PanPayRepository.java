package app.payment.purchase;

import app.payment.model.DetailResponse;
import app.payment.model.PayResponse;
import app.payment.request.PanPayRequest;
import app.base.result.BaseRepository;

import io.reactivex.Observable;

public abstract class PanPayRepository
extends BaseRepository {
    /**
     * Both take the detail, so a successful payment can update the stored purchase records.
     */
    public abstract Observable<PayResponse> payByPan(PanPayRequest payRequest, DetailResponse detailResponse);

    public abstract Observable<PayResponse> payByException(PanPayRequest payRequest, DetailResponse detailResponse);
}
