/*
 * Adds two SingleLiveEvent streams to the base nodes view model: the nodes to show and a bare
 * signal fired after each list update. NodesViewModelImpl fills both and NodesFragment observes
 * them.
 */
package ir.cyvaria.libcharge.feature.nodes;

import app.payment.model.Node;
import ir.cyvaria.libcore.viewmodel.BaseNodesViewViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import java.util.List;

public abstract class NodesViewModel extends BaseNodesViewViewModel {

    private final SingleLiveEvent<Object> refreshSignal = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object> getRefreshSignal() {
        return refreshSignal;
    }

    private final SingleLiveEvent<List<Node>> nodes = new SingleLiveEvent<>();
    public final SingleLiveEvent<List<Node>> getNodes() {
        return nodes;
    }
}
