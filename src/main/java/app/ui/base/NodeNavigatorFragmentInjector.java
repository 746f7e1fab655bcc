/*
 * Static setters that fill a NodeNavigatorFragment's injected fields. One sets the
 * ViewNavigationHandler that initViewModel binds, and the other sets the IconProvider returned by
 * getDrawableResIdMapper. The handler must be set before initViewModel runs, because initViewModel
 * calls bind on it.
 */
package app.ui.base;

import ir.cyvaria.libcore.viewmodel.NodeNavigatorViewViewModel;

import app.charge.core.IconProvider;
import app.navigation.ViewNavigationHandler;

public final class NodeNavigatorFragmentInjector {
    public static  <T extends NodeNavigatorViewViewModel> void setViewNavigationHandler(
            NodeNavigatorFragment<T> fragment, ViewNavigationHandler handler) {
        fragment.viewNavigationHandler = handler;

    }
    public static <T extends NodeNavigatorViewViewModel> void setDrawableResIdMapper(
            NodeNavigatorFragment<T> fragment, IconProvider mapper) {
        fragment.drawableResIdMapper = mapper;
    }
}
