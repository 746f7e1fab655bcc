package ir.cyvaria.libcore.db.phonerepository;

import app.charge.core.TextNormalizer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ir.cyvaria.libcore.db.dao.PhoneNumberDao;
import ir.cyvaria.libcore.db.entity.PhoneNumberEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only getPhoneNumbers is moved: it subscribes on Schedulers.io() and delivers on the main thread,
 * while deletes and adds run on the caller's thread.
 */
public final class ScheduledPhoneNumberRepository extends PhoneNumberRepositoryImpl {

    public ScheduledPhoneNumberRepository(PhoneNumberDao phoneNumberDao, TextNormalizer securityHelper) {
        super(phoneNumberDao, securityHelper);
        Intrinsics.checkNotNullParameter(phoneNumberDao, "phoneNumberDao");
        Intrinsics.checkNotNullParameter(securityHelper, "securityHelper");
    }

    @Override
    public Observable<List<PhoneNumberEntity>> getPhoneNumbers() {
        // loadPhoneNumbers is deferred until subscription, so it runs on Schedulers.io().
        Observable<List<PhoneNumberEntity>> observeOn = Observable.defer(() -> super.getPhoneNumbers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "super.getPhoneNumber()\n \u2026dSchedulers.mainThread())");
        return observeOn;
    }
}
