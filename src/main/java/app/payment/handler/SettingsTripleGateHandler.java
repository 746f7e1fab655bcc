/*
 * Gates an order on the app configuration before forwarding it. pay reads the config from
 * SettingManager. The order reaches the next handler only if the config exists, the wallet is
 * active, wallet charging is enabled, and Bazaar IAB is enabled. When any lookup is null or any
 * flag is false, pay returns without forwarding and without calling endPay.
 */
package app.payment.handler;

import app.charge.core.SettingManager;
import app.order.model.Order;
import app.payment.model.ConfigResponse;
import app.payment.model.WalletConfigResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsTripleGateHandler implements PayHandler {

    private final SettingManager settingManager;
    private PayHandler payHandler;

    public SettingsTripleGateHandler(SettingManager settingManager) {

        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        this.settingManager = settingManager;
    }

    public void setNextHandler(PayHandler payHandler) {
        Intrinsics.checkNotNullParameter(payHandler, "payHandler");
        this.payHandler = payHandler;
    }

    @Override
    public void pay(Order order, Function0<Unit> endPay) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(endPay, "endPay");
        // The config is read on each pay call, and each of the three checks re-reads the wallet
        // setting from it.
        ConfigResponse configResponse = this.settingManager.getConfig();
        if (configResponse != null) {
            WalletConfigResponse walletSetting = configResponse.getWalletSetting();
            if (walletSetting != null && walletSetting.isWalletIsActive()) {
                walletSetting = configResponse.getWalletSetting();
                if (walletSetting != null && walletSetting.isChargeWallet()) {
                    walletSetting = configResponse.getWalletSetting();
                    // If the wallet is active and charging is on but IAB is off, the order is not
                    // forwarded and endPay is not called.
                    if (walletSetting != null && walletSetting.isBazaarIABEnabled()) {
                        // This throws if setNextHandler was never called, but only once all three
                        // flags pass.
                        PayHandler handler = payHandler;
                        if (handler == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("payHandler");
                            throw null;
                        }
                        handler.pay(order, endPay);
                    }
                }
            }
        }
    }

}
