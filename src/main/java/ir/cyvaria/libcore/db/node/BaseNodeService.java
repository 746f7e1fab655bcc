/*
 * Stores and reads a tree of nodes and the detail record of each node through NodeDao and
 * DetailsDao, and keeps the main response in SettingManager. saveMainResponse first deletes with
 * id -1, then writes the response's nodes, then stores the response itself. getNodes and
 * getNodeById wrap DAO reads in Observables that query only when subscribed. getDetail joins a
 * node's stored detail with the PreDefinedService entry for the node's category and copies that
 * entry's number and amount into the detail's sub-models. saveDetail replaces whatever detail was
 * stored under the same product and node pair.
 */
package ir.cyvaria.libcore.db.node;

import app.charge.core.SettingManager;
import app.payment.model.AmountSubModel;
import app.payment.model.DetailResponse;
import app.payment.model.MainResponse;
import app.payment.model.Node;
import app.payment.model.NodeResponse;
import app.payment.model.PhoneNumberSubModel;
import ir.cyvaria.libcore.db.dao.DetailsDao;
import ir.cyvaria.libcore.db.dao.NodeDao;
import ir.cyvaria.libcore.db.entity.NodeDetailEntity;
import ir.cyvaria.libcore.db.entity.PreDefinedEntity;
import ir.cyvaria.libcore.db.importer.EntityMapper;
import ir.cyvaria.libcore.db.predefined.PreDefinedService;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public class BaseNodeService implements NodeService {

    private final NodeDao nodeDao;
    private final DetailsDao detailDao;
    private final SettingManager settingManager;
    private final PreDefinedService preDefinedService;

    public BaseNodeService(NodeDao nodeDao, DetailsDao detailDao,
                           SettingManager settingManager, PreDefinedService preDefinedService) {
        Intrinsics.checkNotNullParameter(nodeDao, "nodeDao");
        Intrinsics.checkNotNullParameter(detailDao, "detailDao");
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(preDefinedService, "preDefinedService");
        this.nodeDao = nodeDao;
        this.detailDao = detailDao;
        this.settingManager = settingManager;
        this.preDefinedService = preDefinedService;
    }

    @Override
    public void saveMainResponse(MainResponse mainResponse) {
        Intrinsics.checkNotNullParameter(mainResponse, "mainResponse");
        // The -1 delete runs before the new nodes are inserted. Settings are written last, so if
        // saveNodes throws, the previously stored main response stays in settings.
        this.deleteByParentId(-1L);

        NodeResponse nodeResponse = new NodeResponse(mainResponse.getNodes());
        this.saveNodes(nodeResponse);
        this.settingManager.setMainResponse(mainResponse);
    }

    @Override
    public void deleteByParentId(long parentId) {
        // The value goes unchanged to nodeDao.deleteById, so which rows are removed is decided by
        // that DAO method, not by this one.
        this.nodeDao.deleteById(parentId);
    }

    @Override
    public MainResponse getMainResponse() {
        return this.settingManager.getMainResponse();
    }

    @Override
    public Observable<Node> getNodeById(final long id) {
        // The DAO lookup sits inside subscribe, so nothing reads the database until subscription
        // and each new subscription queries again. The stream emits one mapped node and then
        // completes.
        Observable observable = Observable.create(new ObservableOnSubscribe<Node>() {
            @Override
            public final void subscribe(ObservableEmitter<Node> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Node node = EntityMapper.mapNodeEntityToDto(nodeDao.findById(id));
                it.onNext(node);
                it.onComplete();
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.create {\n    \u2026it.onComplete()\n        }");
        return observable;
    }

    @Override
    public void saveNodes(NodeResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Every node in the response is converted to an entity and passed to the DAO in a single
        // insertAll call.
        this.nodeDao.insertAll(EntityMapper.convertToNodeEntities(response));
    }

    @Override
    public DetailResponse getDetail(Node node) {
        Intrinsics.checkNotNullParameter(node, "node");
        // The entry is fetched first. getEntry never returns null, so entry can be dereferenced
        // below even when no row exists for the category.
        PreDefinedEntity entry = this.preDefinedService.getEntry(node.getCatId());
        NodeDetailEntity detailEntity = this.detailDao
                .findByProductAndNode(node.getProductId() == null ? 0L : node.getProductId(), node.getId());
        DetailResponse detailResponse = null;
        if (detailEntity != null) {
            detailResponse = EntityMapper.convertEntityToResponse(detailEntity);
        }

        if (detailResponse != null) {
            PhoneNumberSubModel phoneNumberSubModel = detailResponse.getPhoneNumberSubModel();
            if (phoneNumberSubModel != null) {
                // The category entry's number overwrites whatever predefined number the stored
                // detail held. A null sub-model is left null and gets nothing.
                phoneNumberSubModel.setPreDefinedNumber(entry.getNumber());
            }
        }

        if (detailResponse != null) {
            AmountSubModel amountSubModel = detailResponse.getAmountSubModel();
            if (amountSubModel != null) {
                // The amount follows the same rule as the number: it comes from the category
                // entry, and a null amount sub-model is skipped.
                amountSubModel.setPreDefinedAmount(entry.getAmount());
            }
        }

        if (detailResponse == null) {
            // When no stored detail matches, a zero-valued DetailResponse is returned instead of
            // null, so callers always receive an object.
            detailResponse = new DetailResponse(0L, 0L, 0L, null, null, null, null, null, 0L, 511, null);
        }

        return detailResponse;
    }

    @Override
    public void saveDetail(DetailResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Deleting before inserting means this method leaves one detail for the product and node
        // pair. The new row is passed as a one-element list.
        this.detailDao.deleteByProductAndNode(response.getProductId(), response.getNodeId());
        this.detailDao.insertAll(CollectionsKt.listOf(EntityMapper.convertResponseToEntity(response)));
    }

    @Override
    public Observable<NodeResponse> getNodes(final long parentId) {
        Observable observable = Observable.create(new ObservableOnSubscribe<NodeResponse>() {
            @Override
            public final void subscribe(ObservableEmitter<NodeResponse> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Rows are selected through findAllByCategory with the parent id as its argument.
                // They are mapped inside subscribe, so the query runs once per subscription.
                List nodeEntities = BaseNodeService.this.nodeDao.findAllByCategory(parentId);
                NodeResponse nodesResponse = new NodeResponse(EntityMapper.mapNodeEntitiesToDto(nodeEntities));
                it.onNext(nodesResponse);
                it.onComplete();
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.create {\n    \u2026it.onComplete()\n        }");
        return observable;
    }

    /**
     * Static accessor that returns the private nodeDao of the given service.
     */
    public static final NodeDao getNodeDao(BaseNodeService service) {
        return service.nodeDao;
    }
}
