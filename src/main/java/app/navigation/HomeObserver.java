/*
 * On any Node emission, clears the navigation stack and then sends the user to the device home
 * screen with a MAIN/HOME intent. A failure to start that activity is printed and swallowed, so
 * the stack is cleared either way.
 */
package app.navigation;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.payment.model.Node;
import app.ui.base.BaseActivity;

final class HomeObserver<T> implements Observer<Node> {
    final NavigationManager navigationManager;
    final BaseActivity act;

    HomeObserver(NavigationManager navigationManager, BaseActivity act) {
        this.navigationManager = navigationManager;
        this.act = act;
    }

    @Override
    public final void onChanged(Node it) {
        navigationManager.clearStack();
        try {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            act.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
