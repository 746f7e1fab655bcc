package ir.cyvaria.libcharge.feature.products;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.payment.model.Node;
import app.payment.model.NodeResponse;
import app.presentation.usecase.PresentationRepository;
import io.reactivex.disposables.Disposable;
import ir.cyvaria.libcharge.feature.nodes.NodeComparator;
import ir.cyvaria.libcore.viewmodel.BaseNodesViewViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads a node's children and groups the visible ones into tabs, one (group name, products) pair
 * per group, in group order.
 */
public final class ProductListCategorizedViewModelImpl extends BaseNodesViewViewModel {

    /**
     * The requested class is not checked, so callers must ask for ProductListCategorizedViewModelImpl.
     */
    public static final class Factory implements ViewModelProvider.Factory {
        private final SettingManager settingManager;
        private final ErrorMessageHelper errorMessageHelper;
        private final PresentationRepository presentationRepository;

        public Factory(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, PresentationRepository presentationRepository) {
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
            return (T) new ProductListCategorizedViewModelImpl(settingManager, errorMessageHelper, presentationRepository);
        }
    }

    private final SettingManager settingManager;
    private final ErrorMessageHelper errorMessageHelper;
    private final PresentationRepository presentationRepository;
    private final SingleLiveEvent<String> titleColor = new SingleLiveEvent<>();
    private final SingleLiveEvent<List<Pair<String, List<Node>>>> tabs = new SingleLiveEvent<>();
    private final SingleLiveEvent<Object> coordinatorVisible = new SingleLiveEvent<>();
    /**
     * Last node passed to loadNode, so initialize() can load it again.
     */
    private Node currentNode;

    public ProductListCategorizedViewModelImpl(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, PresentationRepository presentationRepository) {
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.presentationRepository = presentationRepository;
    }

    public final SingleLiveEvent<String> getTitleColor() {
        return titleColor;
    }

    public final SingleLiveEvent<List<Pair<String, List<Node>>>> getTabs() {
        return tabs;
    }

    public final SingleLiveEvent<Object> getCoordinatorVisible() {
        return coordinatorVisible;
    }

    public final void loadNode(Node node) {
        Intrinsics.checkNotNullParameter(node, "node");
        currentNode = node;
        getNodeTitle().setValue(node.getPageTitle());
        if (node.getPageTitleTextColor() != null && node.getPageTitleTextColor().startsWith("#")) {
            titleColor.setValue(node.getPageTitleTextColor());
        }
        Disposable subscription = presentationRepository.fetchNodes(node.getId())
                .subscribe(this::onNodes, this::handleNetworkError);
        addDisposable(subscription);
    }

    private void onNodes(NodeResponse response) {
        hideProgress();
        List<Node> visible = new ArrayList<>();
        for (Node node : response.getNodes()) {
            if (node.isVisible()) visible.add(node);
        }
        // Groups keep the order of their group order, then of first appearance.
        List<Node> ordered = CollectionsKt.sortedWith(visible, (a, b) -> Integer.compare(
                a.getGroupOrder() == null ? 0 : a.getGroupOrder(), b.getGroupOrder() == null ? 0 : b.getGroupOrder()));
        Map<String, List<Node>> groups = new LinkedHashMap<>();
        for (Node node : ordered) {
            String name = node.getGroupName() == null ? "" : node.getGroupName();
            List<Node> group = groups.get(name);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(name, group);
            }
            group.add(node);
        }
        List<Pair<String, List<Node>>> result = new ArrayList<>();
        for (Map.Entry<String, List<Node>> entry : groups.entrySet()) {
            result.add(new Pair<>(entry.getKey(), CollectionsKt.sortedWith(entry.getValue(), new NodeComparator())));
        }
        tabs.setValue(result);
        coordinatorVisible.setValue(new Object());
    }

    @Override
    public void initialize() {
        if (currentNode != null) {
            loadNode(currentNode);
        }
    }

    @Override
    public ErrorMessageHelper getSettings() {
        return errorMessageHelper;
    }

    @Override
    public SettingManager getSession() {
        return settingManager;
    }
}
