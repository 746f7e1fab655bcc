/*
 * Contract for storing and reading the node tree, per-node details and the cached main response;
 * node lists and single nodes come back as Observables, and everything else is synchronous.
 */
package ir.cyvaria.libcore.db.node;

import app.payment.model.DetailResponse;
import app.payment.model.MainResponse;
import app.payment.model.Node;
import app.payment.model.NodeResponse;

import io.reactivex.Observable;

public interface NodeService {
    MainResponse getMainResponse();

    void saveMainResponse(MainResponse mainResponse);

    void saveNodes(NodeResponse response);

    void deleteByParentId(long parentId);

    DetailResponse getDetail(Node node);

    void saveDetail(DetailResponse detailResponse);

    Observable<NodeResponse> getNodes(long parentId);

    Observable<Node> getNodeById(long id);
}
