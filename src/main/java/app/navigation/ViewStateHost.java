/*
 * A host that exposes a loading-flag event and, through DisposableHolder, its subscriptions. The
 * static release helper delegates to DisposableHelpers.disposeAll for that host.
 */
package app.navigation;

import ir.cyvaria.libcore.viewmodel.DisposableHolder;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

public interface ViewStateHost extends DisposableHolder {
    SingleLiveEvent<Boolean> getLoadingState();

    final class ViewStateHostDefaults {
        public static void release(ViewStateHost viewStateHost) {
            DisposableHolder.DisposableHelpers.disposeAll(viewStateHost);
        }
    }
}
