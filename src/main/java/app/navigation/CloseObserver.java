/*
 * Calls NavigationManager.finish whenever the observed BackBehavior event fires. It never inspects
 * the emitted value, so a null emission also triggers it.
 */
package app.navigation;

import androidx.lifecycle.Observer;

import ir.cyvaria.libcore.viewmodel.BackBehavior;

final class CloseObserver<T> implements Observer<BackBehavior> {
    final NavigationManager navigationManager;

    CloseObserver(NavigationManager navigationManager) {
        this.navigationManager = navigationManager;
    }

    @Override
    public final void onChanged(BackBehavior it) {
        navigationManager.finish();
    }
}
