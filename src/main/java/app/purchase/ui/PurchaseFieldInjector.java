/*
 * Assigns injected helpers to the package-visible fields of any PurchaseBaseFragment, whatever its
 * view model type, each by its own static method.
 */
package app.purchase.ui;

import app.charge.core.IconProvider;
import shared.lib.core.util.KeyBoardHelper;
import app.device.ConfigManager;
import ir.cyvaria.libcharge.feature.purchase.viewModel.PurchaseViewModel;

public final class PurchaseFieldInjector {
    public static <T extends PurchaseViewModel> void injectMainDependency(PurchaseBaseFragment<T> instance, ConfigManager configManager) {
        instance.configManager = configManager;
    }

    public static <T extends PurchaseViewModel> void injectSecondary(PurchaseBaseFragment<T> instance, KeyBoardHelper keyBoardHelper) {
        instance.keyBoardHelper = keyBoardHelper;
    }

    /**
     * The IconProvider is stored in the field named resIdMapper.
     */
    public static <T extends PurchaseViewModel> void injectThird(PurchaseBaseFragment<T> instance, IconProvider iconProvider) {
        instance.resIdMapper = iconProvider;
    }
}
