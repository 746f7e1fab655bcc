package app.presentation.usecase;

import java.util.List;

import io.reactivex.Observable;

import app.base.result.BaseViewModel;
import app.fcm.model.FcmMessage;
import app.payment.model.DetailResponse;
import app.payment.model.MainResponse;
import app.payment.model.Node;
import app.payment.model.NodeResponse;

/**
 * In HistoryServiceImpl, getNodeDetail, getMainPage and getNodes2 emit a stored copy and then a
 * network copy. Subscribers should expect more than one item.
 */
public abstract class PresentationRepository extends BaseViewModel {

	public abstract Observable<DetailResponse> getNodeDetail(Node node);
	public abstract Observable<DetailResponse> getLocalNodeDetail(Node node);
	public abstract Observable<MainResponse> getMainPage();
	public abstract Observable<MainResponse> getRemoteMainPage();
	public abstract Observable<NodeResponse> getNodes2(long parentId);
	public abstract Observable<Node> filterNodes(List<Node> nodeList, FcmMessage fcmMessage);
}
