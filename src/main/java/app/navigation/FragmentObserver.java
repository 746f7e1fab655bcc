/*
 * For each non-null Bill emitted, shows the fragment that NavigationManager.getFragmentFor builds
 * and passes false for both showFragment flags. Null emissions are skipped.
 */
package app.navigation;

import androidx.lifecycle.Observer;

import app.bill.model.Bill;
import app.ui.base.BaseActivity;

final class FragmentObserver<T> implements Observer<Bill> {
    final BaseActivity act;
    final NavigationManager navigationManager;

    FragmentObserver(BaseActivity act, NavigationManager navigationManager) {
        this.act = act;
        this.navigationManager = navigationManager;
    }

    @Override
    public final void onChanged(Bill it) {
        if (it != null) {
            act.showFragment(
                    navigationManager.getFragmentFor(it), false, false);
        }
    }
}
