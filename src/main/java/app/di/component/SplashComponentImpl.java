/*
 * Injects the ActSplash activity. It sets a DataHelper from the component, then the splash view
 * model factory, then the call helper, config manager and setting manager read straight from the
 * component. The Builder needs a RepositoryComponent and creates a default SplashViewModelModule
 * when none is given. initialize() builds the component wrappers first, then hands one shared set
 * of them, in one order, to both module factories. injectSplash is the single entry point and
 * modifies the given activity in place.
 */
package app.di.component;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.charge.core.UssdSender;
import app.data.repository.ConfigRepository;
import app.device.ConfigManager;
import app.di.provider.SplashViewModelModule_ProvideSplashViewViewModelFactoryFactory;
import app.di.provider.SplashViewModelModule;
import app.di.provider.SplashViewModelModule_ProvideSplashViewViewModelFactory;
import app.download.UpdateHandler;
import app.injection.component.RepositoryComponent;
import app.ui.base.DataHelperInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import ir.co.lanraro.cyvaria.ui.splash.ActSplash;
import ir.co.lanraro.cyvaria.ui.splash.SplashViewViewModelImpl;
import ir.cyvaria.libcore.db.importer.Importer;
import ir.cyvaria.libcore.db.migration.LocalCardDbHelper;
import ir.cyvaria.libcore.db.migration.MigrationRunner;
import ir.cyvaria.libcore.db.migration.SettingDbHelper;

import javax.inject.Provider;

/**
 * Injects ActSplash. Ten inputs are read from appComponent through plain wrappers and fetched anew
 * on each get(). Only the two providers built from SplashViewModelModule are cached per component.
 */
@SuppressWarnings("unused")
public final class SplashComponentImpl implements SplashInjector {
    /**
     * Read by injectActSplash for the DataHelper and the three setters that do not use the
     * factory, apart from the wrappers' own reference.
     */
    private final RepositoryComponent appComponent;

    private Provider<SettingManager> settingManagerProvider;
    private Provider<ErrorMessageHelper> errorMessageHelperProvider;
    private Provider<UpdateHandler> updateHandlerProvider;
    private Provider<UssdSender> ussdSenderProvider;
    private Provider<ConfigRepository> configRepositoryProvider;
    private Provider<Importer> importerProvider;
    private Provider<MigrationRunner> migrationRunnerProvider;
    private Provider<LocalCardDbHelper> localCardDbHelperProvider;
    private Provider<SettingDbHelper> settingDbHelperProvider;
    /**
     * Filled by AppConfigProvider, a wrapper over getConfigManager().
     */
    private Provider<ConfigManager> configManagerProvider;

    /**
     * Read on every injection. The first get() builds the factory and later calls return that same
     * object.
     */
    private Provider<SplashViewViewModelImpl.ViewModelFactory> splashViewModelFactoryProvider;
    private Provider<SplashViewViewModelImpl> splashViewModelProvider;


    /**
     * Private, so build() has already supplied a module and rejected a missing component.
     */
    private SplashComponentImpl(
            final SplashViewModelModule splashViewModule,
            final RepositoryComponent appComponent
    ) {
        this.appComponent = appComponent;
        initialize(splashViewModule, appComponent);
    }

    /**
     * appComponent must be set on the returned builder, and splashViewModule may be skipped.
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(
            final SplashViewModelModule splashViewModule, final RepositoryComponent appComponent) {
        // All ten wrappers are assigned before either DoubleCheck provider, because the create()
        // calls read these fields immediately. A wrapper assigned later would reach the factories
        // as null.
        this.settingManagerProvider = new SettingManagerProvider(appComponent);
        this.errorMessageHelperProvider = new ErrorMessageHelperProvider(appComponent);
        this.updateHandlerProvider = new UpdateHandlerProvider(appComponent);
        this.ussdSenderProvider = new UssdSenderProvider(appComponent);
        this.configRepositoryProvider = new ConfigRepositoryProvider(appComponent);
        this.importerProvider = new ImporterProvider(appComponent);
        this.migrationRunnerProvider = new MigrationRunnerProvider(appComponent);
        this.localCardDbHelperProvider = new LocalCardDbHelperProvider(appComponent);
        this.settingDbHelperProvider = new SettingDbHelperProvider(appComponent);
        // AppConfigProvider reads getConfigManager(), the same accessor passed to setConfigManager
        // in injectActSplash.
        this.configManagerProvider = new AppConfigProvider(appComponent);

        // After the module, the providers run in a fixed order: SettingManager,
        // ErrorMessageHelper, UpdateHandler, UssdSender, ConfigRepository, Importer,
        // MigrationRunner, LocalCardDbHelper, SettingDbHelper, ConfigManager. Because the types
        // differ at each position, swapping two of them fails to compile.
        this.splashViewModelFactoryProvider =
                DoubleCheck.provider(
                        SplashViewModelModule_ProvideSplashViewViewModelFactoryFactory.create(
                                splashViewModule,
                                settingManagerProvider,
                                errorMessageHelperProvider,
                                updateHandlerProvider,
                                ussdSenderProvider,
                                configRepositoryProvider,
                                importerProvider,
                                migrationRunnerProvider,
                                localCardDbHelperProvider,
                                settingDbHelperProvider,
                                configManagerProvider
                        ));

        // Takes the same eleven arguments, in the same order, as the factory provider and caches
        // its own result separately.
        this.splashViewModelProvider = DoubleCheck.provider(
                SplashViewModelModule_ProvideSplashViewViewModelFactory.create(
                        splashViewModule,
                        settingManagerProvider,
                        errorMessageHelperProvider,
                        updateHandlerProvider,
                        ussdSenderProvider,
                        configRepositoryProvider,
                        importerProvider,
                        migrationRunnerProvider,
                        localCardDbHelperProvider,
                        settingDbHelperProvider,
                        configManagerProvider));
    }


    /**
     * DataHelper is set before the splash members. Each accessor value is null-checked, and a null
     * throws NullPointerException with the message. getUssdSender() is read here and also
     * behind ussdSenderProvider, and getSettingManager() here and behind settingManagerProvider.
     * The activity and the view model factory therefore obtain them through separate calls.
     */
    private ActSplash injectActSplash(ActSplash instance) {
        // The DataHelper value comes from getDialogShower(). Because this setter runs first, a
        // null here leaves all four later members unset.
        DataHelperInjector.injectDataHelper(instance, Preconditions.checkNotNull(appComponent.getDialogShower(), "Cannot return null from a non-@Nullable component method"));
        // The first get() creates and caches the factory, and later ActSplash injections through
        // this component reuse it.
        ir.co.lanraro.cyvaria.ui.splash.SplashInjector.setViewModelFactory(instance, splashViewModelFactoryProvider.get());
        ir.co.lanraro.cyvaria.ui.splash.SplashInjector.setCallHelper(instance, Preconditions.checkNotNull(appComponent.getUssdSender(), "Cannot return null from a non-@Nullable component method"));
        ir.co.lanraro.cyvaria.ui.splash.SplashInjector.setConfigManager(instance, Preconditions.checkNotNull(appComponent.getConfigManager(), "Cannot return null from a non-@Nullable component method"));
        // The last setter. A null from getSettingManager() throws after the other members have
        // already been set.
        ir.co.lanraro.cyvaria.ui.splash.SplashInjector.setSettingManager(instance, Preconditions.checkNotNull(appComponent.getSettingManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }


    /**
     * Delegates and discards the returned activity, since the passed object is changed in place.
     */
    @Override
    public void injectSplash(ActSplash splash) {
        injectActSplash(splash);
    }


    /**
     * Each get() calls getSettingManager() anew. This wrapper is the first dependency of both
     * module factories.
     */
    private static final class SettingManagerProvider implements Provider<SettingManager> {
        private final RepositoryComponent appComponent;

        SettingManagerProvider(RepositoryComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SettingManager get() {
            return Preconditions.checkNotNull(
                    appComponent.getSettingManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Each get() calls getErrorMessageHelper() anew. A null result throws NullPointerException
     * with the shared message.
     */
    private static final class ErrorMessageHelperProvider implements Provider<ErrorMessageHelper> {
        private final RepositoryComponent appComponent;

        ErrorMessageHelperProvider(RepositoryComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ErrorMessageHelper get() {
            return Preconditions.checkNotNull(
                    appComponent.getErrorMessageHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Each get() calls getUpdateHandler() anew, so this component adds no caching of its own.
     */
    private static final class UpdateHandlerProvider implements Provider<UpdateHandler> {
        private final RepositoryComponent appComponent;

        UpdateHandlerProvider(RepositoryComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UpdateHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.getUpdateHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class UssdSenderProvider implements Provider<UssdSender> {
        private final RepositoryComponent appComponent;

        UssdSenderProvider(RepositoryComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UssdSender get() {
            // The same getUssdSender() accessor also feeds setCallHelper during injection.
            return Preconditions.checkNotNull(
                    appComponent.getUssdSender(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Each get() calls getConfigRepository() anew. Both module factories receive this same
     * wrapper.
     */
    private static final class ConfigRepositoryProvider implements Provider<ConfigRepository> {
        private final RepositoryComponent appComponent;

        ConfigRepositoryProvider(RepositoryComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ConfigRepository get() {
            return Preconditions.checkNotNull(
                    appComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Each get() calls getImporter() anew. A null result throws NullPointerException with the
     * shared message.
     */
    private static final class ImporterProvider implements Provider<Importer> {
        private final RepositoryComponent appComponent;

        ImporterProvider(RepositoryComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Importer get() {
            return Preconditions.checkNotNull(
                    appComponent.getImporter(), "Cannot return null from a non-@Nullable component method");
        }
    }


    /**
     * Each get() calls getMigrationRunner() anew. Only the two module factories receive this
     * wrapper.
     */
    private static final class MigrationRunnerProvider implements Provider<MigrationRunner> {
        private final RepositoryComponent appComponent;

        MigrationRunnerProvider(RepositoryComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MigrationRunner get() {
            return Preconditions.checkNotNull(
                    appComponent.getMigrationRunner(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Each get() calls getLocalCardDbHelper() anew. It is placed just before
     * SettingDbHelperProvider in both factory argument lists.
     */
    private static final class LocalCardDbHelperProvider implements Provider<LocalCardDbHelper> {
        private final RepositoryComponent appComponent;

        LocalCardDbHelperProvider(RepositoryComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public LocalCardDbHelper get() {
            return Preconditions.checkNotNull(
                    appComponent.getLocalCardDbHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Each get() calls getSettingDbHelper() anew. A null result throws NullPointerException with
     * the shared message.
     */
    private static final class SettingDbHelperProvider implements Provider<SettingDbHelper> {
        private final RepositoryComponent appComponent;

        SettingDbHelperProvider(RepositoryComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SettingDbHelper get() {
            return Preconditions.checkNotNull(
                    appComponent.getSettingDbHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Unlike the other wrappers, its name does not follow its type. It still just returns
     * getConfigManager() on each get().
     */
    private static final class AppConfigProvider implements Provider<ConfigManager> {
        private final RepositoryComponent appComponent;

        AppConfigProvider(RepositoryComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ConfigManager get() {
            return Preconditions.checkNotNull(
                    appComponent.getConfigManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * A builder for {@link SplashComponentImpl}.
     */
    public static final class Builder {
        /**
         * Optional. It stays null until build() substitutes a new SplashViewModelModule.
         */
        private SplashViewModelModule splashViewModule;
        private RepositoryComponent appComponent;

        private Builder() {
        }

        /**
         * A null argument throws NullPointerException at once, so only a module that was never set
         * reaches the default in build().
         */
        public Builder splashViewModule(SplashViewModelModule splashViewModule) {
            this.splashViewModule = Preconditions.checkNotNull(splashViewModule);
            return this;
        }

        public Builder appComponent(RepositoryComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * A missing module is replaced by new SplashViewModelModule() and kept in the field, so
         * repeated builds share that module. A missing appComponent throws IllegalStateException
         * naming RepositoryComponent. Each call returns a new component with its own two cached
         * providers.
         */
        public SplashInjector build() {
            if (this.splashViewModule == null) {
                this.splashViewModule = new SplashViewModelModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, RepositoryComponent.class);
            return new SplashComponentImpl(splashViewModule, appComponent);
        }
    }
}
