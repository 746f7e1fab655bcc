package app.navigation;

import androidx.lifecycle.Observer;

import app.payment.model.DetailResponse;
import app.payment.model.Node;
import app.ui.base.BaseActivity;

import q.n_2;

/**
 * This is a raw Observer because the event is a pair of detail and node.
 */
final class FragmentResultObserver<T> implements Observer {
    final BaseActivity act;
    final NavigationManager navigationManager;

    FragmentResultObserver(BaseActivity act, NavigationManager navigationManager) {
        this.act = act;
        this.navigationManager = navigationManager;
    }

    @Override
    public void onChanged(Object o) {
        onChanged((n_2<DetailResponse, Node>) o);
    }

    /**
     * Null pairs are ignored. In this pair, c() gives the detail and d() gives the node.
     */
    public final void onChanged(n_2<DetailResponse, Node> pair) {
        if (pair != null) {
            DetailResponse detail = pair.c();
            Node node = pair.d();
            BaseActivity.showFragment(act, navigationManager.getDesiredFragment(node, detail), false, false, 6, null);
        }
    }
}
