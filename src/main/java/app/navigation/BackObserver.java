/*
 * Calls NavigationManager.goBack whenever the observed Node event fires. It never reads the Node,
 * so any emission triggers it, including null.
 */
package app.navigation;

import androidx.lifecycle.Observer;

import app.payment.model.Node;

final class BackObserver<T> implements Observer<Node> {
    final NavigationManager navigationManager;

    BackObserver(NavigationManager navigationManager) {
        this.navigationManager = navigationManager;
    }

    @Override
    public final void onChanged(Node it) {
        navigationManager.goBack();
    }
}
