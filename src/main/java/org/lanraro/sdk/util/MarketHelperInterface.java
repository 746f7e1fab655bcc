/*
 * Contract for opening an app's page in three external apps and checking whether one of them is
 * installed.
 */
package org.lanraro.sdk.util;

public interface MarketHelperInterface {
    void openBazaar(String packageName);

    boolean isBazaarInstalled();

    void openIranApps(String packageName);

    void openMayket(String packageName);
}
