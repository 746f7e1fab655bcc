/*
 * Holds the construction recipes for the app's repositories, use cases and services. Each create
 * method checks that every argument is non-null, then builds a new concrete implementation and
 * returns it through its interface type. Nothing is cached, so each call yields a fresh object and
 * any reuse is up to the caller. The only state is the ErrorHandler given at construction, which
 * getErrorHandlingMessage hands back to ErrorHandlingMessageFactory. Factories in this package,
 * such as NotificationServiceFactory, resolve their providers and call these methods, so these
 * checks fire before any implementation constructor runs.
 */
package app.di.factory;

import android.content.Context;

import app.ErrorHandler;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.JsonConverter;
import app.charge.core.SettingManager;
import app.data.repository.ConfigRepository;
import app.data.repository.ConfigRepositoryImpl;
import app.device.ConfigManager;
import app.dialog.DialogShower;
import app.download.UpdateHandler;
import app.download.ApkDownloader;
import app.profile.ProfileUseCase;
import app.profile.ProfileUpdater;
import app.remote.register.RegisterRepositoryBase;
import app.remote.register.RegisterRepository;
import app.remote.register.VerifyRepository;
import app.remote.register.VerifyRepositoryImpl;
import app.remote.transfer.TransferRepositoryBase;
import app.remote.transfer.TransferRepository;
import app.services.RemoteServiceProvider;
import app.wallet.WalletUseCase;
import app.wallet.WalletBalanceUseCase;
import app.wallet.WalletTransactionsUseCase;
import app.wallet.WalletTransactionsImpl;

import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.db.importer.UssdGenerator;
import ir.cyvaria.libcore.db.node.NodeService;
import ir.cyvaria.libcore.db.phonerepository.PhoneNumberRepository;
import ir.cyvaria.libcore.db.predefined.PreDefinedService;
import ir.cyvaria.libcore.db.retry.RetryPurchaseService;

import app.insurance.repository.InsuranceRepository;
import app.insurance.repository.InsuranceRepositoryImpl;
import app.invite.repository.InviteRepository;
import app.invite.repository.InviteRepositoryImpl;
import p.b.f.d.purchase.PrilaBexRepository;
import p.b.f.d.purchase.PrilaBexRepositoryImpl;
import app.main.feature.repository.notification.NotificationRepository;
import app.main.feature.repository.notification.NotificationRepositoryImpl;
import app.payment.purchase.PrilaBexPayRepository;
import app.payment.purchase.PrilaBexPayRepositoryImpl;
import app.payment.purchase.WalletChargeRepository;
import app.payment.purchase.WalletChargeRepositoryImpl;
import app.payment.purchase.NotificationService;
import app.payment.purchase.NotificationServiceImpl;
import app.payment.purchase.PanPayRepository;
import app.payment.purchase.PanPayRepositoryImpl;
import app.payment.purchase.WalletPayRepository;
import app.payment.purchase.WalletPayRepositoryImpl;
import app.payment.purchase.BillPayRepository;
import app.payment.purchase.BillPayRepositoryImpl;
import app.presentation.usecase.PresentationGetUrlAddress;
import app.presentation.usecase.PresentationRepository;
import app.presentation.usecase.PresentationGetUrlAddressImpl;
import app.presentation.usecase.PresentationRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceModule {
    /**
     * The single handler this module owns. It is set once in the constructor, cannot be null
     * afterwards, and is the value getErrorHandlingMessage returns.
     */
    private final ErrorHandler errorHandlingMessage;
    public ServiceModule(ErrorHandler errorHandlingMessage) {
        // A null handler fails here with an exception naming the parameter, so the module never
        // holds a null handler.
        Intrinsics.checkNotNullParameter(errorHandlingMessage, "errorHandlingMessage");
        this.errorHandlingMessage = errorHandlingMessage;
    }

    /**
     * BillPayRepositoryImpl receives its arguments in exactly the order of this method's
     * parameters.
     */
    public final BillPayRepository createBillPayRepository(RemoteServiceProvider remoteServiceProvider, CardRepository localCardService, ConfigManager configManager, UssdGenerator ussdGenerator, SettingManager settingManager) {
        // The five checks run in parameter order, so when several arguments are null the reported
        // name is the first one; for example, remoteServiceProvider is reported before
        // settingManager.
        Intrinsics.checkNotNullParameter(remoteServiceProvider, "remoteServiceProvider");
        Intrinsics.checkNotNullParameter(localCardService, "localCardService");
        Intrinsics.checkNotNullParameter(configManager, "configManager");
        Intrinsics.checkNotNullParameter(ussdGenerator, "ussdGenerator");
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        return new BillPayRepositoryImpl(remoteServiceProvider, localCardService, configManager, ussdGenerator, settingManager);
    }

    /**
     * Returns the TransferRepository implementation under the TransferRepositoryBase type. Its
     * only input is the remote service provider.
     */
    public final TransferRepositoryBase createTransferRepository(RemoteServiceProvider remoteServiceProvider) {
        Intrinsics.checkNotNullParameter(remoteServiceProvider, "remoteServiceProvider");
        return new TransferRepository(remoteServiceProvider);
    }

    /**
     * The three inputs go to ConfigRepositoryImpl in the order remote service, settings, config
     * manager, the same as this method's parameters.
     */
    public final ConfigRepository createConfigRepository(RemoteServiceProvider remoteServiceProvider, SettingManager settingManager, ConfigManager configManager) {
        Intrinsics.checkNotNullParameter(remoteServiceProvider, "remoteServiceProvider");
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(configManager, "configManager");
        return new ConfigRepositoryImpl(remoteServiceProvider, settingManager, configManager);
    }

    /**
     * Plain accessor with no check of its own; a non-null result follows from the constructor
     * check. ErrorHandlingMessageFactory reads it on each get().
     */
    public final ErrorHandler getErrorHandlingMessage() {
        return errorHandlingMessage;
    }

    /**
     * Wraps the remote service provider in a new PresentationGetUrlAddressImpl on every call.
     */
    public final PresentationGetUrlAddress createPresentationGetUrlAddress(RemoteServiceProvider remoteServiceProvider) {
        Intrinsics.checkNotNullParameter(remoteServiceProvider, "remoteServiceProvider");
        return new PresentationGetUrlAddressImpl(remoteServiceProvider);
    }

    /**
     * This method takes ctx first, but NotificationServiceImpl receives remoteServiceProvider,
     * errorMessageHelper, ctx, serializationHelper. Reordering either list must keep the mapping
     * by name, not by position, or the context would land in the wrong slot.
     */
    public final NotificationService createNotificationService(Context ctx, RemoteServiceProvider remoteServiceProvider, ErrorMessageHelper errorMessageHelper, JsonConverter serializationHelper) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(remoteServiceProvider, "remoteServiceProvider");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(serializationHelper, "serializationHelper");
        return new NotificationServiceImpl(remoteServiceProvider, errorMessageHelper, ctx, serializationHelper);
    }

    /**
     * Each call builds a separate InsuranceRepositoryImpl around the given remote service
     * provider.
     */
    public final InsuranceRepository createInsuranceRepository(RemoteServiceProvider remoteServiceProvider) {
        Intrinsics.checkNotNullParameter(remoteServiceProvider, "remoteServiceProvider");
        return new InsuranceRepositoryImpl(remoteServiceProvider);
    }

    /**
     * Follows the same pattern as the insurance repository, but for InviteRepositoryImpl.
     */
    public final InviteRepository createInviteRepository(RemoteServiceProvider remoteServiceProvider) {
        Intrinsics.checkNotNullParameter(remoteServiceProvider, "remoteServiceProvider");
        return new InviteRepositoryImpl(remoteServiceProvider);
    }

    /**
     * PrilaBexPayRepositoryImpl also receives the config manager, second after the remote service
     * provider.
     */
    public final PrilaBexPayRepository createPrilaBexPayRepository(RemoteServiceProvider remoteServiceProvider, ConfigManager configManager) {
        Intrinsics.checkNotNullParameter(remoteServiceProvider, "remoteServiceProvider");
        Intrinsics.checkNotNullParameter(configManager, "configManager");
        return new PrilaBexPayRepositoryImpl(remoteServiceProvider, configManager);
    }

    /**
     * Unlike the pay variant, this repository is built from the remote service provider alone,
     * with no config manager.
     */
    public final PrilaBexRepository createPrilaBexRepository(RemoteServiceProvider remoteServiceProvider) {
        Intrinsics.checkNotNullParameter(remoteServiceProvider, "remoteServiceProvider");
        return new PrilaBexRepositoryImpl(remoteServiceProvider);
    }

    /**
     * NotificationRepositoryImpl takes the remote service provider and the setting manager, in
     * that order.
     */
    public final NotificationRepository createNotificationRepository(RemoteServiceProvider remoteServiceProvider, SettingManager settingManager) {
        Intrinsics.checkNotNullParameter(remoteServiceProvider, "remoteServiceProvider");
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        return new NotificationRepositoryImpl(remoteServiceProvider, settingManager);
    }

    /**
     * Takes the same inputs as createWalletPayRepository plus localCardService. Both hand their arguments
     * on in declared order.
     */
    public final PanPayRepository createPanPayRepository(RemoteServiceProvider remoteServiceProvider, RetryPurchaseService localRetryPurchaseService, PreDefinedService localPreDefinedService, CardRepository localCardService, PhoneNumberRepository localPhoneNumberService, ConfigManager configManager, UssdGenerator ussdGenerator) {
        // Seven checks precede construction. The local card repository is checked fourth, between
        // the predefined service and the phone number repository, which matches its slot in the
        // constructor call.
        Intrinsics.checkNotNullParameter(remoteServiceProvider, "remoteServiceProvider");
        Intrinsics.checkNotNullParameter(localRetryPurchaseService, "localRetryPurchaseService");
        Intrinsics.checkNotNullParameter(localPreDefinedService, "localPreDefinedService");
        Intrinsics.checkNotNullParameter(localCardService, "localCardService");
        Intrinsics.checkNotNullParameter(localPhoneNumberService, "localPhoneNumberService");
        Intrinsics.checkNotNullParameter(configManager, "configManager");
        Intrinsics.checkNotNullParameter(ussdGenerator, "ussdGenerator");
        return new PanPayRepositoryImpl(remoteServiceProvider, localRetryPurchaseService, localPreDefinedService, localCardService, localPhoneNumberService, configManager, ussdGenerator);
    }

    /**
     * The NodeService parameter is named localPresentationService here and is passed second,
     * before the predefined service.
     */
    public final PresentationRepository createPresentationRepository(RemoteServiceProvider remoteServiceProvider, NodeService localPresentationService, PreDefinedService preDefinedService) {
        Intrinsics.checkNotNullParameter(remoteServiceProvider, "remoteServiceProvider");
        Intrinsics.checkNotNullParameter(localPresentationService, "localPresentationService");
        Intrinsics.checkNotNullParameter(preDefinedService, "preDefinedService");
        return new PresentationRepositoryImpl(remoteServiceProvider, localPresentationService, preDefinedService);
    }

    /**
     * Returns a ProfileUpdater typed as ProfileUseCase, built from the remote service provider and
     * the setting manager.
     */
    public final ProfileUseCase createProfileUseCase(RemoteServiceProvider remoteServiceProvider, SettingManager settingManager) {
        Intrinsics.checkNotNullParameter(remoteServiceProvider, "remoteServiceProvider");
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        return new ProfileUpdater(remoteServiceProvider, settingManager);
    }

    /**
     * The ErrorHandler comes in as a parameter, not from this module's own field, so the caller
     * decides which handler RegisterRepository receives; it need not be the one
     * getErrorHandlingMessage returns.
     */
    public final RegisterRepositoryBase createRegisterRepository(RemoteServiceProvider remoteServiceProvider, ErrorHandler errorHandlingMessage) {
        Intrinsics.checkNotNullParameter(remoteServiceProvider, "remoteServiceProvider");
        Intrinsics.checkNotNullParameter(errorHandlingMessage, "errorHandlingMessage");
        return new RegisterRepository(remoteServiceProvider, errorHandlingMessage);
    }

    /**
     * The only method here that takes just a Context; it returns an ApkDownloader as the
     * UpdateHandler.
     */
    public final UpdateHandler createUpdateHandler(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        return new ApkDownloader(ctx);
    }

    /**
     * VerifyRepositoryImpl gets the same two inputs, in the same order, as the profile use case
     * and the notification repository.
     */
    public final VerifyRepository createVerifyRepository(RemoteServiceProvider remoteServiceProvider, SettingManager settingManager) {
        Intrinsics.checkNotNullParameter(remoteServiceProvider, "remoteServiceProvider");
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        return new VerifyRepositoryImpl(remoteServiceProvider, settingManager);
    }

    /**
     * Returns a new WalletBalanceUseCase typed as WalletUseCase.
     */
    public final WalletUseCase createWalletUseCase(RemoteServiceProvider remoteServiceProvider) {
        Intrinsics.checkNotNullParameter(remoteServiceProvider, "remoteServiceProvider");
        return new WalletBalanceUseCase(remoteServiceProvider);
    }

    /**
     * The seven parameters are checked in declared order, and only then is WalletChargeRepositoryImpl
     * constructed with them in that same order.
     */
    public final WalletChargeRepository createWalletChargeRepository(RemoteServiceProvider remoteServiceProvider, ConfigManager configManager, UssdGenerator ussdGenerator, SettingManager settingManager, CardRepository localCardService, JsonConverter serializationHelper, DialogShower dialogManager) {
        Intrinsics.checkNotNullParameter(remoteServiceProvider, "remoteServiceProvider");
        Intrinsics.checkNotNullParameter(configManager, "configManager");
        Intrinsics.checkNotNullParameter(ussdGenerator, "ussdGenerator");
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        // localCardService sits fifth here, while in createBillPayRepository it is second.
        // Positions differ per implementation, and each must match its own constructor.
        Intrinsics.checkNotNullParameter(localCardService, "localCardService");
        Intrinsics.checkNotNullParameter(serializationHelper, "serializationHelper");
        Intrinsics.checkNotNullParameter(dialogManager, "dialogManager");
        return new WalletChargeRepositoryImpl(remoteServiceProvider, configManager, ussdGenerator, settingManager, localCardService, serializationHelper, dialogManager);
    }

    /**
     * Has the same inputs as createPanPayRepository except localCardService.
     */
    public final WalletPayRepository createWalletPayRepository(RemoteServiceProvider remoteServiceProvider, RetryPurchaseService localRetryPurchaseService, PreDefinedService localPreDefinedService, PhoneNumberRepository localPhoneNumberService, ConfigManager configManager, UssdGenerator ussdGenerator) {
        Intrinsics.checkNotNullParameter(remoteServiceProvider, "remoteServiceProvider");
        Intrinsics.checkNotNullParameter(localRetryPurchaseService, "localRetryPurchaseService");
        Intrinsics.checkNotNullParameter(localPreDefinedService, "localPreDefinedService");
        Intrinsics.checkNotNullParameter(localPhoneNumberService, "localPhoneNumberService");
        Intrinsics.checkNotNullParameter(configManager, "configManager");
        Intrinsics.checkNotNullParameter(ussdGenerator, "ussdGenerator");
        // Compared with createPanPayRepository's constructor call, the card repository slot is
        // dropped, so the phone number repository moves up to fourth and the config manager and
        // USSD generator follow it.
        return new WalletPayRepositoryImpl(remoteServiceProvider, localRetryPurchaseService, localPreDefinedService, localPhoneNumberService, configManager, ussdGenerator);
    }
    /**
     * Returns a WalletTransactionsImpl typed as WalletTransactionsUseCase, built from the remote
     * service provider only; each call makes a new one.
     */
    public final WalletTransactionsUseCase createWalletTransactionsUseCase(RemoteServiceProvider remoteServiceProvider) {
        Intrinsics.checkNotNullParameter(remoteServiceProvider, "remoteServiceProvider");
        return new WalletTransactionsImpl(remoteServiceProvider);
    }

}
