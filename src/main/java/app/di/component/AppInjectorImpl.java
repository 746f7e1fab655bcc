/*
 * Wires a RootApp and a MessagingService with their dependencies, taking some from a
 * RepositoryComponent and building others from a NotificationModule and a SettingModule. The
 * Builder collects all three inputs. The constructor stores the component, and initialize() then
 * assembles the provider graph once. After that, injectApp and injectService push values into the
 * target through static injector helpers. Providers wrapped with DoubleCheck hand out one cached
 * instance per AppInjectorImpl, while the small nested providers ask the component again on every
 * get(). Every value read from the component is null-checked, so a null accessor result ends
 * injection with a NullPointerException.
 */
package app.di.component;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.JsonConverter;
import app.charge.core.SettingManager;
import app.di.provider.AndroidNotificationHelperFactory;
import app.di.provider.NavigationHelperFactory;
import app.di.provider.NotificationBuilderFactory;
import app.di.provider.NotificationFactoryProvider;
import app.di.provider.NotificationModule;
import app.di.provider.SettingModule;
import app.di.provider.SettingUseCaseFactory;
import app.di.provider.SettingsHelperFactory;
import app.injection.component.RepositoryComponent;
import app.notification.AndroidNotificationHelper;
import app.notification.ApiService;
import app.notification.NotificationFactory;
import app.payment.settings.listener.SettingsActionListener;
import app.payment.settings.listener.SettingsLoadListener;
import app.ui.base.AppSettingsInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import ir.co.lanraro.cyvaria.common.RootApp;
import ir.co.lanraro.cyvaria.common.RootAppInjector;
import ir.co.lanraro.cyvaria.service.MessagingService;
import ir.co.lanraro.cyvaria.service.MessagingServiceInjector;
import ir.co.lanraro.cyvaria.ui.setting.usecase.SettingUseCase;
import ir.cyvaria.settings.viewmodel.SettingViewModelFactory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unused")
public final class AppInjectorImpl implements AppInjector {
    /**
     * Kept after construction because injectMessagingService and injectRootApp read accessors from
     * it at injection time, not only during initialize().
     */
    private final RepositoryComponent appComponent;
    private Provider<SettingUseCase> settingUseCaseProvider;
    private Provider<SettingManager> settingManagerProvider;
    private Provider<ErrorMessageHelper> errorMessageHelperProvider;
    private Provider<SettingViewModelFactory> settingViewModelFactoryProvider;
    private Provider<JsonConverter> jsonConverterProvider;
    private Provider<SettingsLoadListener> settingsLoadListenerProvider;
    private Provider<SettingsActionListener> settingsActionListenerProvider;
    private Provider<ApiService> apiServiceProvider;
    /**
     * Supplies the NotificationFactory that injectMessagingService passes to
     * setFcmNotificationParser. It is cached, so every service injected by this instance gets the
     * same object.
     */
    private Provider<NotificationFactory> deviceStoreProvider;
    private Provider<Retrofit> retrofitProvider;

    /**
     * Supplies the AndroidNotificationHelper handed to setNotificationHelper. The DoubleCheck
     * wrapper gives one instance per injector, shared by every injected service.
     */
    private Provider<AndroidNotificationHelper> tokenStoreProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already rejected a missing
     * module or component.
     */
    private AppInjectorImpl(
            NotificationModule appModule, SettingModule settingModule, RepositoryComponent appComponent) {
        this.appComponent = appComponent;
        initialize(appModule, settingModule, appComponent);
    }

    /**
     * Callers set appModule, notificationModule and appComponent on the returned builder before
     * calling build().
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(
            final NotificationModule appModule,
            final SettingModule settingModule,
            final RepositoryComponent appComponent) {
        // DoubleCheck.provider caches the result of the first get(), so the helper is created on
        // first use rather than here.
        this.tokenStoreProvider = DoubleCheck.provider(AndroidNotificationHelperFactory.create(appModule));
        this.deviceStoreProvider =
                DoubleCheck.provider(NotificationFactoryProvider.create(appModule));
        // Must be assigned before the SettingUseCase factory is created, since create() receives
        // this field's current value. If it were assigned after that call, the factory would get
        // null.
        this.retrofitProvider = new RetrofitProvider(appComponent);
        this.settingUseCaseProvider = DoubleCheck.provider(SettingUseCaseFactory.create(settingModule, retrofitProvider));
        // A plain wrapper like retrofitProvider. Both this and jsonConverterProvider must be set
        // before the settings load listener factory that takes them.
        this.settingManagerProvider = new SettingManagerProvider(appComponent);
        this.jsonConverterProvider = new JsonConverterProvider(appComponent);
        // The DoubleCheck wrapper means the listener built from these two providers is created at
        // most once per injector.
        this.settingsLoadListenerProvider = DoubleCheck.provider(SettingsHelperFactory.create(settingModule, settingManagerProvider, jsonConverterProvider));
        this.settingsActionListenerProvider = DoubleCheck.provider(NavigationHelperFactory.create(settingModule));
        // Assigned before the view model factory provider that consumes it. Its other two inputs,
        // settingUseCaseProvider and settingsLoadListenerProvider, are already set above.
        this.errorMessageHelperProvider = new ErrorMessageHelperProvider(appComponent);

        // The fully qualified app.di.provider.SettingViewModelFactory is the factory class. It is
        // a different type from the imported SettingViewModelFactory that the provider yields. One
        // cached instance goes to every RootApp injected through this object.
        this.settingViewModelFactoryProvider = DoubleCheck.provider(app.di.provider.SettingViewModelFactory.create(settingModule
                , settingUseCaseProvider,
                errorMessageHelperProvider,
                settingsLoadListenerProvider));
        // Produces the ApiService passed to injectApiService. It is built from appModule alone and
        // cached.
        this.apiServiceProvider =
                DoubleCheck.provider(NotificationBuilderFactory.create(appModule));

    }

    /**
     * Sets three members on the service: first the notification repository, read fresh from the
     * component, then the two cached notification objects. If the repository accessor returns
     * null, the exception comes before either helper is set.
     */
    private MessagingService injectMessagingService(MessagingService instance) {
        MessagingServiceInjector.setNotificationRepository(
                instance, Preconditions.checkNotNull(appComponent.getNotificationRepository(), "Cannot return null from a non-@Nullable component method"));
        MessagingServiceInjector.setNotificationHelper(instance,
                tokenStoreProvider.get());
        MessagingServiceInjector.setFcmNotificationParser(instance,
                deviceStoreProvider.get());
        return instance;
    }

    /**
     * Runs seven setters in a fixed order: AppSettingsInjector first, then the RootAppInjector
     * members. The first five values come straight from component accessors and the last two from
     * cached providers, so a null from any accessor stops the sequence with the earlier members
     * already set.
     */
    private RootApp injectRootApp(RootApp instance) {
        // getSettingManager() is passed twice, here and to injectSettingManager below, and each
        // pass calls the accessor again.
        AppSettingsInjector.setAppSettings(instance, Preconditions.checkNotNull(appComponent.getSettingManager(), "Cannot return null from a non-@Nullable component method"));
        RootAppInjector.injectAppViewModel(
                instance, Preconditions.checkNotNull(appComponent.getNotificationRepository(),  "Cannot return null from a non-@Nullable component method"));
        RootAppInjector.injectDatabase(
                instance, Preconditions.checkNotNull(appComponent.getConfigManager(),  "Cannot return null from a non-@Nullable component method"));
        RootAppInjector.injectSettingManager(
                instance, Preconditions.checkNotNull(appComponent.getSettingManager(),  "Cannot return null from a non-@Nullable component method"));
        RootAppInjector.injectPreferences(
                instance, Preconditions.checkNotNull(appComponent.getEventTracker(),  "Cannot return null from a non-@Nullable component method"));
        // The first call creates and caches the factory, and later RootApp injections through this
        // injector reuse it.
        RootAppInjector.injectSettingsViewModel(instance, settingViewModelFactoryProvider.get());
        RootAppInjector.injectApiService(instance, apiServiceProvider.get());
        return instance;
    }


    /**
     * Delegates and drops the returned instance, because the caller's object is modified in place.
     */
    @Override
    public void injectApp(RootApp app) {
        injectRootApp(app);
    }


    @Override
    public void injectService(MessagingService service) {
        injectMessagingService(service);
    }


    /**
     * No caching happens here: each get() is a fresh getSettingManager() call.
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
     * Each get() calls getJsonConverter() again. Only the settings load listener factory receives
     * this wrapper.
     */
    private static final class JsonConverterProvider implements Provider<JsonConverter> {
        private final RepositoryComponent appComponent;


        JsonConverterProvider(RepositoryComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public JsonConverter get() {
            return Preconditions.checkNotNull(
                    appComponent.getJsonConverter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Only the SettingUseCase factory consumes this wrapper. Each get() calls getRetrofit() again.
     */
    private static final class RetrofitProvider implements Provider<Retrofit> {
        private final RepositoryComponent appComponent;

        RetrofitProvider(RepositoryComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNull(
                    appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the settings view model factory. A null from getErrorMessageHelper() throws
     * NullPointerException with the shared message.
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
     * A builder for {@link AppInjectorImpl}.
     */
    public static final class Builder {
        /**
         * Holds the NotificationModule that initialize() uses for the notification helper, factory
         * and ApiService providers.
         */
        private NotificationModule appModule;
        /**
         * Holds the SettingModule, which is set through notificationModule(). build() names
         * SettingModule when it is missing.
         */
        private SettingModule notificationModule;

        private RepositoryComponent appComponent;

        private Builder() {
        }

        public Builder appModule(NotificationModule appModule) {
            // checkNotNull rejects null at once with NullPointerException, so build() can only
            // meet a value that was never set, never an explicit null.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder appComponent(RepositoryComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder notificationModule(SettingModule notificationModule) {
            this.notificationModule = Preconditions.checkNotNull(notificationModule);
            return this;
        }

        /**
         * All three inputs are required and are checked in the order NotificationModule,
         * SettingModule, RepositoryComponent. The first one still unset makes
         * checkBuilderRequirement throw IllegalStateException naming that class. Each successful
         * call returns a new injector with its own cached providers.
         */
        public AppInjector build() {
            Preconditions.checkBuilderRequirement(appModule, NotificationModule.class);
            Preconditions.checkBuilderRequirement(notificationModule, SettingModule.class);
            Preconditions.checkBuilderRequirement(appComponent, RepositoryComponent.class);
            return new AppInjectorImpl(appModule, notificationModule, appComponent);
        }
    }
}
