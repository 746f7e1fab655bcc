/*
 * The contract for subscribing an activity to a NodeNavigatorViewViewModel's navigation events and
 * routing them through a NavigationManager.
 */
package app.navigation;

import app.ui.base.BaseActivity;
import ir.cyvaria.libcore.viewmodel.NodeNavigatorViewViewModel;

public interface ViewNavigationHandler {
    void bind(BaseActivity act,
              NavigationManager navigationManager,
              NodeNavigatorViewViewModel viewModel);
}
