/*
 * Adds threading to BaseNodeService for node lists only; every other call keeps the base behaviour
 * and runs on the caller's thread.
 */
package ir.cyvaria.libcore.db.node;

import app.charge.core.SettingManager;
import app.payment.model.NodeResponse;
import ir.cyvaria.libcore.db.dao.DetailsDao;
import ir.cyvaria.libcore.db.dao.NodeDao;
import ir.cyvaria.libcore.db.predefined.PreDefinedService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultNodeService extends BaseNodeService {
    public DefaultNodeService(NodeDao nodeDao, DetailsDao detailDao,
                              SettingManager settingManager, PreDefinedService preDefinedService) {
        super(nodeDao, detailDao, settingManager, preDefinedService);
        Intrinsics.checkNotNullParameter(nodeDao, "nodeDao");
        Intrinsics.checkNotNullParameter(detailDao, "detailDao");
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(preDefinedService, "preDefinedService");
    }

    @Override
    public Observable<NodeResponse> getNodes(long parentId) {
        // The base Observable queries inside subscribe, so subscribeOn(io) moves the DAO read onto
        // an I/O thread. observeOn then delivers the NodeResponse on the Android main thread.
        Observable single = super.getNodes(parentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(single, "super.getNodes(parentId)\u2026dSchedulers.mainThread())");
        return single;
    }
}
