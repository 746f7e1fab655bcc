package app.ui.base;

import ir.cyvaria.libcore.viewmodel.NodeNavigatorViewViewModel;

import javax.inject.Inject;

import app.charge.core.IconProvider;
import app.navigation.ViewNavigationHandler;

public abstract class NodeNavigatorFragment<T extends NodeNavigatorViewViewModel>
        extends BaseFragment<T> {

    @Inject
    public IconProvider drawableResIdMapper;

    @Override
    protected  void initViewModel(){
        // Base setup runs first. bind then needs viewNavigationHandler injected and getViewModel
        // ready.
        super.initViewModel();
        viewNavigationHandler.bind(getParentActivity(), getNavigationManager(), getViewModel());
    }

    @Inject
    public ViewNavigationHandler viewNavigationHandler;

    public final IconProvider getDrawableResIdMapper() {
        return this.drawableResIdMapper;
    }
}
