/*
 * Declares one purchase-preparation call that turns a product sku into an observable prepare
 * response.
 */
package app.payment.purchase;

import app.payment.model.BazaarPrepareResponse;
import app.base.result.BaseRepository;

import io.reactivex.Observable;

public abstract class NotificationService
extends BaseRepository {
    public abstract Observable<BazaarPrepareResponse> prepareIabPurchase(String sku);
}
