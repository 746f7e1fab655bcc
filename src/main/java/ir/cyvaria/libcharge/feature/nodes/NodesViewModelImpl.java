/*
 * Loads the children of one node and publishes them for NodesFragment. bindNode remembers the
 * node, posts its title and two color strings, then subscribes to the repository fetch. Success
 * goes through onDone, which keeps the visible nodes, sorts them by display order, and emits the
 * list and a refresh signal. Failure goes to handleNetworkError. Subscriptions are registered with
 * addDisposable so the base class can release them, and initialize re-runs bindNode with the
 * remembered node.
 */
package ir.cyvaria.libcharge.feature.nodes;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.disposables.Disposable;

import app.payment.model.Node;
import app.payment.model.NodeResponse;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.presentation.usecase.PresentationRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;

public final class NodesViewModelImpl extends NodesViewModel {
    /**
     * modelClass is only null-checked, and every call returns a new NodesViewModelImpl built with
     * the same three dependencies.
     */
    public static final class NodesViewModelFactory implements ViewModelProvider.Factory {
        private final ErrorMessageHelper errorMessageHelper;
        private final PresentationRepository presentationRepository;
        private final SettingManager settingManager;

        public NodesViewModelFactory(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, PresentationRepository presentationRepository) {
            Intrinsics.checkNotNullParameter(settingManager, "settingManager");
            Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
            Intrinsics.checkNotNullParameter(presentationRepository, "presentationRepository");
            this.settingManager = settingManager;
            this.errorMessageHelper = errorMessageHelper;
            this.presentationRepository = presentationRepository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (T) new NodesViewModelImpl(settingManager, errorMessageHelper, presentationRepository);
        }
    }

    private final ErrorMessageHelper errorMessageHelper;
    /**
     * The last node passed to bindNode; it stays null until the first bind, and while it is null
     * initialize does nothing.
     */
    private Node currentNode;
    private final PresentationRepository presentationRepository;
    private final SettingManager settingManager;

    public NodesViewModelImpl(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, PresentationRepository presentationRepository) {
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(presentationRepository, "presentationRepository");
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.presentationRepository = presentationRepository;
    }

    public void bindNode(Node node) {
        Intrinsics.checkNotNullParameter(node, "node");
        currentNode = node;
        getNodeTitle().setValue(node.getPageTitle());
        getNodeSubtitle().setValue(node.getPageTitleBarColor());
        getNodeFooter().setValue(node.getPageTitleTextColor());
        hideProgress();
        // Fetches the children of this node's id; both callbacks are wrapped as Rx consumers, and
        // the resulting subscription is handed to addDisposable.
        Observable responseSingle = presentationRepository.fetchNodes(node.getId());
        NodesResponseHandler responseHandler = new NodesResponseHandler(this);
        FunctionConsumer responseConsumer = new FunctionConsumer(responseHandler);
        ErrorHandler errorHandler = new ErrorHandler(this);
        Disposable subscription = responseSingle.subscribe(
                responseConsumer, new FunctionConsumer(errorHandler)
        );
        Intrinsics.checkNotNullExpressionValue(subscription, "presentationRepository.g…HandleError\n            )");
        addDisposable(subscription);
    }

    /**
     * A bound reference to onDone: invoke casts the emitted item to NodeResponse, forwards it, and
     * returns Unit to satisfy the Kotlin function contract.
     */
    private final class NodesResponseHandler extends FunctionReferenceImpl implements Function1 {
        NodesResponseHandler(NodesViewModelImpl impl) {
            super(1, impl, NodesViewModelImpl.class, "onDone",
                    "onDone(Lir/cyvaria/libcore/dto/response/NodeResponse;)V", 0);
        }

        public final void onResponse(NodeResponse response) {
            Intrinsics.checkNotNullParameter(response, "p1");
            ((NodesViewModelImpl) receiver).onDone(response);
        }

        @Override
        public Object invoke(Object o1) {
            onResponse((NodeResponse) o1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Routes a failed fetch to handleNetworkError.
     */
    private final class ErrorHandler extends FunctionReferenceImpl implements Function1 {
        ErrorHandler(NodesViewModelImpl impl) {
            super(1, impl, NodesViewModelImpl.class, "presentationHandleError",
                    "presentationHandleError(Ljava/lang/Throwable;)V", 0);
        }

        public final void onError(Throwable p1) {
            Intrinsics.checkNotNullParameter(p1, "p1");
            ((NodesViewModelImpl) receiver).handleNetworkError(p1);
        }

        @Override
        public Object invoke(Object o1) {
            onError((Throwable) o1);
            return Unit.INSTANCE;
        }
    }

    public void onDone(NodeResponse nodeResponse) {
        Intrinsics.checkNotNullParameter(nodeResponse, "nodeResponse");
        // refresh() runs before the new list is built and posted.
        refresh();
        // Keep only visible nodes, ordered for display
        Iterable allNodes = nodeResponse.getNodes();
        // An empty or all-hidden response still yields an empty list, never null, so the fragment
        // clears its adapter.
        Collection visibleNodes = new ArrayList();
        for (Object element : allNodes) {
            if (((Node) element).isVisible()) {
                visibleNodes.add(element);
            }
        }
        // sortedWith returns a new, stably sorted list, so nodes with equal display order keep
        // their response order; visible orders 3, 1, 3 come out as 1, 3, 3, with the two 3s in
        // their original sequence.
        List nodes = CollectionsKt.sortedWith(visibleNodes, new NodeComparator());
        getNodes().setValue(nodes);
        // A new Object each time, so observers get a fresh value even though it carries no data;
        // the fragment recenters its refresh layout on it.
        getRefreshSignal().setValue(new Object());
    }

    @Override
    public void initialize() {
        // Rebinding repeats the header updates and issues a new fetch for the same node.
        if (currentNode != null) {
            Node node = currentNode;
            Intrinsics.checkNotNull(node);
            bindNode(node);
        }
    }

    @Override
    public ErrorMessageHelper getSettings() {
        // getSettings returns the ErrorMessageHelper, and getSession returns the SettingManager.
        return errorMessageHelper;
    }

    @Override
    public SettingManager getSession() {
        return settingManager;
    }
}
