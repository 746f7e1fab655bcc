/*
 * Unpacks a (DetailResponse, Node) pair event and shows the fragment that
 * NavigationManager.getDesiredFragment picks for that node and detail. The raw Observer override
 * casts each value and forwards it to the typed overload.
 */
package app.navigation;

import androidx.lifecycle.Observer;

import app.payment.model.DetailResponse;
import app.payment.model.Node;
import app.ui.base.BaseActivity;

import kotlin.Pair;

final class FragmentResultObserver<T> implements Observer {
    final BaseActivity act;
    final NavigationManager navigationManager;

    FragmentResultObserver(BaseActivity act, NavigationManager navigationManager) {
        this.act = act;
        this.navigationManager = navigationManager;
    }

    @Override
    public void onChanged(Object o) {
        // The cast is unchecked, so a value of any other type fails with ClassCastException here,
        // before the typed overload runs.
        onChanged((Pair<DetailResponse, Node>) o);
    }

    /**
     * Null pairs are ignored. In this pair, getFirst() gives the detail and getSecond() gives the node.
     */
    public final void onChanged(Pair<DetailResponse, Node> pair) {
        if (pair != null) {
            DetailResponse detail = pair.getFirst();
            Node node = pair.getSecond();
            act.showFragment(navigationManager.getDesiredFragment(node, detail), false, false);
        }
    }
}
