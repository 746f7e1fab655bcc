/*
 * Wires the payment chain classes together. createChainOfResponsibilityFactory gathers fifteen
 * services into one PaymentChainFactory, and every other provider takes that factory, checks it
 * for null and wraps it in a newly created chain object. Twelve of those chains are returned as
 * PaymentManager, and providePaymentRouter combines ten PaymentManager arguments with
 * configuration, serialization and settings into a PaymentRouterImpl. The four chain-assistant
 * providers at the end return concrete chain types, two of which ChainAssistantFactory and
 * InvalidAssistantFactory call. The class has no fields, so each provider call returns a fresh
 * object.
 */
package app.payment.factory;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.JsonConverter;
import app.charge.core.AmountRangeRule;
import app.charge.core.PhoneNumberService;
import app.charge.core.SettingManager;
import app.payment.purchase.PrilaBexPayRepository;
import app.payment.purchase.WalletChargeRepository;
import app.payment.purchase.NotificationService;
import app.payment.purchase.PanPayRepository;
import app.payment.purchase.WalletPayRepository;
import app.payment.purchase.BillPayRepository;
import app.wallet.WalletUseCase;
import app.device.ConfigManager;
import app.insurance.repository.InsuranceRepository;
import app.payment.chain.BillByPanChain;
import app.payment.chain.BillByWalletChain;
import app.payment.chain.ChainPaymentManager;
import app.payment.chain.PrilabexByWalletChain;
import app.payment.chain.PaymentManager;
import app.payment.chain.PaymentRouter;
import app.payment.chain.PaymentRouterImpl;
import app.payment.chain.ProductExceptionUssdChain;
import app.payment.chain.ProductIpgGeneralChain;
import app.payment.chain.ProductInternetOfflineUssdChain;
import app.payment.chain.ProductRayanFanavarChain;
import app.payment.chain.ProductUssdChain;
import app.payment.chain.ProductWalletChain;
import app.payment.chain.ProductWebApiChain;
import app.payment.chain.WalletChargeIpgChain;
import app.payment.chain.WalletChargeUssdChain;
import app.payment.chain.WalletChargeUssdExceptionChain;
import app.payment.chain.WalletChargeWebApiChain;
import app.payment.handler.PaymentChainFactory;
import app.payment.handler.PaymentHandlerFactory;
import ir.cyvaria.libcore.db.card.CardRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Register classes that are injected by dependency injection
 */
public final class PaymentPurchaseModule {

    /**
     * Builds the PaymentHandlerFactory that the chain providers below take as input. All fifteen
     * arguments are null-checked before construction, so a missing service fails here with the
     * parameter's name rather than later inside a handler.
     */
    public final PaymentHandlerFactory createChainOfResponsibilityFactory(
            SettingManager settingManager, ConfigManager configManager, ErrorMessageHelper errorMessageHelper,
            PhoneNumberService phoneNumberHelper, AmountRangeRule amountHelper, CardRepository localCardService,
            PanPayRepository panPayRepository, WalletPayRepository walletPayRepository, NotificationService bazaarPayRepository,
            WalletChargeRepository walletChargeRepository, JsonConverter serializationHelper,
            PrilaBexPayRepository prilabexPayRepository, BillPayRepository billPayRepository,
            WalletUseCase walletBalanceRepository, InsuranceRepository insuranceRepository) {

        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(configManager, "configManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(phoneNumberHelper, "phoneNumberHelper");
        Intrinsics.checkNotNullParameter(amountHelper, "amountHelper");
        Intrinsics.checkNotNullParameter(localCardService, "localCardService");
        Intrinsics.checkNotNullParameter(panPayRepository, "panPayRepository");
        Intrinsics.checkNotNullParameter(walletPayRepository, "walletPayRepository");
        Intrinsics.checkNotNullParameter(bazaarPayRepository, "bazaarPayRepository");
        Intrinsics.checkNotNullParameter(walletChargeRepository, "walletChargeRepository");
        Intrinsics.checkNotNullParameter(serializationHelper, "serializationHelper");
        Intrinsics.checkNotNullParameter(prilabexPayRepository, "prilabexPayRepository");
        Intrinsics.checkNotNullParameter(billPayRepository, "billPayRepository");
        Intrinsics.checkNotNullParameter(walletBalanceRepository, "walletBalanceRepository");
        Intrinsics.checkNotNullParameter(insuranceRepository, "insuranceRepository");
        // The constructor receives billPayRepository before prilabexPayRepository, the reverse of
        // this method's parameter order; keep to the constructor's order when adding or moving
        // services.
        return new PaymentChainFactory(settingManager, configManager, errorMessageHelper, phoneNumberHelper,
                amountHelper, localCardService, panPayRepository, walletPayRepository, bazaarPayRepository,
                walletChargeRepository, serializationHelper, billPayRepository, prilabexPayRepository,
                walletBalanceRepository, insuranceRepository);
    }

    /**
     * Each of the providers below wraps the given factory in a new chain and returns it as
     * PaymentManager. Nothing in the type tells one manager from another.
     */
    public final PaymentManager providePurchaseProductByUssdManager(PaymentHandlerFactory chainOfResponsibilityFactory) {

        // The factory is rejected here when null, so a missing binding fails at construction
        // rather than on first use inside the chain.
        Intrinsics.checkNotNullParameter(chainOfResponsibilityFactory, "chainOfResponsibilityFactory");
        return new ProductUssdChain(chainOfResponsibilityFactory);
    }

    /**
     * This and the following PaymentManager providers repeat the same two steps as the USSD one
     * above: reject a null factory, then build one new chain around it. Only the chain class
     * differs.
     */
    public final PaymentManager providePurchaseProductByIpgGeneralManager(PaymentHandlerFactory chainOfResponsibilityFactory) {
        Intrinsics.checkNotNullParameter(chainOfResponsibilityFactory, "chainOfResponsibilityFactory");
        return new ProductIpgGeneralChain(chainOfResponsibilityFactory);
    }

    public final PaymentManager providePurchaseProductByWebApiManager(PaymentHandlerFactory chainOfResponsibilityFactory) {
        Intrinsics.checkNotNullParameter(chainOfResponsibilityFactory, "chainOfResponsibilityFactory");
        return new ProductWebApiChain(chainOfResponsibilityFactory);
    }


    public final PaymentManager providePurchaseProductByRayanFanavarManager(PaymentHandlerFactory chainOfResponsibilityFactory) {
        Intrinsics.checkNotNullParameter(chainOfResponsibilityFactory, "chainOfResponsibilityFactory");
        return new ProductRayanFanavarChain(chainOfResponsibilityFactory);
    }

    public final PaymentManager providePurchaseProductByOfflineUssdManager(PaymentHandlerFactory chainOfResponsibilityFactory) {
        Intrinsics.checkNotNullParameter(chainOfResponsibilityFactory, "chainOfResponsibilityFactory");
        return new ProductInternetOfflineUssdChain(chainOfResponsibilityFactory);
    }
    public final PaymentManager providePurchaseProductByExceptionUssdManager(PaymentHandlerFactory chainOfResponsibilityFactory) {
        Intrinsics.checkNotNullParameter(chainOfResponsibilityFactory, "chainOfResponsibilityFactory");
        return new ProductExceptionUssdChain(chainOfResponsibilityFactory);
    }

    /**
     * The manager built here is not among providePaymentRouter's parameters, so it reaches its
     * users by some other injection point.
     */
    public final PaymentManager providePurchaseProductByWalletManager(PaymentHandlerFactory chainOfResponsibilityFactory) {
        Intrinsics.checkNotNullParameter(chainOfResponsibilityFactory, "chainOfResponsibilityFactory");
        return new ProductWalletChain(chainOfResponsibilityFactory);
    }

    public final PaymentManager providePurchaseWalletChargeByUssdManager(PaymentHandlerFactory chainOfResponsibiltyFactory) {
        Intrinsics.checkNotNullParameter(chainOfResponsibiltyFactory, "chainOfResponsibiltyFactory");
        return new WalletChargeUssdChain(chainOfResponsibiltyFactory);
    }

    public final PaymentManager providePurchaseWalletChargeByIpgManager(PaymentHandlerFactory chainOfResponsibilityFactory) {
        Intrinsics.checkNotNullParameter(chainOfResponsibilityFactory, "chainOfResponsibilityFactory");
        return new WalletChargeIpgChain(chainOfResponsibilityFactory);
    }

    public final PaymentManager providePurchaseWalletChargeByWebApiManager(PaymentHandlerFactory chainOfResponsibilityFactory) {
        Intrinsics.checkNotNullParameter(chainOfResponsibilityFactory, "chainOfResponsibilityFactory");
        return new WalletChargeWebApiChain(chainOfResponsibilityFactory);
    }

    public final PaymentManager providePurchaseWalletChargeByExceptionUssdManager(PaymentHandlerFactory chainOfResponsibilityFactory) {
        Intrinsics.checkNotNullParameter(chainOfResponsibilityFactory, "chainOfResponsibilityFactory");
        return new WalletChargeUssdExceptionChain(chainOfResponsibilityFactory);
    }

    public final PaymentManager providePurchaseWalletChargeByRayanFanavarManager(PaymentHandlerFactory chainOfResponsibilityFactory) {
        Intrinsics.checkNotNullParameter(chainOfResponsibilityFactory, "chainOfResponsibilityFactory");
        return new WalletChargeWebApiChain(chainOfResponsibilityFactory);
    }

    /**
     * Assembles the router from three shared services and ten payment managers. All ten managers
     * share the PaymentManager type, so the compiler cannot tell them apart: each is identified
     * only by its position. Swapping two arguments here, or at the place that calls this provider,
     * compiles cleanly but pairs a router slot with the wrong chain.
     */
    public final PaymentRouter providePaymentRouter(ConfigManager configManager, JsonConverter serializationHelper,
                                                    SettingManager settingManager, PaymentManager purchaseProductByUSSDPaymentManager,
                                                    PaymentManager purchaseProductByIPGGeneralPaymentManager,
                                                    PaymentManager purchaseProductByWebApiPaymentManager,
                                                    PaymentManager purchaseProductByRayanFanavarPaymentManager,
                                                    PaymentManager purchaseProductByOfflineUSSDPaymentManager,
                                                    PaymentManager purchaseProductByExceptionUSSDPaymentManager,
                                                    PaymentManager purchaseWalletChargeByUSSDPaymentManager,
                                                    PaymentManager purchaseWalletChargeByIPGPaymentManager,
                                                    PaymentManager purchaseWalletChargeByWebApiPaymentManager,
                                                    PaymentManager purchaseWalletChargeByExceptionUSSDPaymentManager) {

        // Each check throws with the argument's name when it is null, so an unbound manager is
        // reported before the router exists.
        Intrinsics.checkNotNullParameter(configManager, "configManager");
        Intrinsics.checkNotNullParameter(serializationHelper, "serializationHelper");
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(purchaseProductByUSSDPaymentManager, "purchaseProductByUSSDPaymentManager");
        Intrinsics.checkNotNullParameter(purchaseProductByIPGGeneralPaymentManager, "purchaseProductByIPGGeneralPaymentManager");
        Intrinsics.checkNotNullParameter(purchaseProductByWebApiPaymentManager, "purchaseProductByWebApiPaymentManager");
        Intrinsics.checkNotNullParameter(purchaseProductByRayanFanavarPaymentManager, "purchaseProductByRayanFanavarPaymentManager");
        Intrinsics.checkNotNullParameter(purchaseProductByOfflineUSSDPaymentManager, "purchaseProductByOfflineUSSDPaymentManager");
        Intrinsics.checkNotNullParameter(purchaseProductByExceptionUSSDPaymentManager, "purchaseProductByExceptionUSSDPaymentManager");
        Intrinsics.checkNotNullParameter(purchaseWalletChargeByUSSDPaymentManager, "purchaseWalletChargeByUSSDPaymentManager");
        Intrinsics.checkNotNullParameter(purchaseWalletChargeByIPGPaymentManager, "purchaseWalletChargeByIPGPaymentManager");
        Intrinsics.checkNotNullParameter(purchaseWalletChargeByWebApiPaymentManager, "purchaseWalletChargeByWebApiPaymentManager");
        Intrinsics.checkNotNullParameter(purchaseWalletChargeByExceptionUSSDPaymentManager, "PurchaseWalletChargeByExceptionUSSDPaymentManager");
        // Forwarded in the order received: config, serialization, settings, the six product
        // managers (USSD, IPG general, web API, RayanFanavar, offline USSD, exception USSD), then
        // the four wallet-charge managers (USSD, IPG, web API, exception USSD).
        return new PaymentRouterImpl(configManager, serializationHelper, settingManager, purchaseProductByUSSDPaymentManager,
                purchaseProductByIPGGeneralPaymentManager,
                purchaseProductByWebApiPaymentManager,
                purchaseProductByRayanFanavarPaymentManager,
                purchaseProductByOfflineUSSDPaymentManager,
                purchaseProductByExceptionUSSDPaymentManager,
                purchaseWalletChargeByUSSDPaymentManager,
                purchaseWalletChargeByIPGPaymentManager,
                purchaseWalletChargeByWebApiPaymentManager,
                purchaseWalletChargeByExceptionUSSDPaymentManager);
    }


    /**
     * Unlike the PaymentManager providers, this returns the concrete BillByPanChain, so it can be
     * injected by its own type; ChainAssistantFactory calls it through provideAssistant.
     */
    public final BillByPanChain provideChainAssistant(PaymentHandlerFactory chainOfResponsibilityFactory) {
        Intrinsics.checkNotNullParameter(chainOfResponsibilityFactory, "chainOfResponsibilityFactory");
        return new BillByPanChain(chainOfResponsibilityFactory);
    }

    /**
     * Returns a concrete BillByWalletChain; InvalidAssistantFactory reaches it through
     * provideInvalidAssistant.
     */
    public final BillByWalletChain provideSecondChainAssistant(PaymentHandlerFactory chainOfResponsibilityFactory) {
        Intrinsics.checkNotNullParameter(chainOfResponsibilityFactory, "chainOfResponsibilityFactory");
        return new BillByWalletChain(chainOfResponsibilityFactory);
    }

    /**
     * Returns ChainPaymentManager by its own type, built on the same handler factory as the other
     * chains.
     */
    public final ChainPaymentManager provideThirdChainAssistant(PaymentHandlerFactory chainOfResponsibilityFactory) {
        Intrinsics.checkNotNullParameter(chainOfResponsibilityFactory, "chainOfResponsibilityFactory");
        return new ChainPaymentManager(chainOfResponsibilityFactory);
    }

    /**
     * Returns PrilabexByWalletChain by its own type; like every provider in this module, it builds
     * a new instance per call.
     */
    public final PrilabexByWalletChain provideFourthChainAssistant(PaymentHandlerFactory chainOfResponsibilityFactory) {
        Intrinsics.checkNotNullParameter(chainOfResponsibilityFactory, "chainOfResponsibilityFactory");
        return new PrilabexByWalletChain(chainOfResponsibilityFactory);
    }

}
