package ir.cyvaria.libcore.db.node;

import app.charge.core.SettingManager;
import app.payment.model.NodeResponse;
import ir.cyvaria.libcore.db.dao.DetailsDao;
import ir.cyvaria.libcore.db.dao.ItemDao;
import ir.cyvaria.libcore.db.predefined.PreDefinedService;

import o.c.Observable;
import o.c.d0.b.AndroidSchedulers;
import o.c.n0.Schedulers;

import q.c0.d.Intrinsics;

public final class DefaultNodeService extends BaseNodeService {
    public DefaultNodeService(ItemDao nodeDao, DetailsDao detailDao,
                              SettingManager settingManager, PreDefinedService preDefinedService) {
        super(nodeDao, detailDao, settingManager, preDefinedService);
        Intrinsics.e(nodeDao, "nodeDao");
        Intrinsics.e(detailDao, "detailDao");
        Intrinsics.e(settingManager, "settingManager");
        Intrinsics.e(preDefinedService, "preDefinedService");
    }

    @Override
    public Observable<NodeResponse> getNodes(long parentId) {
        // The DAO read in super.getNodes happens inside subscribe, so it runs on the scheduler
        // given to subscribeOn. Results are delivered on the Android main thread.
        Observable single = super.getNodes(parentId).subscribeOn(Schedulers.b()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.d(single, "super.getNodes(parentId)\u2026dSchedulers.mainThread())");
        return single;
    }
}
