/*
 * Sets each injected field of a ProductDeliveryFragment directly, with one method per field, for
 * the dependency injection component to call.
 */
package app.prilabex.pay;

import app.device.ConfigManager;
import ir.cyvaria.libkalaresan.feature.viewmodel.ProductDeliveryProductViewModelImpl;

public final class ProductDeliveryInjector {
    public static void injectConfigManager(ProductDeliveryFragment fragment, ConfigManager configManager) {
        fragment.configManager = configManager;
    }

    public static void injectFactory(ProductDeliveryFragment fragment, ProductDeliveryProductViewModelImpl.Factory factory) {
        fragment.factory = factory;
    }
}
