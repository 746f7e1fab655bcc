/*
 * Adds string event fields for a node screen's title, subtitle and footer on top of the navigation
 * events and network-error handling inherited from NodeNavigatorViewViewModel; the getters are
 * final, so every caller gets the same instances.
 */
package ir.cyvaria.libcore.viewmodel;

public abstract class BaseNodesViewViewModel extends NodeNavigatorViewViewModel {

    private final SingleLiveEvent<String> nodeTitle = new SingleLiveEvent<>();

    private final SingleLiveEvent<String> nodeSubtitle = new SingleLiveEvent<>();

    private final SingleLiveEvent<String> nodeFooter = new SingleLiveEvent<>();

    public final SingleLiveEvent<String> getNodeSubtitle() {
        return this.nodeSubtitle;
    }

    public final SingleLiveEvent<String> getNodeTitle() {
        return this.nodeTitle;
    }

    public final SingleLiveEvent<String> getNodeFooter() {
        return this.nodeFooter;
    }
}
