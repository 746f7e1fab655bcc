package app.presentation.usecase;

import ir.cyvaria.libcore.db.entity.PreDefinedEntity;
import ir.cyvaria.libcore.db.node.NodeService;
import ir.cyvaria.libcore.db.predefined.PreDefinedService;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import app.fcm.model.FcmMessage;
import app.payment.model.DetailResponse;
import app.payment.model.MainResponse;
import app.payment.model.Node;
import app.payment.model.NodeResponse;
import app.services.RemoteServiceProvider;

/**
 * Merged reads emit the stored copy and then the network copy. Each network result overwrites the
 * local store as it arrives.
 */
public final class PresentationRepositoryImpl extends PresentationRepository {

	private final RemoteServiceProvider remoteProvider;
	private final NodeService localPresentationService;
	private final PreDefinedService preDefinedService;

	public PresentationRepositoryImpl(RemoteServiceProvider remoteServiceProvider,
	NodeService localPresentationService,
	PreDefinedService preDefinedService) {
		remoteProvider = remoteServiceProvider;
		this.localPresentationService = localPresentationService;
		this.preDefinedService = preDefinedService;
	}

	private Observable<DetailResponse> getLocalDetail(final Node node) {
		return Observable.create(new ObservableOnSubscribe<DetailResponse>() {
			@Override
			public final void subscribe(
				ObservableEmitter<DetailResponse> it) {
				it.onNext(localPresentationService.getDetail(node));
				it.onComplete();
			}
		});
	}

	private Observable<MainResponse> getLocalMainPage() {

		return Observable.create(new ObservableOnSubscribe<MainResponse>() {
			@Override
			public final void subscribe(
				ObservableEmitter<MainResponse> it) {

				MainResponse mainResponse = localPresentationService.getMainResponse();
				// The stored page always carries wallet balance -10. The network copy that follows
				// carries the server's value.
				mainResponse.setWalletBalance(-10L);
				it.onNext(mainResponse);
				it.onComplete();
			}
		});
	}

	private Observable<NodeResponse> getLocalNodes(long parentId) {
		return localPresentationService.getNodes(parentId);
	}

	private Observable<DetailResponse> getNetworkDetail(final Node node) {
		return remoteProvider.getPresentationService()
			.getPageDetail((node.getProductId() != null) ? node.getProductId()
				.longValue() : 0L, (int) node.getId())
			.doOnNext(new Consumer<DetailResponse>() {
				@Override
				public final void accept(DetailResponse detailResponse) {

					// The number and amount last used for the node's category replace the server's
					// values before the detail is cached.
					PreDefinedEntity preDefinedEntity = preDefinedService.getEntry(node.getCatId());

					detailResponse.getPhoneNumberSubModel()
						.setPreDefinedNumber(preDefinedEntity.getNumber());
					detailResponse.getAmountSubModel()
						.setPreDefinedAmount(preDefinedEntity.getAmount());
					localPresentationService.saveDetail(detailResponse);
				}
			});
	}

	private Observable<MainResponse> getNetworkMainPage() {

		return remoteProvider.getPresentationService()
			.getMainPageData()
			.doOnNext(new Consumer<MainResponse>() {
				@Override
				public final void accept(MainResponse mainResponse) {

					localPresentationService.saveMainResponse(mainResponse);
				}
			});
	}

	private Observable<NodeResponse> getNetworkNodes(final long parentId) {
		return remoteProvider.getPresentationService()
			.getNodes(parentId)
			.doOnNext(new Consumer<NodeResponse>() {
				@Override
				public final void accept(NodeResponse nodeResponse) {

					// Old children are deleted before saving, so nodes dropped on the server do
					// not remain. Between the two calls the parent has no stored children.
					localPresentationService.deleteByParentId(parentId);

					localPresentationService.saveNodes(nodeResponse);
				}
			});
	}

	@Override
	public Observable<DetailResponse> fetchDetail(
		Node node) {

		// The local source emits synchronously on subscribe, so it normally arrives first. With no
		// error handling, a network failure ends the stream after the local item.
		Observable<DetailResponse> observable = Observable.merge(getLocalDetail(node), getNetworkDetail(node));

		return applySchedulers(observable);
	}

	@Override
	public Observable<DetailResponse> fetchLocalDetail(
		final Node node) {

		// Stored detail only. Unlike getLocalDetail, it is not wrapped in applySchedulers, so it
		// runs on the subscriber's thread.
		Observable<DetailResponse> observable = Observable.create(new ObservableOnSubscribe<DetailResponse>() {
			@Override
			public final void subscribe(
				ObservableEmitter<DetailResponse> it) {

				it.onNext(localPresentationService.getDetail(node));

				it.onComplete();
			}
		});

		return observable;
	}

	@Override
	public Observable<MainResponse> fetchNodes() {

		// An error from either source is replaced by one ErrorResultMapper item, and the stream
		// then completes.
		Observable<MainResponse> observable = Observable.merge(getLocalMainPage(), getNetworkMainPage())
			.onErrorReturn(ErrorResultMapper.INSTANCE);

		return applySchedulers(observable);
	}

	@Override
	public Observable<MainResponse> fetchMainResponse() {

		// Network only. The result is not cached, unlike fetchNodes().
		return applySchedulers(remoteProvider.getPresentationService()
			.getMainPageData());
	}

	@Override
	public Observable<NodeResponse> fetchNodes(long parentId) {

		Observable<NodeResponse> observable = Observable.concatArrayEager(
			getLocalNodes(parentId),
			getNetworkNodes(parentId));

		return applySchedulers(observable);
	}

	@Override
	public Observable<Node> fetchNodesForFcm(
		List<Node> nodeList,
		final FcmMessage fcmMessage) {

		Observable<Node> observable = Observable.fromIterable(nodeList)
			.filter(new NodeVisibilityFilter(fcmMessage));

		return applySchedulers(observable);
	}
}
