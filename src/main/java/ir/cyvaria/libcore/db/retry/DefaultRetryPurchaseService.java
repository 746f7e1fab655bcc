package ir.cyvaria.libcore.db.retry;

import app.charge.core.TextNormalizer;
import ir.cyvaria.libcore.db.dao.RecordDao;
import ir.cyvaria.libcore.db.entity.RetryPurchaseEntity;

import java.util.List;

import o.c.Observable;
import o.c.d0.b.AndroidSchedulers;
import o.c.n0.Schedulers;

import q.c0.d.Intrinsics;

public final class DefaultRetryPurchaseService extends BaseRetryPurchaseService {
    public DefaultRetryPurchaseService(TextNormalizer securityHelper,
                                       RecordDao retryPurchaseDao) {
        super(securityHelper, retryPurchaseDao);
        Intrinsics.e(securityHelper, "securityHelper");
        Intrinsics.e(retryPurchaseDao, "retryPurchaseDao");
    }

    @Override
    public Observable<List<RetryPurchaseEntity>> getAll() {
        // super.getAll() has already run convertAll on the calling thread, including all reads,
        // reversals and rewrites. subscribeOn only affects emitting the finished list, which is
        // delivered on the main thread.
        Observable observable = super.getAll().subscribeOn(Schedulers.b()).observeOn(AndroidSchedulers.mainThread());
        return observable;
    }
}
