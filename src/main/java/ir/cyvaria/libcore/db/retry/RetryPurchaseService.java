/*
 * Contract for saving purchase details for retry and for reading, listing and deleting them; only
 * the full list comes back as an Observable.
 */
package ir.cyvaria.libcore.db.retry;

import app.payment.model.DetailResponse;
import ir.cyvaria.libcore.db.entity.RetryPurchaseEntity;

import java.util.List;

import io.reactivex.Observable;

public interface RetryPurchaseService {
    void deleteAll();

    void deleteById(long id);

    Observable<List<RetryPurchaseEntity>> getAll();

    void saveDetail(DetailResponse detailResponse);

    RetryPurchaseEntity getById(long retryPurchaseId);
}
