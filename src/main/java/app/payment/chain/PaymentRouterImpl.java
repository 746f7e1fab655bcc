/*
 * Chooses which injected payment manager handles an order and calls its processOrder with a
 * completion callback. The choice depends on ConfigManager's new-flow flag and on a PaymentConfig
 * that is parsed again from SettingManager's last message on every query. It also depends on the
 * order's payment method and, for wallet charges, on the ConfigResponse wallet setting. Each inner
 * action class is bound to one manager: when invoked, it hands that manager to the caller's
 * payManager callback and then runs endPay. Cancel and charge routes use the package's EndPay
 * wrappers, which only forward to endPay.
 */
package app.payment.chain;

import app.device.ConfigManager;
import app.charge.core.JsonConverter;
import app.charge.core.SettingManager;
import app.order.model.Order;
import app.order.model.PanWalletChargeOrder;
import app.order.model.ProductOrder;
import app.payment.model.ConfigResponse;
import app.payment.settings.model.MediaItem;
import app.payment.model.PaymentConfig;
import app.payment.model.WalletConfigResponse;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class PaymentRouterImpl implements PaymentRouter {
    /**
     * Its isNewPaymentFlow flag splits both route and routeCharge between an old path and a new
     * path.
     */
    private final ConfigManager configManager;
    /**
     * Used only by routeCancel, for ProductOrder.
     */
    private final PaymentManager exceptionUssdManager;
    /**
     * Chosen for order payment method 2.
     */
    private final PaymentManager ipgManager;
    /**
     * Used on the old flow for wallet orders or payment mode 2.
     */
    private final PaymentManager offlineUssdManager;
    /**
     * Chosen for order payment method 4.
     */
    private final PaymentManager rayanManager;
    /**
     * Parses the settings message into PaymentConfig. Every config query repeats the parse, so one
     * route call can parse several times.
     */
    private final JsonConverter serializationHelper;
    /**
     * Supplies both the raw last message behind PaymentConfig and the ConfigResponse that
     * routeWalletCharge reads.
     */
    private final SettingManager settingManager;
    /**
     * Chosen for method 1 and used as the fallback in routeMultiSource and on the old flow.
     */
    private final PaymentManager ussdManager;
    /**
     * Used only by routeCancel, for PanWalletChargeOrder.
     */
    private final PaymentManager walletExceptionManager;
    /**
     * Wallet charge manager for charge method 2.
     */
    private final PaymentManager walletIpgManager;
    /**
     * Wallet charge manager for method 1, for a missing or unknown method, and for every charge on
     * the old flow.
     */
    private final PaymentManager walletUssdManager;
    /**
     * Wallet charge manager for charge method 3.
     */
    private final PaymentManager walletWebApiManager;
    private final PaymentManager webApiManager;

    /**
     * Completion callback bound to ussdManager. As an inner class, it reads that field from the
     * enclosing router.
     */
    public final class UssdAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

        public final kotlin.jvm.functions.Function0 endPay;

        public final kotlin.jvm.functions.Function1 managerCallback;

        public UssdAction(kotlin.jvm.functions.Function1 managerCallback, kotlin.jvm.functions.Function0 endPay) {
            super(0);
            this.managerCallback = managerCallback;
            this.endPay = endPay;
        }

        @Override
        public kotlin.Unit invoke() {
            // The Function0 entry point; it returns Unit after invokeAction so Kotlin callers get
            // a value.
            invokeAction();
            return kotlin.Unit.INSTANCE;
        }

        public final void invokeAction() {
            // The manager is reported before endPay runs; if managerCallback throws, endPay is
            // skipped.
            this.managerCallback.invoke(PaymentRouterImpl.this.ussdManager);
            this.endPay.invoke();
        }
    }

    /**
     * Same shape as UssdAction, but bound to ipgManager.
     */
    public final class IpgAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

        public final kotlin.jvm.functions.Function0 endPay;

        public final kotlin.jvm.functions.Function1 managerCallback;

        public IpgAction(kotlin.jvm.functions.Function1 managerCallback, kotlin.jvm.functions.Function0 endPay) {
            super(0);
            this.managerCallback = managerCallback;
            this.endPay = endPay;
        }

        @Override
        public kotlin.Unit invoke() {
            invokeAction();
            return kotlin.Unit.INSTANCE;
        }

        public final void invokeAction() {
            this.managerCallback.invoke(PaymentRouterImpl.this.ipgManager);
            this.endPay.invoke();
        }
    }

    /**
     * Same shape as UssdAction, but bound to webApiManager.
     */
    public final class WebApiAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

        public final kotlin.jvm.functions.Function0 endPay;

        public final kotlin.jvm.functions.Function1 managerCallback;

        public WebApiAction(kotlin.jvm.functions.Function1 managerCallback, kotlin.jvm.functions.Function0 endPay) {
            super(0);
            this.managerCallback = managerCallback;
            this.endPay = endPay;
        }

        @Override
        public kotlin.Unit invoke() {
            invokeAction();
            return kotlin.Unit.INSTANCE;
        }

        public final void invokeAction() {
            this.managerCallback.invoke(PaymentRouterImpl.this.webApiManager);
            this.endPay.invoke();
        }
    }

    /**
     * Same shape as UssdAction, but bound to rayanManager.
     */
    public final class RayanAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

        public final kotlin.jvm.functions.Function0 endPay;

        public final kotlin.jvm.functions.Function1 managerCallback;

        public RayanAction(kotlin.jvm.functions.Function1 managerCallback, kotlin.jvm.functions.Function0 endPay) {
            super(0);
            this.managerCallback = managerCallback;
            this.endPay = endPay;
        }

        @Override
        public kotlin.Unit invoke() {
            invokeAction();
            return kotlin.Unit.INSTANCE;
        }

        public final void invokeAction() {
            this.managerCallback.invoke(PaymentRouterImpl.this.rayanManager);
            this.endPay.invoke();
        }
    }

    /**
     * Same shape as UssdAction, but bound to offlineUssdManager.
     */
    public final class OfflineUssdAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

        public final kotlin.jvm.functions.Function0 endPay;

        public final kotlin.jvm.functions.Function1 managerCallback;

        public OfflineUssdAction(kotlin.jvm.functions.Function1 managerCallback, kotlin.jvm.functions.Function0 endPay) {
            super(0);
            this.managerCallback = managerCallback;
            this.endPay = endPay;
        }

        @Override
        public kotlin.Unit invoke() {
            invokeAction();
            return kotlin.Unit.INSTANCE;
        }

        public final void invokeAction() {
            this.managerCallback.invoke(PaymentRouterImpl.this.offlineUssdManager);
            this.endPay.invoke();
        }
    }

    public PaymentRouterImpl(ConfigManager configManager, JsonConverter serializationHelper, SettingManager settingManager, PaymentManager ussdManager, PaymentManager ipgManager, PaymentManager webApiManager, PaymentManager rayanManager, PaymentManager offlineUssdManager, PaymentManager exceptionUssdManager, PaymentManager walletUssdManager, PaymentManager walletIpgManager, PaymentManager walletWebApiManager, PaymentManager walletExceptionManager) {
        // Every argument is required. The labels passed to the null checks differ from the
        // parameter names, so a failure message shows the label.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configManager, "configManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serializationHelper, "serializationHelper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ussdManager, "purchaseProductByUSSDPaymentManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ipgManager, "purchaseProductByIPGGeneralPaymentManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webApiManager, "purchaseProductByWebApiPaymentManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rayanManager, "purchaseProductByRayanFanavarPaymentManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offlineUssdManager, "purchaseProductByOfflineUSSDPaymentManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exceptionUssdManager, "purchaseProductByExceptionUSSDPaymentManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(walletUssdManager, "purchaseWalletChargeByUSSDPaymentManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(walletIpgManager, "purchaseWalletChargeByIPGPaymentManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(walletWebApiManager, "purchaseProductChargeByWebApiPaymentManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(walletExceptionManager, "PurchaseWalletChargeByExceptionUSSDPaymentManager");
        this.configManager = configManager;
        this.serializationHelper = serializationHelper;
        this.settingManager = settingManager;
        this.ussdManager = ussdManager;
        this.ipgManager = ipgManager;
        this.webApiManager = webApiManager;
        this.rayanManager = rayanManager;
        this.offlineUssdManager = offlineUssdManager;
        this.exceptionUssdManager = exceptionUssdManager;
        this.walletUssdManager = walletUssdManager;
        this.walletIpgManager = walletIpgManager;
        this.walletWebApiManager = walletWebApiManager;
        this.walletExceptionManager = walletExceptionManager;
    }

    // The first selected client medium decides; throws when none is selected.
    public int getPaymentMode() {
        // Parses the config again on each call. A null client media list skips both searches and
        // yields 1.
        PaymentConfig paymentConfig = this.serializationHelper.fromJson(this.settingManager.getLastMessage(), PaymentConfig.class);
        List<MediaItem> clientPaymentMedia = paymentConfig.getClientPaymentMedia();
        if (clientPaymentMedia != null) {
            // Finds the first item whose selected flag is true; an empty list, or one with nothing
            // selected, ends in NoSuchElementException.
            Iterator<MediaItem> it = clientPaymentMedia.iterator();
            MediaItem media;
            do {
                if (!it.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                media = it.next();
            } while (!media.getSelected());
            // Example: items [id 2 unselected, id 2 selected] pick the second item, and its id 2
            // is not 1, so the second search runs.
            if (media.getId() == 1) {
                return 1;
            }
        }
        if (clientPaymentMedia != null) {
            // Repeats the same search, so it reaches the same first selected item. Id 2 returns 2;
            // any other id, such as 5, falls through to 1.
            Iterator<MediaItem> it2 = clientPaymentMedia.iterator();
            MediaItem media2;
            do {
                if (!it2.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                media2 = it2.next();
            } while (!media2.getSelected());
            if (media2.getId() == 2) {
                return 2;
            }
        }
        return 1;
    }

    @Override
    public boolean isSingleSource() {
        // True only when paymentMediaPermission is present and equals 1; null or any other value
        // gives false.
        PaymentConfig paymentConfig = this.serializationHelper.fromJson(this.settingManager.getLastMessage(), PaymentConfig.class);
        Integer paymentMediaPermission = paymentConfig.getPaymentMediaPermission();
        return paymentMediaPermission != null && paymentMediaPermission.intValue() == 1;
    }

    public boolean isWalletOrder(Order order) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order, "order");
        PaymentConfig paymentConfig = this.serializationHelper.fromJson(this.settingManager.getLastMessage(), PaymentConfig.class);
        List<MediaItem> serverPaymentMedia = paymentConfig.getServerPaymentMedia();
        // Reads index 1 of the server media. A null list leaves selected null, so checkNotNull
        // throws, and a list with fewer than two items throws from get.
        MediaItem media = serverPaymentMedia != null ? serverPaymentMedia.get(1) : null;
        Boolean selected = media != null ? media.getSelected() : null;
        kotlin.jvm.internal.Intrinsics.checkNotNull(selected);
        // Needs both the second server medium selected and order payment method 2. For example,
        // selected with method 3 gives false.
        return selected && order.getDetailResponse().getPaymentSubModel().getPaymentMethod() == 2;
    }

    @Override
    public void route(Order order, PaymentAssistant paymentManager, kotlin.jvm.functions.Function0<kotlin.Unit> endPay, kotlin.jvm.functions.Function1<? super PaymentManager, kotlin.Unit> payManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order, "order");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentManager, "paymentManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endPay, "endPay");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payManager, "payManager");
        // Old flow: the order's method counts only through isWalletOrder, and otherwise the config
        // decides.
        if (!this.configManager.isNewPaymentFlow()) {
            if (isSingleSource()) {
                // Orders that pass isWalletOrder go to offlineUssdManager; all others go to
                // ussdManager.
                if (isWalletOrder(order)) {
                    this.offlineUssdManager.processOrder(order, paymentManager, new OfflineUssdAction(payManager, endPay));
                    return;
                } else {
                    this.ussdManager.processOrder(order, paymentManager, new UssdAction(payManager, endPay));
                    return;
                }
            } else if (getPaymentMode() == 1) {
                this.ussdManager.processOrder(order, paymentManager, new UssdAction(payManager, endPay));
                return;
            } else if (getPaymentMode() == 2) {
                this.offlineUssdManager.processOrder(order, paymentManager, new OfflineUssdAction(payManager, endPay));
                return;
            } else {
                return;
            }
        }
        // New flow: the same isSingleSource flag sends orders to routeMultiSource when true and to
        // routeProduct otherwise.
        if (isSingleSource()) {
            // These wrappers only forward, so endPay and payManager run exactly as the caller
            // passed them.
            routeMultiSource(order, paymentManager, new EndPayAction(endPay), new ManagerCallback(payManager));
        } else {
            routeProduct(order, paymentManager, new EndPayFallback(endPay), new ManagerFallback(payManager));
        }
    }

    public void routeProduct(Order order, PaymentAssistant paymentManager, kotlin.jvm.functions.Function0<kotlin.Unit> endPay, kotlin.jvm.functions.Function1<? super PaymentManager, kotlin.Unit> payManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order, "order");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentManager, "paymentManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endPay, "endPay");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payManager, "payManager");
        // Maps 1 to USSD, 2 to IPG, 3 to web API and 4 to Rayan. Any other value calls no manager,
        // so neither endPay nor payManager runs.
        int mode = order.getDetailResponse().getPaymentSubModel().getPaymentMethod();
        if (mode == 1) {
            this.ussdManager.processOrder(order, paymentManager, new UssdAction(payManager, endPay));
        } else if (mode == 2) {
            this.ipgManager.processOrder(order, paymentManager, new IpgAction(payManager, endPay));
        } else if (mode == 3) {
            this.webApiManager.processOrder(order, paymentManager, new WebApiAction(payManager, endPay));
        } else if (mode == 4) {
            this.rayanManager.processOrder(order, paymentManager, new RayanAction(payManager, endPay));
        }
    }

    public void routeMultiSource(Order order, PaymentAssistant paymentManager, kotlin.jvm.functions.Function0<kotlin.Unit> endPay, kotlin.jvm.functions.Function1<? super PaymentManager, kotlin.Unit> payManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order, "order");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentManager, "paymentManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endPay, "endPay");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payManager, "payManager");
        PaymentConfig paymentConfig = this.serializationHelper.fromJson(this.settingManager.getLastMessage(), PaymentConfig.class);
        List<MediaItem> serverPaymentMedia = paymentConfig.getServerPaymentMedia();
        // Index 0 of the server media decides first. A null list throws at checkNotNull, and an
        // empty list throws from get.
        MediaItem media = serverPaymentMedia != null ? serverPaymentMedia.get(0) : null;
        Boolean selected = media != null ? media.getSelected() : null;
        kotlin.jvm.internal.Intrinsics.checkNotNull(selected);
        if (selected) {
            // First medium selected: USSD, whatever the order's method.
            this.ussdManager.processOrder(order, paymentManager, new UssdAction(payManager, endPay));
        } else if (serverPaymentMedia.get(1).getSelected()) {
            if (order.getDetailResponse().getPaymentSubModel().getPaymentMethod() == 2) {
                this.ipgManager.processOrder(order, paymentManager, new IpgAction(payManager, endPay));
            } else if (order.getDetailResponse().getPaymentSubModel().getPaymentMethod() == 4) {
                this.rayanManager.processOrder(order, paymentManager, new RayanAction(payManager, endPay));
            } else if (order.getDetailResponse().getPaymentSubModel().getPaymentMethod() == 3) {
                this.webApiManager.processOrder(order, paymentManager, new WebApiAction(payManager, endPay));
            } else {
                this.ussdManager.processOrder(order, paymentManager, new UssdAction(payManager, endPay));
            }
        } else {
            // Neither medium selected: USSD.
            this.ussdManager.processOrder(order, paymentManager, new UssdAction(payManager, endPay));
        }
    }

    @Override
    public void routeCancel(Order order, PaymentAssistant paymentManager, kotlin.jvm.functions.Function0<kotlin.Unit> endPay) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order, "order");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentManager, "paymentManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endPay, "endPay");
        // ProductOrder is tested first. An order of neither type calls no manager, and endPay
        // never runs.
        if (order instanceof ProductOrder) {
            this.exceptionUssdManager.processOrder(order, paymentManager, new EndPayCancelProduct(endPay));
        } else if (order instanceof PanWalletChargeOrder) {
            this.walletExceptionManager.processOrder(order, paymentManager, new EndPayCancelWallet(endPay));
        }
    }

    public void routeWalletCharge(Order order, PaymentAssistant paymentManager, kotlin.jvm.functions.Function0<kotlin.Unit> endPay) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order, "order");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentManager, "paymentManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endPay, "endPay");
        // Reads the ConfigResponse from getConfig, not the parsed last message. A null config,
        // wallet setting or method leaves chargeWalletPaymentMethod null.
        ConfigResponse configResponse = this.settingManager.getConfig();
        WalletConfigResponse walletSetting = configResponse != null ? configResponse.getWalletSetting() : null;
        Integer chargeWalletPaymentMethod = walletSetting != null ? walletSetting.getChargeWalletPaymentMethod() : null;
        // Method 1 goes to USSD, 2 to IPG and 3 to web API. Null or any other value falls to USSD
        // with the default wrapper; for example, method 5 reaches walletUssdManager through
        // EndPayChargeDefault.
        if (chargeWalletPaymentMethod != null && chargeWalletPaymentMethod.intValue() == 1) {
            this.walletUssdManager.processOrder(order, paymentManager, new EndPayCharge(endPay));
        } else if (chargeWalletPaymentMethod != null && chargeWalletPaymentMethod.intValue() == 2) {
            this.walletIpgManager.processOrder(order, paymentManager, new EndPayChargeIpg(endPay));
        } else if (chargeWalletPaymentMethod != null && chargeWalletPaymentMethod.intValue() == 3) {
            this.walletWebApiManager.processOrder(order, paymentManager, new EndPayChargeWebApi(endPay));
        } else {
            this.walletUssdManager.processOrder(order, paymentManager, new EndPayChargeDefault(endPay));
        }
    }

    @Override
    public void routeCharge(Order order, PaymentAssistant paymentManager, kotlin.jvm.functions.Function0<kotlin.Unit> endPay) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order, "order");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentManager, "paymentManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endPay, "endPay");
        // The new flow wraps endPay here and again inside routeWalletCharge, for example
        // EndPayCharge around EndPayWalletCharge around endPay; each layer only forwards.
        if (this.configManager.isNewPaymentFlow()) {
            routeWalletCharge(order, paymentManager, new EndPayWalletCharge(endPay));
        } else {
            // The old flow ignores the wallet setting and uses walletUssdManager.
            this.walletUssdManager.processOrder(order, paymentManager, new EndPayWalletIpg(endPay));
        }
    }
}
