/*
 * Assembles the repository-level dependency graph: a builder collects a ServiceModule, a
 * CoreComponent and an optional NetworkModule, and the constructor wires Provider objects that
 * turn CoreComponent's configuration into interceptors, an OkHttpClient, a Retrofit instance and
 * one cached remote service, which every network repository then receives. Repository getters
 * delegate to DoubleCheck-wrapped providers, so the first call builds the object and later calls
 * reuse it. The remaining getters and the small static Provider classes read straight from
 * CoreComponent on each call and fail with NullPointerException if it returns null. getRetrofit
 * stands apart on the network side, calling the module methods directly instead of using the
 * provider chain.
 */
package app.injection.component;

import android.content.Context;

import app.analytics.EventTracker;
import app.calendar.validation.ValidationBase;
import app.device.ConfigManager;
import app.dialog.DialogShower;
import app.charge.core.SettingManager;
import app.charge.core.AmountFormatter;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.IconProvider;
import app.charge.core.JsonConverter;
import app.charge.core.AmountRangeRule;
import app.charge.core.PhoneNumberService;
import app.charge.core.ContactListHelper;
import app.charge.core.ScreenHelper;
import app.charge.core.RevealAnimator;
import app.charge.core.TextNormalizer;
import app.charge.core.UssdSender;
import shared.lib.core.util.KeyBoardHelper;
import app.ErrorHandler;
import app.services.RemoteServiceProvider;
import app.di.component2.CoreComponent;
import app.di.factory.ConfigRepositoryFactory;
import app.di.factory.RegisterRepositoryFactory;
import app.di.factory.ApiServiceFactory;
import app.di.factory.TransferRepositoryFactory;
import app.di.factory.BaseUrlFactory;
import app.di.factory.CacheFactory;
import app.di.factory.PrilaBexPayRepositoryFactory;
import app.di.factory.VerifyRepositoryFactory;
import app.di.factory.CoroutineAdapterFactoryFactory;
import app.di.factory.WalletUseCaseFactory;
import app.di.factory.ErrorHandlingMessageFactory;
import app.di.factory.GsonFactoryFactory;
import app.di.factory.DefaultInterceptorFactory;
import app.di.factory.AuthInterceptorFactory;
import app.di.factory.LoggingInterceptorFactory;
import app.di.factory.NotificationRepositoryFactory;
import app.di.factory.NetworkModule;
import app.di.factory.NotificationServiceFactory;
import app.di.factory.OkHttpClientFactory;
import app.di.factory.InviteRepositoryFactory;
import app.di.factory.UpdateHandlerFactory;
import app.di.factory.WalletChargeRepositoryFactory;
import app.di.factory.PresentationGetUrlAddressFactory;
import app.di.factory.InsuranceRepositoryFactory;
import app.di.factory.PresentationRepositoryFactory;
import app.di.factory.PanPayRepositoryFactory;
import app.di.factory.RetrofitFactory;
import app.di.factory.RxJava2AdapterFactoryFactory;
import app.di.factory.ServiceModule;
import app.di.factory.WalletPayRepositoryFactory;
import app.di.factory.SettingInterceptorFactory;
import app.di.factory.ProfileUseCaseFactory;
import app.di.factory.PrilaBexRepositoryFactory;
import app.di.factory.BillPayRepositoryFactory;
import app.di.factory.WalletTransactionsUseCaseFactory;
import app.data.repository.ConfigRepository;
import app.download.UpdateHandler;
import app.insurance.repository.InsuranceRepository;
import app.invite.repository.InviteRepository;
import app.main.feature.repository.notification.NotificationRepository;
import app.navigation.ViewNavigationHandler;
import app.payment.purchase.PrilaBexPayRepository;
import app.payment.purchase.WalletChargeRepository;
import app.payment.purchase.NotificationService;
import app.payment.purchase.PanPayRepository;
import app.payment.purchase.WalletPayRepository;
import app.payment.purchase.BillPayRepository;
import app.presentation.usecase.PresentationGetUrlAddress;
import app.presentation.usecase.PresentationRepository;
import app.profile.ProfileUseCase;
import app.remote.register.VerifyRepository;
import app.remote.register.RegisterRepositoryBase;
import app.remote.transfer.TransferRepositoryBase;
import app.wallet.WalletTransactionsUseCase;
import app.wallet.WalletUseCase;
import p.b.f.d.purchase.PrilaBexRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.db.migration.LocalCardDbHelper;
import ir.cyvaria.libcore.db.migration.MigrationRunner;
import ir.cyvaria.libcore.db.migration.SettingDbHelper;
import ir.cyvaria.libcore.db.importer.Importer;
import ir.cyvaria.libcore.db.importer.UssdGenerator;
import ir.cyvaria.libcore.db.node.NodeService;
import ir.cyvaria.libcore.db.phonerepository.PhoneNumberRepository;
import ir.cyvaria.libcore.db.predefined.PreDefinedService;
import ir.cyvaria.libcore.db.retry.RetryPurchaseService;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds every getter of RepositoryComponent from ServiceModule, NetworkModule and the objects
 * CoreComponent exposes. API-backed repositories and services are created at most once per
 * component instance. Objects owned by CoreComponent are fetched from it on every call and never
 * stored here.
 */
public final class RepositoryComponentImpl implements RepositoryComponent {
  /**
   * Read only by PresentationRepositoryFactory; it forwards to CoreComponent and adds no caching
   * of its own.
   */
  private Provider<NodeService> nodeServiceProvider;

  /**
   * Shared by the WalletChargeRepository, PanPayRepository and BillPayRepository factories.
   */
  private Provider<CardRepository> cardRepositoryProvider;

  private Provider<WalletPayRepository> walletPayRepositoryProvider;

  private Provider<NotificationService> notificationServiceProvider;

  private Provider<UssdSender> ussdSenderProvider;

  private Provider<AmountFormatter> amountFormatterProvider;

  private Provider<PrilaBexPayRepository> prilabexPayRepositoryProvider;

  /**
   * Passed to the WalletPayRepository, PanPayRepository and PresentationRepository factories.
   */
  private Provider<PreDefinedService> preDefinedServiceProvider;

  private Provider<PresentationGetUrlAddress> presentationUrlRepositoryProvider;

  private Provider<WalletTransactionsUseCase> walletTransactionRepositoryProvider;

  /**
   * Reaches both network interceptors and the ConfigRepository, ProfileUseCase,
   * NotificationRepository, WalletChargeRepository, BillPayRepository and VerifyRepository
   * factories, so all of them draw SettingManager from CoreComponent through this one path.
   */
  private Provider<SettingManager> settingManagerProvider;

  private Provider<WalletChargeRepository> walletChargeRepositoryProvider;

  private Provider<WalletUseCase> walletRepositoryProvider;

  private Provider<PanPayRepository> panPayRepositoryProvider;

  private Provider<PresentationRepository> presentationRepositoryProvider;

  private Provider<BillPayRepository> billPayRepositoryProvider;

  private Provider<PrilaBexRepository> prilaBexRepositoryProvider;

  private Provider<TransferRepositoryBase> transferRepositoryProvider;

  private Provider<InsuranceRepository> insuranceRepositoryProvider;

  /**
   * Feeds the base URL, the config interceptor, the OkHttpClient, and the ConfigRepository,
   * WalletPayRepository, PrilaBexPayRepository, WalletChargeRepository, PanPayRepository and
   * BillPayRepository factories.
   */
  private Provider<ConfigManager> appConfigProvider;

  /**
   * Unscoped, so the URL is computed from ConfigManager whenever retrofitProvider asks for it
   * rather than being fixed when the component is constructed.
   */
  private Provider<String> baseUrlProvider;

  private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private Provider<com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory> callAdapterFactoryProvider;

  private Provider<Interceptor> loggingInterceptorProvider;

  private Provider<Interceptor> interceptorProvider;

  private Provider<PhoneNumberService> phoneNumberServiceProvider;

  /**
   * Built from both the SettingManager and ConfigManager providers, while the auth interceptor
   * below needs only SettingManager.
   */
  private Provider<Interceptor> configInterceptorProvider;

  private Provider<Interceptor> authInterceptorProvider;

  /**
   * Shared by the HTTP cache, NotificationService and UpdateHandler factories.
   */
  private Provider<Context> contextProvider;

  private Provider<Cache> cacheProvider;

  /**
   * Unscoped, so every get() runs OkHttpClientFactory again; the only caching on this chain sits
   * at apiServiceProvider.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  /**
   * The one scoped link in the network chain. Each API-backed repository factory in initialize
   * receives this same DoubleCheck, so any of them that calls get() receives the same cached
   * remote service.
   */
  private Provider<RemoteServiceProvider> apiServiceProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<ProfileUseCase> settingRepositoryProvider;

  private Provider<InviteRepository> inviteRepositoryProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private Provider<RetryPurchaseService> retryPurchaseServiceProvider;

  private Provider<PhoneNumberRepository> phoneNumberRepositoryProvider;

  private Provider<UssdGenerator> ussdGeneratorProvider;

  /**
   * Comes from ServiceModule, not CoreComponent, and is unscoped; only RegisterRepositoryFactory
   * receives it.
   */
  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private Provider<JsonConverter> jsonConverterProvider;

  private Provider<DialogShower> dialogShowerProvider;

  private Provider<RegisterRepositoryBase> registerRepositoryProvider;

  private Provider<VerifyRepository> verifyRepositoryProvider;

  private Provider<UpdateHandler> updateHandlerProvider;

  /**
   * Kept for the pass-through getters and the direct-build helpers, which query it on every call
   * instead of storing what it returns.
   */
  private final CoreComponent coreComponent;

  /**
   * May be the instance the builder created by default; getBaseUrl, getCache, getOkHttpClient and
   * getRetrofit call its provider methods directly.
   */
  private final NetworkModule networkModule;

  /**
   * Private, so instances come only from RepositoryComponentBuilder, which has already rejected a missing
   * ServiceModule or CoreComponent.
   */
  private RepositoryComponentImpl(ServiceModule serviceModuleParam,
      NetworkModule networkModuleParam, CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    this.networkModule = networkModuleParam;
    // ServiceModule is not kept as a field, so only the providers built inside initialize can
    // reach it.
    initialize(serviceModuleParam, networkModuleParam, coreComponentParam);
  }

  /**
   * Computes the base URL again on each call from the current ConfigManager and shares nothing with
   * baseUrlProvider. A null ConfigManager from CoreComponent throws NullPointerException.
   */
  private String getBaseUrl() {
    ConfigManager appConfig = coreComponent.getConfigManager();
    Preconditions.checkNotNullFromComponent(appConfig);
    return BaseUrlFactory.proxyProvide(networkModule, appConfig);
  }

  /**
   * Each call returns a fresh builder with nothing set; build() then insists on serviceModule and
   * coreComponent.
   */
  public static RepositoryComponentBuilder builder() {
    return new RepositoryComponentBuilder();
  }

  /**
   * Called only by getOkHttpClient. It asks NetworkModule directly with the current Context
   * instead of going through cacheProvider, and nothing here keeps the result.
   */
  private Cache getCache() {
    Context context = coreComponent.getContext();
    Preconditions.checkNotNullFromComponent(context);
    return CacheFactory.proxyProvide(networkModule, context);
  }

  // Network providers are unscoped; the API service and the repositories are held by DoubleCheck.
  private void initialize(ServiceModule serviceModule, NetworkModule networkModule,
      CoreComponent coreComponent) {
    // Assignment order follows dependencies. A factory captures the provider reference it is given
    // at create time, so a field that is still null when passed would be captured as null.
    // AppConfigProvider therefore comes first, since the base URL, interceptor and client
    // factories all take it.
    appConfigProvider = new AppConfigProvider(coreComponent);
    // Every provider passed as an argument from here on is assigned on an earlier line; moving a
    // line above its inputs would hand a null field to that factory.
    baseUrlProvider = BaseUrlFactory.create(networkModule, appConfigProvider);
    gsonConverterFactoryProvider = GsonFactoryFactory.create(networkModule);
    rxJava2CallAdapterFactoryProvider = RxJava2AdapterFactoryFactory.create(networkModule);
    callAdapterFactoryProvider = CoroutineAdapterFactoryFactory.create(networkModule);
    loggingInterceptorProvider = LoggingInterceptorFactory.create(networkModule);
    interceptorProvider = DefaultInterceptorFactory.create(networkModule);
    phoneNumberServiceProvider = new PhoneNumberServiceProvider(coreComponent);
    settingManagerProvider = new SettingManagerProvider(coreComponent);
    // settingManagerProvider is assigned on the line above because this factory and the auth
    // interceptor factory both capture it.
    configInterceptorProvider = SettingInterceptorFactory.create(networkModule,
        settingManagerProvider, appConfigProvider);
    authInterceptorProvider = AuthInterceptorFactory.create(networkModule,
        settingManagerProvider);
    contextProvider = new ContextProvider(coreComponent);
    // Depends on contextProvider from the previous line.
    cacheProvider = CacheFactory.create(networkModule, contextProvider);
    // Interceptor argument order is logging, default, config, auth. getOkHttpClient passes them in
    // the same order, and both places should change together.
    okHttpClientProvider = OkHttpClientFactory.create(networkModule, loggingInterceptorProvider,
        interceptorProvider, configInterceptorProvider, authInterceptorProvider,
        appConfigProvider, cacheProvider);
    // Combines the base URL, the Gson converter, two call-adapter factories and the client. It
    // stays unscoped, so the DoubleCheck on the next line is the only cache on this path.
    retrofitProvider = RetrofitFactory.create(networkModule, baseUrlProvider,
        gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider,
        callAdapterFactoryProvider, okHttpClientProvider);
    // DoubleCheck runs ApiServiceFactory on the first get() and stores its result; every later
    // get() returns that stored service, and its locking keeps concurrent first calls from
    // building two.
    apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(networkModule,
        retrofitProvider));
    // Left unscoped, unlike the repositories, so each get() runs ErrorHandlingMessageFactory
    // again.
    errorHandlerProvider = ErrorHandlingMessageFactory.create(serviceModule);
    // Comes after apiServiceProvider because this repository and every one below take that
    // provider as an argument.
    configRepositoryProvider = DoubleCheck.provider(ConfigRepositoryFactory.create(
        serviceModule, apiServiceProvider, settingManagerProvider, appConfigProvider));
    settingRepositoryProvider = DoubleCheck.provider(ProfileUseCaseFactory.create(
        serviceModule, apiServiceProvider, settingManagerProvider));
    inviteRepositoryProvider = DoubleCheck.provider(InviteRepositoryFactory.create(serviceModule,
        apiServiceProvider));
    notificationRepositoryProvider = DoubleCheck.provider(NotificationRepositoryFactory.create(
        serviceModule, apiServiceProvider, settingManagerProvider));
    // These CoreComponent-backed providers must be assigned before the WalletPay, Notification,
    // WalletCharge, PanPay, Presentation and BillPay factories below capture them.
    retryPurchaseServiceProvider = new RetryPurchaseServiceProvider(coreComponent);
    phoneNumberRepositoryProvider = new PhoneNumberRepositoryProvider(coreComponent);
    ussdGeneratorProvider = new UssdGeneratorProvider(coreComponent);
    nodeServiceProvider = new NodeServiceProvider(coreComponent);
    cardRepositoryProvider = new CardRepositoryProvider(coreComponent);
    preDefinedServiceProvider = new PreDefinedServiceProvider(coreComponent);
    errorMessageHelperProvider = new ErrorMessageHelperProvider(coreComponent);
    jsonConverterProvider = new JsonConverterProvider(coreComponent);
    dialogShowerProvider = new DialogShowerProvider(coreComponent);
    // Mixes the cached remote service with uncached CoreComponent lookups; DoubleCheck caches only
    // the WalletPayRepository itself, not what those providers return.
    walletPayRepositoryProvider = DoubleCheck.provider(WalletPayRepositoryFactory.create(serviceModule,
        apiServiceProvider, retryPurchaseServiceProvider, preDefinedServiceProvider,
        phoneNumberRepositoryProvider, appConfigProvider, ussdGeneratorProvider));
    // Gets its Context through contextProvider, the same provider the HTTP cache uses.
    notificationServiceProvider = DoubleCheck.provider(NotificationServiceFactory.create(
        serviceModule, contextProvider, apiServiceProvider, errorMessageHelperProvider,
        jsonConverterProvider));
    ussdSenderProvider = new UssdSenderProvider(coreComponent);
    amountFormatterProvider = new AmountFormatterProvider(coreComponent);
    prilabexPayRepositoryProvider = DoubleCheck.provider(PrilaBexPayRepositoryFactory.create(serviceModule,
        apiServiceProvider, appConfigProvider));
    presentationUrlRepositoryProvider = DoubleCheck.provider(
        PresentationGetUrlAddressFactory.create(serviceModule, apiServiceProvider));
    walletTransactionRepositoryProvider = DoubleCheck.provider(
        WalletTransactionsUseCaseFactory.create(serviceModule, apiServiceProvider));
    // Ties with PanPayRepository for the widest wiring in this class, seven providers each;
    // dialogShowerProvider reaches no other factory.
    walletChargeRepositoryProvider = DoubleCheck.provider(WalletChargeRepositoryFactory.create(serviceModule,
        apiServiceProvider, appConfigProvider, ussdGeneratorProvider, settingManagerProvider,
        cardRepositoryProvider, jsonConverterProvider, dialogShowerProvider));
    walletRepositoryProvider = DoubleCheck.provider(WalletUseCaseFactory.create(serviceModule,
        apiServiceProvider));
    // Same inputs as WalletPayRepository plus cardRepositoryProvider.
    panPayRepositoryProvider = DoubleCheck.provider(PanPayRepositoryFactory.create(serviceModule,
        apiServiceProvider, retryPurchaseServiceProvider, preDefinedServiceProvider,
        cardRepositoryProvider, phoneNumberRepositoryProvider, appConfigProvider,
        ussdGeneratorProvider));
    // The only consumer of nodeServiceProvider.
    presentationRepositoryProvider = DoubleCheck.provider(PresentationRepositoryFactory.create(
        serviceModule, apiServiceProvider, nodeServiceProvider, preDefinedServiceProvider));
    billPayRepositoryProvider = DoubleCheck.provider(BillPayRepositoryFactory.create(
        serviceModule, apiServiceProvider, cardRepositoryProvider, appConfigProvider,
        ussdGeneratorProvider, settingManagerProvider));
    prilaBexRepositoryProvider = DoubleCheck.provider(PrilaBexRepositoryFactory.create(
        serviceModule, apiServiceProvider));
    transferRepositoryProvider = DoubleCheck.provider(TransferRepositoryFactory.create(
        serviceModule, apiServiceProvider));
    insuranceRepositoryProvider = DoubleCheck.provider(InsuranceRepositoryFactory.create(
        serviceModule, apiServiceProvider));
    // The only repository given errorHandlerProvider, so its error handler comes from
    // ServiceModule rather than from CoreComponent's ErrorMessageHelper.
    registerRepositoryProvider = DoubleCheck.provider(RegisterRepositoryFactory.create(
        serviceModule, apiServiceProvider, errorHandlerProvider));
    verifyRepositoryProvider = DoubleCheck.provider(VerifyRepositoryFactory.create(
        serviceModule, apiServiceProvider, settingManagerProvider));
    // Needs only Context, not the remote service.
    updateHandlerProvider = DoubleCheck.provider(UpdateHandlerFactory.create(
        serviceModule, contextProvider));
  }

  /**
   * Rebuilds the client outside the provider graph, asking CoreComponent and NetworkModule for
   * each input at call time. Its only caller is getRetrofit, so the client behind
   * RemoteServiceProvider comes from the separate okHttpClientProvider build.
   */
  private OkHttpClient getOkHttpClient() {
    Interceptor loggingInterceptor = LoggingInterceptorFactory.proxyProvide(
        networkModule);
    Interceptor interceptor = DefaultInterceptorFactory.proxyProvide(networkModule);
    Interceptor configInterceptor = getConfigInterceptor();
    Interceptor authInterceptor = getAuthInterceptor();
    // ConfigManager is read here and again inside getConfigInterceptor: two separate lookups, each
    // null-checked.
    ConfigManager appConfig = coreComponent.getConfigManager();
    Preconditions.checkNotNullFromComponent(appConfig);
    return OkHttpClientFactory.proxyProvide(networkModule, loggingInterceptor, interceptor,
        configInterceptor, authInterceptor, appConfig, getCache());
  }

  /**
   * Throws NullPointerException if CoreComponent returns null for SettingManager or ConfigManager.
   * SettingManager is checked first, so it is the one reported when both are null.
   */
  private Interceptor getConfigInterceptor() {
    SettingManager settingManager = coreComponent.getSettingManager();
    Preconditions.checkNotNullFromComponent(settingManager);
    ConfigManager appConfig = coreComponent.getConfigManager();
    Preconditions.checkNotNullFromComponent(appConfig);
    return SettingInterceptorFactory.proxyProvide(networkModule, settingManager, appConfig);
  }

  /**
   * Same null rule as getConfigInterceptor, for SettingManager only.
   */
  private Interceptor getAuthInterceptor() {
    SettingManager settingManager = coreComponent.getSettingManager();
    Preconditions.checkNotNullFromComponent(settingManager);
    return AuthInterceptorFactory.provideInterceptor(networkModule, settingManager);
  }

  @Override
  public TransferRepositoryBase getTransferRepository() {
    // Returns the DoubleCheck-cached instance, so repeated calls on one component give the same
    // object; a second component built from the builder has its own.
    return transferRepositoryProvider.get();
  }

  @Override
  public BankRepository getBankRepository() {
    // No provider field exists for BankRepository. This getter is its only route, reading
    // CoreComponent each time and throwing NullPointerException when it returns null.
    BankRepository bankRepository = coreComponent.getBankRepository();
    Preconditions.checkNotNullFromComponent(bankRepository);
    return bankRepository;
  }

  @Override
  public WalletPayRepository getWalletPayRepository() {
    return walletPayRepositoryProvider.get();
  }

  @Override
  public PresentationRepository getPresentationRepository() {
    return presentationRepositoryProvider.get();
  }

  @Override
  public InviteRepository getInviteRepository() {
    return inviteRepositoryProvider.get();
  }

  @Override
  public PanPayRepository getPanPayRepository() {
    return panPayRepositoryProvider.get();
  }

  @Override
  public PresentationGetUrlAddress getPresentationGetUrlAddress() {
    return presentationUrlRepositoryProvider.get();
  }

  @Override
  public NotificationService getNotificationService() {
    return notificationServiceProvider.get();
  }

  @Override
  public PrilaBexPayRepository getPrilaBexPayRepository() {
    return prilabexPayRepositoryProvider.get();
  }

  @Override
  public NotificationRepository getNotificationRepository() {
    return notificationRepositoryProvider.get();
  }

  @Override
  public WalletTransactionsUseCase getWalletTransactionsUseCase() {
    return walletTransactionRepositoryProvider.get();
  }

  @Override
  public LocalCardDbHelper getLocalCardDbHelper() {
    // No value is stored, so a change in what CoreComponent returns shows up on the next call.
    LocalCardDbHelper localCardDbHelper = coreComponent.getLocalCardDbHelper();
    Preconditions.checkNotNullFromComponent(localCardDbHelper);
    return localCardDbHelper;
  }

  @Override
  public WalletUseCase getWalletUseCase() {
    return walletRepositoryProvider.get();
  }

  @Override
  public WalletChargeRepository getWalletChargeRepository() {
    return walletChargeRepositoryProvider.get();
  }

  @Override
  public ConfigRepository getConfigRepository() {
    // Example: the first call runs ConfigRepositoryFactory once, which may in turn trigger the
    // first build of the remote service; a second call returns the identical ConfigRepository
    // without touching the factory.
    return configRepositoryProvider.get();
  }

  @Override
  public MigrationRunner getMigrationRunner() {
    MigrationRunner migrationRunner = coreComponent.getMigrationRunner();
    Preconditions.checkNotNullFromComponent(migrationRunner);
    return migrationRunner;
  }

  @Override
  public Retrofit getRetrofit() {
    // Does not use retrofitProvider or apiServiceProvider. It calls the module's methods directly
    // with a base URL and client assembled now, so nothing in this class caches what it returns.
    return RetrofitFactory.provideRetrofit(networkModule, getBaseUrl(),
        GsonFactoryFactory.proxyProvide(networkModule),
        RxJava2AdapterFactoryFactory.proxyProvide(networkModule),
        CoroutineAdapterFactoryFactory.proxyProvide(networkModule), getOkHttpClient());
  }

  @Override
  public BillPayRepository getBillPayRepository() {
    return billPayRepositoryProvider.get();
  }

  @Override
  public InsuranceRepository getInsuranceRepository() {
    return insuranceRepositoryProvider.get();
  }

  @Override
  public ProfileUseCase getProfileUseCase() {
    // Served by settingRepositoryProvider, which holds the ProfileUseCase built from the remote
    // service and SettingManager.
    return settingRepositoryProvider.get();
  }

  @Override
  public UssdSender getUssdSender() {
    UssdSender ussdSender = coreComponent.getUssdSender();
    Preconditions.checkNotNullFromComponent(ussdSender);
    return ussdSender;
  }

  @Override
  public NodeService getNodeService() {
    NodeService nodeService = coreComponent.getNodeService();
    Preconditions.checkNotNullFromComponent(nodeService);
    return nodeService;
  }

  @Override
  public IconProvider getIconProvider() {
    IconProvider iconProvider = coreComponent.getIconProvider();
    Preconditions.checkNotNullFromComponent(iconProvider);
    return iconProvider;
  }

  @Override
  public EventTracker getEventTracker() {
    EventTracker eventTracker = coreComponent.getEventTracker();
    Preconditions.checkNotNullFromComponent(eventTracker);
    return eventTracker;
  }

  @Override
  public ErrorMessageHelper getErrorMessageHelper() {
    ErrorMessageHelper errorMessageHelper = coreComponent.getErrorMessageHelper();
    Preconditions.checkNotNullFromComponent(errorMessageHelper);
    return errorMessageHelper;
  }

  @Override
  public PrilaBexRepository getPrilaBexRepository() {
    return prilaBexRepositoryProvider.get();
  }

  @Override
  public KeyBoardHelper getKeyBoardHelper() {
    KeyBoardHelper keyBoardHelper = coreComponent.getKeyBoardHelper();
    Preconditions.checkNotNullFromComponent(keyBoardHelper);
    return keyBoardHelper;
  }

  @Override
  public JsonConverter getJsonConverter() {
    JsonConverter jsonConverter = coreComponent.getJsonConverter();
    Preconditions.checkNotNullFromComponent(jsonConverter);
    return jsonConverter;
  }

  @Override
  public RetryPurchaseService getRetryPurchaseService() {
    RetryPurchaseService retryPurchaseService = coreComponent.getRetryPurchaseService();
    Preconditions.checkNotNullFromComponent(retryPurchaseService);
    return retryPurchaseService;
  }

  @Override
  public ContactListHelper getContactListHelper() {
    ContactListHelper contactListHelper = coreComponent.getContactListHelper();
    Preconditions.checkNotNullFromComponent(contactListHelper);
    return contactListHelper;
  }

  @Override
  public PhoneNumberService getPhoneNumberService() {
    PhoneNumberService phoneNumberService = coreComponent.getPhoneNumberService();
    Preconditions.checkNotNullFromComponent(phoneNumberService);
    return phoneNumberService;
  }

  @Override
  public ScreenHelper getScreenHelper() {
    ScreenHelper screenHelper = coreComponent.getScreenHelper();
    Preconditions.checkNotNullFromComponent(screenHelper);
    return screenHelper;
  }

  @Override
  public DialogShower getDialogShower() {
    DialogShower dialogShower = coreComponent.getDialogShower();
    Preconditions.checkNotNullFromComponent(dialogShower);
    return dialogShower;
  }

  @Override
  public RevealAnimator getRevealAnimator() {
    RevealAnimator revealAnimator = coreComponent.getRevealAnimator();
    Preconditions.checkNotNullFromComponent(revealAnimator);
    return revealAnimator;
  }

  @Override
  public SettingDbHelper getSettingDbHelper() {
    SettingDbHelper settingDbHelper = coreComponent.getSettingDbHelper();
    Preconditions.checkNotNullFromComponent(settingDbHelper);
    return settingDbHelper;
  }

  @Override
  public ConfigManager getConfigManager() {
    // Performs the same lookup as AppConfigProvider, so callers see what the network chain would
    // receive at that moment.
    ConfigManager appConfig = coreComponent.getConfigManager();
    Preconditions.checkNotNullFromComponent(appConfig);
    return appConfig;
  }

  @Override
  public PreDefinedService getPreDefinedService() {
    PreDefinedService preDefinedService = coreComponent.getPreDefinedService();
    Preconditions.checkNotNullFromComponent(preDefinedService);
    return preDefinedService;
  }

  @Override
  public UssdGenerator getUssdGenerator() {
    UssdGenerator ussdGenerator = coreComponent.getUssdGenerator();
    Preconditions.checkNotNullFromComponent(ussdGenerator);
    return ussdGenerator;
  }

  @Override
  public Importer getImporter() {
    Importer importer = coreComponent.getImporter();
    Preconditions.checkNotNullFromComponent(importer);
    return importer;
  }

  @Override
  public TextNormalizer getTextNormalizer() {
    TextNormalizer textNormalizer = coreComponent.getTextNormalizer();
    Preconditions.checkNotNullFromComponent(textNormalizer);
    return textNormalizer;
  }

  @Override
  public SettingManager getSettingManager() {
    // Returns what CoreComponent gives now; the interceptors fetch through settingManagerProvider,
    // which reads the same source.
    SettingManager settingManager = coreComponent.getSettingManager();
    Preconditions.checkNotNullFromComponent(settingManager);
    return settingManager;
  }

  @Override
  public ValidationBase getValidationBase() {
    ValidationBase validationBase = coreComponent.getValidationBase();
    Preconditions.checkNotNullFromComponent(validationBase);
    return validationBase;
  }

  @Override
  public AmountRangeRule getAmountRangeRule() {
    AmountRangeRule amountRangeRule = coreComponent.getAmountRangeRule();
    Preconditions.checkNotNullFromComponent(amountRangeRule);
    return amountRangeRule;
  }

  @Override
  public AmountFormatter getAmountFormatter() {
    AmountFormatter amountFormatter = coreComponent.getAmountFormatter();
    Preconditions.checkNotNullFromComponent(amountFormatter);
    return amountFormatter;
  }

  @Override
  public CardRepository getCardRepository() {
    CardRepository cardRepository = coreComponent.getCardRepository();
    Preconditions.checkNotNullFromComponent(cardRepository);
    return cardRepository;
  }

  @Override
  public PhoneNumberRepository getPhoneNumberRepository() {
    PhoneNumberRepository phoneNumberRepository = coreComponent.getPhoneNumberRepository();
    Preconditions.checkNotNullFromComponent(phoneNumberRepository);
    return phoneNumberRepository;
  }

  @Override
  public Context getContext() {
    // Read fresh each call; the cache, NotificationService and UpdateHandler reach the Context
    // through contextProvider instead.
    Context context = coreComponent.getContext();
    Preconditions.checkNotNullFromComponent(context);
    return context;
  }

  @Override
  public ViewNavigationHandler getViewNavigationHandler() {
    ViewNavigationHandler viewNavigationHandler = coreComponent.getViewNavigationHandler();
    Preconditions.checkNotNullFromComponent(viewNavigationHandler);
    return viewNavigationHandler;
  }

  @Override
  public RemoteServiceProvider getRemoteServiceProvider() {
    // Returns the object cached by apiServiceProvider, running ApiServiceFactory first if no
    // repository has done so yet.
    return apiServiceProvider.get();
  }

  @Override
  public RegisterRepositoryBase getRegisterRepository() {
    // Cached per component; built with the ServiceModule error handler and the remote service.
    return registerRepositoryProvider.get();
  }

  @Override
  public VerifyRepository getVerifyRepository() {
    // Cached per component; wired with the remote service and SettingManager.
    return verifyRepositoryProvider.get();
  }

  @Override
  public UpdateHandler getUpdateHandler() {
    // Cached per component; its factory takes only Context, so obtaining it does not require the
    // remote service.
    return updateHandlerProvider.get();
  }

  /**
   * Static nested, holding only the CoreComponent, so it keeps no link to the outer component.
   * get() asks CoreComponent every time and throws NullPointerException on null, which surfaces at
   * first use rather than in build().
   */
  private static class SettingManagerProvider implements Provider<SettingManager> {
    private final CoreComponent coreComponent;

    SettingManagerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public SettingManager get() {
      SettingManager settingManager = coreComponent.getSettingManager();
      Preconditions.checkNotNullFromComponent(settingManager);
      return settingManager;
    }
  }

  private static class PreDefinedServiceProvider implements Provider<PreDefinedService> {
    private final CoreComponent coreComponent;

    PreDefinedServiceProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public PreDefinedService get() {
      PreDefinedService preDefinedService = coreComponent.getPreDefinedService();
      Preconditions.checkNotNullFromComponent(preDefinedService);
      return preDefinedService;
    }
  }

  private static class AmountFormatterProvider implements Provider<AmountFormatter> {
    private final CoreComponent coreComponent;

    AmountFormatterProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AmountFormatter get() {
      AmountFormatter amountFormatter = coreComponent.getAmountFormatter();
      Preconditions.checkNotNullFromComponent(amountFormatter);
      return amountFormatter;
    }
  }

  private static class UssdSenderProvider implements Provider<UssdSender> {
    private final CoreComponent coreComponent;

    UssdSenderProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public UssdSender get() {
      UssdSender ussdSender = coreComponent.getUssdSender();
      Preconditions.checkNotNullFromComponent(ussdSender);
      return ussdSender;
    }
  }

  private static class CardRepositoryProvider implements Provider<CardRepository> {
    private final CoreComponent coreComponent;

    CardRepositoryProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CardRepository get() {
      CardRepository cardRepository = coreComponent.getCardRepository();
      Preconditions.checkNotNullFromComponent(cardRepository);
      return cardRepository;
    }
  }

  private static class NodeServiceProvider implements Provider<NodeService> {
    private final CoreComponent coreComponent;

    NodeServiceProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public NodeService get() {
      NodeService nodeService = coreComponent.getNodeService();
      Preconditions.checkNotNullFromComponent(nodeService);
      return nodeService;
    }
  }

  /**
   * Read by four repository factories: WalletPay, WalletCharge, PanPay and BillPay.
   */
  private static class UssdGeneratorProvider implements Provider<UssdGenerator> {
    private final CoreComponent coreComponent;

    UssdGeneratorProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public UssdGenerator get() {
      UssdGenerator ussdGenerator = coreComponent.getUssdGenerator();
      Preconditions.checkNotNullFromComponent(ussdGenerator);
      return ussdGenerator;
    }
  }

  /**
   * Used by the WalletPay and PanPay factories.
   */
  private static class PhoneNumberRepositoryProvider implements Provider<PhoneNumberRepository> {
    private final CoreComponent coreComponent;

    PhoneNumberRepositoryProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public PhoneNumberRepository get() {
      PhoneNumberRepository phoneNumberRepository = coreComponent.getPhoneNumberRepository();
      Preconditions.checkNotNullFromComponent(phoneNumberRepository);
      return phoneNumberRepository;
    }
  }

  /**
   * Used by the WalletPay and PanPay factories; each get() forwards to CoreComponent.
   */
  private static class RetryPurchaseServiceProvider implements Provider<RetryPurchaseService> {
    private final CoreComponent coreComponent;

    RetryPurchaseServiceProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public RetryPurchaseService get() {
      RetryPurchaseService retryPurchaseService = coreComponent.getRetryPurchaseService();
      Preconditions.checkNotNullFromComponent(retryPurchaseService);
      return retryPurchaseService;
    }
  }

  /**
   * Because the Context is fetched at each get(), the factories that use it receive whatever
   * CoreComponent returns when they run, not a value fixed at build().
   */
  private static class ContextProvider implements Provider<Context> {
    private final CoreComponent coreComponent;

    ContextProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      Context context = coreComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      return context;
    }
  }

  private static class PhoneNumberServiceProvider implements Provider<PhoneNumberService> {
    private final CoreComponent coreComponent;

    PhoneNumberServiceProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public PhoneNumberService get() {
      PhoneNumberService phoneNumberService = coreComponent.getPhoneNumberService();
      Preconditions.checkNotNullFromComponent(phoneNumberService);
      return phoneNumberService;
    }
  }

  /**
   * Read on every get(), so the interceptors, client and services always receive the ConfigManager
   * CoreComponent currently returns.
   */
  private static class AppConfigProvider implements Provider<ConfigManager> {
    private final CoreComponent coreComponent;

    AppConfigProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ConfigManager get() {
      ConfigManager appConfig = coreComponent.getConfigManager();
      Preconditions.checkNotNullFromComponent(appConfig);
      return appConfig;
    }
  }

  /**
   * Only NotificationServiceFactory receives this provider.
   */
  private static class ErrorMessageHelperProvider implements Provider<ErrorMessageHelper> {
    private final CoreComponent coreComponent;

    ErrorMessageHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ErrorMessageHelper get() {
      ErrorMessageHelper errorMessageHelper = coreComponent.getErrorMessageHelper();
      Preconditions.checkNotNullFromComponent(errorMessageHelper);
      return errorMessageHelper;
    }
  }

  /**
   * Used by the NotificationService and WalletChargeRepository factories.
   */
  private static class JsonConverterProvider implements Provider<JsonConverter> {
    private final CoreComponent coreComponent;

    JsonConverterProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public JsonConverter get() {
      JsonConverter jsonConverter = coreComponent.getJsonConverter();
      Preconditions.checkNotNullFromComponent(jsonConverter);
      return jsonConverter;
    }
  }

  private static class DialogShowerProvider implements Provider<DialogShower> {
    private final CoreComponent coreComponent;

    DialogShowerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public DialogShower get() {
      DialogShower dialogShower = coreComponent.getDialogShower();
      Preconditions.checkNotNullFromComponent(dialogShower);
      return dialogShower;
    }
  }

  /**
   * Collects the three inputs; each setter overwrites any earlier value, so the last call wins,
   * and returns the builder for chaining.
   */
  public static final class RepositoryComponentBuilder {
    private ServiceModule serviceModule;

    private NetworkModule networkModule;

    private CoreComponent coreComponent;

    /**
     * Reachable only through builder().
     */
    private RepositoryComponentBuilder() {}

    /**
     * Example: builder().serviceModule(s).build() with no coreComponent throws
     * IllegalStateException naming CoreComponent. With neither set, the ServiceModule check runs
     * first and is the one reported.
     */
    public RepositoryComponent build() {
      Preconditions.checkBuilderRequirement(serviceModule, ServiceModule.class);
      // The default is stored back into this builder, so a second build() from the same builder
      // reuses that NetworkModule while creating a separate component with its own caches.
      if (networkModule == null) {
        networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new RepositoryComponentImpl(serviceModule, networkModule, coreComponent);
    }

    /**
     * Rejects null at once with NullPointerException, so build() can fail on coreComponent only
     * when it was never set.
     */
    public RepositoryComponentBuilder coreComponent(CoreComponent coreComponent) {
      Preconditions.checkNotNull(coreComponent);
      this.coreComponent = coreComponent;
      return this;
    }

    /**
     * Optional; leaving it unset lets build() supply a new NetworkModule.
     */
    public RepositoryComponentBuilder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      this.networkModule = networkModule;
      return this;
    }

    /**
     * Required: null is rejected here, and a value never set is rejected in build().
     */
    public RepositoryComponentBuilder serviceModule(ServiceModule serviceModule) {
      Preconditions.checkNotNull(serviceModule);
      this.serviceModule = serviceModule;
      return this;
    }
  }
}
