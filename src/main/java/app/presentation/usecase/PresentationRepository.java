package app.presentation.usecase;

import java.util.List;

import io.reactivex.Observable;

import app.base.result.BaseRepository;
import app.fcm.model.FcmMessage;
import app.payment.model.DetailResponse;
import app.payment.model.MainResponse;
import app.payment.model.Node;
import app.payment.model.NodeResponse;

/**
 * In PresentationRepositoryImpl, fetchDetail and both fetchNodes emit a stored copy and then a
 * network copy. Subscribers should expect more than one item.
 */
public abstract class PresentationRepository extends BaseRepository {

	public abstract Observable<DetailResponse> fetchDetail(Node node);
	public abstract Observable<DetailResponse> fetchLocalDetail(Node node);
	public abstract Observable<MainResponse> fetchNodes();
	public abstract Observable<MainResponse> fetchMainResponse();
	public abstract Observable<NodeResponse> fetchNodes(long parentId);
	public abstract Observable<Node> fetchNodesForFcm(List<Node> nodeList, FcmMessage fcmMessage);
}
