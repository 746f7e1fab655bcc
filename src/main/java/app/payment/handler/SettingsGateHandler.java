/*
 * Forwards an order only when the app configuration allows wallet charging. pay reads the config
 * from SettingManager and passes the order on only if the config exists, its wallet setting is
 * active, and wallet charging is enabled. In every other case it returns without forwarding and
 * without calling endPay.
 */
package app.payment.handler;

import app.charge.core.SettingManager;
import app.order.model.Order;
import app.payment.model.ConfigResponse;
import app.payment.model.WalletConfigResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsGateHandler implements PayHandler {

    private final SettingManager settingManager;
    private PayHandler payHandler;

    public SettingsGateHandler(SettingManager settingManager) {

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
        // getConfig is called on every pay rather than cached in this handler, so a null config
        // simply blocks the order.
        ConfigResponse configResponse = this.settingManager.getConfig();
        if (configResponse != null) {
            WalletConfigResponse walletSetting = configResponse.getWalletSetting();
            if (walletSetting != null && walletSetting.isWalletIsActive()) {
                // The wallet setting is fetched again instead of reused, and a null at either
                // lookup blocks the order.
                walletSetting = configResponse.getWalletSetting();
                if (walletSetting != null && walletSetting.isChargeWallet()) {

                    // This throws if setNextHandler was never called, but only once both wallet
                    // conditions hold.
                    PayHandler payHandler = this.payHandler;
                    if (payHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("payHandler");
                        throw null;
                    } else {
                        payHandler.pay(order, endPay);
                    }
                }
            }
        }
    }

}
