/*
 * Writes the factory into the fragment's field, which getFactory needs before the view model is
 * first read.
 */
package ir.cyvaria.libcharge.feature.nodes;

public final class NodesFragmentInjector {
    public static void injectFactory(NodesFragment nodesFragment, NodesViewModelImpl.NodesViewModelFactory factory) {
        nodesFragment.viewModelFactory = factory;
    }
}
