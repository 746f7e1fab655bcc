package app.ui.base;

import android.os.Bundle;

import com.google.gson.Gson;

import ir.cyvaria.libcore.viewmodel.NodeNavigatorViewViewModel;

import javax.inject.Inject;

import app.charge.core.IconProvider;
import app.navigation.ViewNavigationHandler;
import app.payment.model.Node;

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

    /**
     * The node travels in the arguments as Gson JSON (Node is a plain Gson model), so a fragment the
     * system recreates reads it again with nodeFromArguments.
     */
    protected static Bundle nodeArguments(Node node) {
        Bundle arguments = new Bundle();
        arguments.putString("node", new Gson().toJson(node));
        return arguments;
    }

    protected final Node nodeFromArguments() {
        return new Gson().fromJson(requireArguments().getString("node"), Node.class);
    }
}
