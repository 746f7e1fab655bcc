/*
 * Gives retry purchase lists a threading setup: getAll's result is emitted via an I/O thread and
 * observed on the Android main thread, while every other call keeps the behaviour of
 * BaseRetryPurchaseService.
 */
package ir.cyvaria.libcore.db.retry;

import app.charge.core.TextNormalizer;
import ir.cyvaria.libcore.db.dao.RetryPurchaseDao;
import ir.cyvaria.libcore.db.entity.RetryPurchaseEntity;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultRetryPurchaseService extends BaseRetryPurchaseService {
    public DefaultRetryPurchaseService(TextNormalizer securityHelper,
                                       RetryPurchaseDao retryPurchaseDao) {
        super(securityHelper, retryPurchaseDao);
        Intrinsics.checkNotNullParameter(securityHelper, "securityHelper");
        Intrinsics.checkNotNullParameter(retryPurchaseDao, "retryPurchaseDao");
    }

    @Override
    public Observable<List<RetryPurchaseEntity>> getAll() {
        // super.getAll() has already run convertAll on the calling thread before subscribeOn
        // applies. Only the emission of the ready list moves to the I/O scheduler.
        Observable observable = super.getAll().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return observable;
    }
}
