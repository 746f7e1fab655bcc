/*
 * Subscribes the activity to each navigation LiveData of the view model and turns every emission
 * into a screen change. Most Node events share one observer, which asks NavigationManager for the
 * desired fragment. Other events get this package's dedicated observers for closing, going back,
 * going home, bills and detail pairs. URL events go through handleUrl, which shows an in-app route
 * fragment or hands the link to an external activity, depending on the node's browser type. bind
 * stores the activity and manager in fields because handleUrl and navigateToRoute read them later,
 * so bind must run before any URL event arrives.
 */
package app.navigation;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import app.payment.model.Node;
import app.ui.base.BaseActivity;

import ir.cyvaria.libcore.viewmodel.NodeNavigatorViewViewModel;

import kotlin.Pair;

public final class ViewNavigationHandlerImpl implements ViewNavigationHandler {
    public NavigationManager navigationManager;
    public BaseActivity act;

    @Override
    public void bind(BaseActivity act, NavigationManager navigationManager, NodeNavigatorViewViewModel viewModel) {
        this.act = act;
        this.navigationManager = navigationManager;

        // One lambda serves all the plain Node events, so each emission takes the same null check
        // and nav-view branch in showDesiredFragment.
        Observer<Node> observer = node -> showDesiredFragment(act, navigationManager, node);

        //Normal flow
        viewModel.getNodeListEvent().observe(act, observer);
        viewModel.getProductListSimpleEvent().observe(act, observer);
        viewModel.getProductListCategorizedEvent().observe(act, observer);
        viewModel.getWalletEvent().observe(act, observer);
        viewModel.getPrimaryAction().observe(act, new CloseObserver<>(navigationManager));
        viewModel.getOfflineSupportEvent().observe(act, observer);
        viewModel.getPurchaseEvent().observe(act, observer);
        viewModel.getPurchaseHistoryEvent().observe(act, observer);
        viewModel.getCardManagerEvent().observe(act, observer);
        viewModel.getInvitationEvent().observe(act, observer);
        viewModel.getAboutUsEvent().observe(act, observer);
        viewModel.getSettingsEvent().observe(act, observer);
        viewModel.getBillEvent().observe(act, observer);
        viewModel.getPrilabexEvent().observe(act, observer);
        viewModel.getProfileEvent().observe(act, observer);
        viewModel.getCardToCardEvent().observe(act, observer);
        viewModel.getInsuranceEvent().observe(act, observer);

        viewModel.getNavigationData().observe(act, new FragmentObserver<>(act, navigationManager));
        viewModel.getSendMoneyEvent().observe(act, observer);
        viewModel.getCafeBazaarEvent().observe(act, new BackObserver<>(navigationManager));
        viewModel.getExitAppEvent().observe(act, new HomeObserver<>(navigationManager, act));

        viewModel.getNodeEventWithTarget().observe(act, new FragmentResultObserver<>(act, navigationManager));

        //Dynamic flow
        viewModel.getDynamicUrlEvent().observe(act, new Observer() {
            @Override
            public void onChanged(Object o) {
                // An unchecked cast to a (Node, String) pair; the typed overload takes the node
                // from the first slot and the URL from the second.
                onChanged((Pair<Node, String>) o);
            }

            public final void onChanged(Pair<Node, String> pair) {
                String url = pair.getSecond();
                // Emissions with a null URL are dropped before handleUrl.
                if (url != null) {
                    handleUrl(pair.getFirst(), url);
                }
            }
        });

        viewModel.getStaticUrlEvent().observe(act, new Observer<Node>() {
            @Override
            public final void onChanged(Node node) {
                // The URL is read from the node's action data, so the node and its action data
                // must be non-null here.
                handleUrl(node, node.getActionData().getUrl());
            }
        });

        viewModel.getProfileEvent().observe(act, observer);
    }

    private void showRouteFragment(BaseActivity act, NavigationManager navigationManager, Node data, String url) {
        if (data != null) {
            act.showFragment(navigationManager.getFragmentForUrl(data, url), false, false);
        }
    }

    private void showDesiredFragment(BaseActivity act, NavigationManager navigationManager, Node data) {
        if (data != null) {
            if (data.getFromNavView()) {
                // Mask 2 makes the helper pass a null detail. The two branches differ only in the
                // third showFragment flag, which is true for nodes opened from the nav view.
                act.showFragment(NavigationManager.NavigationManagerDefaults.getDesiredFragment(navigationManager, data, null, 2, null),
                        false, true);
            } else {
                act.showFragment(NavigationManager.NavigationManagerDefaults.getDesiredFragment(navigationManager, data, null, 2, null),
                        false, false);
            }
        }
    }

    private void navigateToRoute(Node data, String url) {
        showRouteFragment(act, navigationManager, data, url);
    }

    private void handleUrl(Node data, String url) {
        // The browser type is parsed as an integer: 0 stays in the app, any other number opens an
        // external viewer, and a non-numeric value throws NumberFormatException.
        if (Integer.parseInt(data.getActionData().getBrowserType()) == 0) {
            // Internal navigation is flagged on the activity before the route fragment is shown.
            act.setInternalNavigation(true);

            navigateToRoute(data, url);
        } else {
            Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // resolveActivity returns null when no installed app handles the URL, and the link is
            // then ignored instead of reaching startActivity.
            if (i.resolveActivity(act.getPackageManager()) != null) {
                act.startActivity(i);
            }
        }
    }

}
