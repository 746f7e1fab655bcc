package app.di.factory;

import javax.inject.Provider;

import app.charge.core.SettingManager;
import app.device.ConfigManager;
import app.services.RemoteServiceProvider;

import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.db.importer.UssdGenerator;

import app.payment.purchase.BillPayRepository;

import dagger.internal.Preconditions;

/**
 * Provider wrapper around ServiceModule.createBillPayRepository. It holds only providers, so each
 * get resolves all five dependencies again and receives a new BillPayRepositoryImpl.
 */
public final class BillPayRepositoryFactory
        implements Provider {
    public static BillPayRepositoryFactory create(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider, Provider<CardRepository> provider2, Provider<ConfigManager> provider3, Provider<UssdGenerator> provider4, Provider<SettingManager> provider5) {
        return new BillPayRepositoryFactory(serviceModule, provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Static path shared with get. It can also be called directly with dependencies that are
     * already resolved.
     */
    public static BillPayRepository provideBillPayRepository(ServiceModule serviceModule, RemoteServiceProvider remoteServiceProvider, CardRepository cardRepository, ConfigManager configManager, UssdGenerator ussdGenerator, SettingManager settingManager) {
        BillPayRepository billPayRepository = serviceModule.createBillPayRepository(remoteServiceProvider, cardRepository, configManager, ussdGenerator, settingManager);
        Preconditions.checkNotNullFromProvides(billPayRepository);
        return billPayRepository;
    }
    private final ServiceModule module;
    private final Provider<CardRepository> localCardServiceProvider;
    private final Provider<ConfigManager> configManagerProvider;
    private final Provider<UssdGenerator> ussdGeneratorProvider;
    private final Provider<SettingManager> settingManagerProvider;
    private final Provider<RemoteServiceProvider> remoteServiceProvider;


    /**
     * Positional: the first provider is the RemoteServiceProvider one, although its field is
     * declared last. Fields are assigned by role, not by declaration order.
     */
    public BillPayRepositoryFactory(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider, Provider<CardRepository> provider2, Provider<ConfigManager> provider3, Provider<UssdGenerator> provider4, Provider<SettingManager> provider5) {
        this.module = serviceModule;
        this.remoteServiceProvider = provider;
        this.localCardServiceProvider = provider2;
        this.configManagerProvider = provider3;
        this.ussdGeneratorProvider = provider4;
        this.settingManagerProvider = provider5;
    }

    @Override
    public BillPayRepository get() {
        // Providers are called left to right, in provideBillPayRepository's parameter order.
        return provideBillPayRepository(this.module, this.remoteServiceProvider.get(), this.localCardServiceProvider.get(), this.configManagerProvider.get(), this.ussdGeneratorProvider.get(), this.settingManagerProvider.get());
    }
}
