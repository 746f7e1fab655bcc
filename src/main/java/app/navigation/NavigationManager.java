/*
 * Declares the navigation calls that this package's observers make, plus a static helper that
 * emulates a default argument for getDesiredFragment. BaseApplication implements this interface
 * and is handed out as the shared instance.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import app.bill.model.Bill;
import app.payment.model.DetailResponse;
import app.payment.model.Node;

/**
 * Shows the app's screens and creates the fragments to navigate to.
 */
public interface NavigationManager {
    void showProgress();

    void hideProgress();

    void showNoInternet();

    Fragment getFragmentForUrl(Node node, String url);

    void showLogin();

    void finish();

    void showMessage(String message);

    void goBack();

    Fragment getFragmentFor(Bill bill);

    void clearStack();

    Fragment getDesiredFragment(Node node, DetailResponse detail);

    final class NavigationManagerDefaults {
        /**
         * Bit 2 of mask marks the detail as defaulted, and other bits are ignored. With mask 2,
         * null is passed as the detail; with mask 0, detailResponse is forwarded unchanged.
         */
        public static Fragment getDesiredFragment(NavigationManager navigationManager,
                                                  Node dashboardResponse,
                                                  DetailResponse detailResponse,
                                                  int mask, Object o) {
            // A non-null trailing argument is rejected with UnsupportedOperationException before
            // any fragment is requested.
            if (o != null)
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target," +
                                " function: getDesiredFragment");

            return navigationManager.getDesiredFragment(dashboardResponse,
                    ((mask & 2) != 0) ? null : detailResponse);
        }
    }
}
