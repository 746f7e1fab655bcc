package app.injection.component;

import android.content.Context;

import app.analytics.EventTracker;
import app.client.core.config.AppConfig;
import app.client.core.di.component.CoreComponent;
import app.dialog.DialogShower;
import app.charge.core.SettingManager;
import app.charge.core.AmountFormatter;
import app.client.core.util.DateHelper;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.IconProvider;
import app.charge.core.JsonConverter;
import app.charge.core.PhoneNumberRule;
import app.charge.core.PhoneNumberService;
import app.charge.core.RemoteFetcher;
import app.charge.core.ResourceIdProvider;
import app.charge.core.RevealAnimator;
import app.charge.core.TextNormalizer;
import app.charge.core.UssdSender;
import app.charge.core.ViewCallback;
import app.client.core.validation.Validator;
import app.client.feature.api.ApiService;
import app.client.feature.di.module.AccountRepositoryFactory;
import app.di.factory.ApiServiceFactory;
import app.di.factory.BaseUrlFactory;
import app.client.feature.di.module.BillRepositoryFactory;
import app.di.factory.CacheFactory;
import app.client.feature.di.module.CallAdapterFactoryFactory;
import app.di.factory.ChargeServiceFactory;
import app.client.feature.di.module.ConfigInterceptorFactory;
import app.client.feature.di.module.ContactRepositoryFactory;
import app.client.feature.di.module.DialogServiceFactory;
import app.di.factory.GsonFactoryFactory;
import app.client.feature.di.module.InsuranceRepositoryFactory;
import app.di.factory.InterceptorFactory;
import app.client.feature.di.module.InviteRepositoryFactory;
import app.client.feature.di.module.KalaResanRepositoryFactory;
import app.di.factory.LoggingInterceptorFactory;
import app.client.feature.di.module.LoginRepositoryFactory;
import app.di.factory.NetworkModule;
import app.client.feature.di.module.NotificationRepositoryFactory;
import app.di.factory.NotificationServiceFactory;
import app.di.factory.OkHttpClientFactory;
import app.client.feature.di.module.OrderServiceFactory;
import app.client.feature.di.module.PhoneNumberInterceptorFactory;
import app.client.feature.di.module.PresentationRepositoryFactory;
import app.client.feature.di.module.PresentationUrlRepositoryFactory;
import app.di.factory.RetrofitFactory;
import app.client.feature.di.module.RetryServiceFactory;
import app.di.factory.RxJava2AdapterFactoryFactory;
import app.di.factory.ServiceModule;
import app.client.feature.di.module.SessionStoreFactory;
import app.client.feature.di.module.SettingRepositoryFactory;
import app.di.factory.TransactionServiceFactory;
import app.client.feature.di.module.TransferRepositoryFactory;
import app.di.factory.WalletRepositoryFactory;
import app.client.feature.di.module.WalletTransactionRepositoryFactory;
import app.client.feature.repository.account.AccountRepository;
import app.client.feature.repository.account.LoginRepository;
import app.client.feature.repository.bill.BillRepository;
import app.client.feature.repository.charge.ChargeService;
import app.client.feature.repository.charge.DialogService;
import app.client.feature.repository.charge.NotificationService;
import app.client.feature.repository.charge.OrderService;
import app.client.feature.repository.charge.RetryService;
import app.client.feature.repository.charge.TransactionService;
import app.client.feature.repository.contact.ContactRepository;
import app.client.feature.repository.insurance.InsuranceRepository;
import app.client.feature.repository.invite.InviteRepository;
import app.client.feature.repository.kalaresan.KalaResanRepository;
import app.client.feature.repository.notification.NotificationRepository;
import app.client.feature.repository.presentation.PresentationRepository;
import app.client.feature.repository.presentation.PresentationUrlRepository;
import app.client.feature.repository.setting.SettingRepository;
import app.client.feature.repository.transfer.TransferRepository;
import app.client.feature.repository.wallet.WalletRepository;
import app.client.feature.repository.wallet.WalletTransactionRepository;
import app.client.feature.session.SessionStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.db.migration.LocalCardDbHelper;
import ir.cyvaria.libcore.db.migration.MigrationRunner;
import ir.cyvaria.libcore.db.migration.SettingDbHelper;
import ir.cyvaria.libcore.db.importer.Importer;
import ir.cyvaria.libcore.db.importer.JsonSerializer;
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
 * Builds every getter of AppComponent from ServiceModule, NetworkModule and the objects
 * CoreComponent exposes. API-backed repositories and services are created at most once per
 * component instance. Objects owned by CoreComponent are fetched from it on every call and never
 * stored here.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * The provider fields are non-final and assigned only in initialize, so they stay null until the
   * constructor returns.
   */
  private Provider<NodeService> nodeServiceProvider;

  private Provider<CardRepository> cardRepositoryProvider;

  private Provider<RetryService> retryServiceProvider;

  private Provider<NotificationService> notificationServiceProvider;

  private Provider<UssdSender> ussdSenderProvider;

  private Provider<AmountFormatter> amountFormatterProvider;

  private Provider<ChargeService> chargeServiceProvider;

  private Provider<PreDefinedService> preDefinedServiceProvider;

  private Provider<PresentationUrlRepository> presentationUrlRepositoryProvider;

  private Provider<ContactRepository> contactRepositoryProvider;

  private Provider<WalletTransactionRepository> walletTransactionRepositoryProvider;

  private Provider<SettingManager> settingManagerProvider;

  private Provider<DialogService> dialogServiceProvider;

  private Provider<WalletRepository> walletRepositoryProvider;

  private Provider<OrderService> orderServiceProvider;

  private Provider<PresentationRepository> presentationRepositoryProvider;

  private Provider<TransactionService> transactionServiceProvider;

  private Provider<KalaResanRepository> prilaBexRepositoryProvider;

  private Provider<TransferRepository> transferRepositoryProvider;

  private Provider<BillRepository> billRepositoryProvider;

  private Provider<InsuranceRepository> insuranceRepositoryProvider;

  private Provider<AppConfig> appConfigProvider;

  private Provider<String> baseUrlProvider;

  private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private Provider<com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory> callAdapterFactoryProvider;

  private Provider<Interceptor> loggingInterceptorProvider;

  private Provider<Interceptor> interceptorProvider;

  private Provider<PhoneNumberService> phoneNumberServiceProvider;

  private Provider<Interceptor> configInterceptorProvider;

  private Provider<Interceptor> phoneNumberInterceptorProvider;

  private Provider<Context> contextProvider;

  private Provider<Cache> cacheProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<SessionStore> sessionStoreProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<SettingRepository> settingRepositoryProvider;

  private Provider<InviteRepository> inviteRepositoryProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private Provider<RetryPurchaseService> retryPurchaseServiceProvider;

  private Provider<PhoneNumberRepository> phoneNumberRepositoryProvider;

  private Provider<JsonSerializer> jsonSerializerProvider;

  /**
   * The pass-through getters and the private get* helpers query this on each call instead of going
   * through the provider fields.
   */
  private final CoreComponent coreComponent;

  /**
   * Only the private helpers read this field. initialize gets the same module as a parameter, and
   * the builder makes sure it is never null.
   */
  private final NetworkModule networkModule;

  /**
   * Private, so instances come only from AppComponentBuilder, which has already rejected a missing
   * ServiceModule or CoreComponent.
   */
  private AppComponentImpl(ServiceModule serviceModuleParam,
      NetworkModule networkModuleParam, CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    this.networkModule = networkModuleParam;
    initialize(serviceModuleParam, networkModuleParam, coreComponentParam);
  }

  /**
   * Computes the base URL again on each call from the current AppConfig and shares nothing with
   * baseUrlProvider. A null AppConfig from CoreComponent throws NullPointerException.
   */
  private String getBaseUrl() {
    AppConfig appConfig = coreComponent.getAppConfig();
    Preconditions.checkNotNullFromComponent(appConfig);
    return BaseUrlFactory.provideBaseUrl(networkModule, appConfig);
  }

  /**
   * serviceModule and coreComponent must both be set on the returned builder before build() is
   * called.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Asks CacheFactory again on every call and keeps nothing, so each getOkHttpClient call gets
   * whatever that factory returns at that moment.
   */
  private Cache getCache() {
    Context context = coreComponent.getContext();
    Preconditions.checkNotNullFromComponent(context);
    return CacheFactory.provideCache(networkModule, context);
  }

  // Network providers are unscoped; the API service and the repositories are held by DoubleCheck.
  private void initialize(ServiceModule serviceModule, NetworkModule networkModule,
      CoreComponent coreComponent) {
    // Order matters. Each factory stores the provider objects it is handed, so a provider field
    // must be assigned before any line that passes it on. Moving a line above its dependency would
    // hand over null.
    appConfigProvider = new AppConfigProvider(coreComponent);
    // Unscoped, so a base URL is worked out again for each Retrofit built through
    // retrofitProvider.
    baseUrlProvider = BaseUrlFactory.create(networkModule, appConfigProvider);
    gsonConverterFactoryProvider = GsonFactoryFactory.create(networkModule);
    rxJava2CallAdapterFactoryProvider = RxJava2AdapterFactoryFactory.create(networkModule);
    callAdapterFactoryProvider = CallAdapterFactoryFactory.create(networkModule);
    loggingInterceptorProvider = LoggingInterceptorFactory.create(networkModule);
    interceptorProvider = InterceptorFactory.create(networkModule);
    phoneNumberServiceProvider = new PhoneNumberServiceProvider(coreComponent);
    configInterceptorProvider = ConfigInterceptorFactory.create(networkModule,
        phoneNumberServiceProvider, appConfigProvider);
    phoneNumberInterceptorProvider = PhoneNumberInterceptorFactory.create(networkModule,
        phoneNumberServiceProvider);
    contextProvider = new ContextProvider(coreComponent);
    cacheProvider = CacheFactory.create(networkModule, contextProvider);
    // Within this class only retrofitProvider uses this client provider. Being unscoped, each of
    // its get() calls assembles a new client from the four interceptors, the config and the cache.
    okHttpClientProvider = OkHttpClientFactory.create(networkModule, loggingInterceptorProvider,
        interceptorProvider, configInterceptorProvider, phoneNumberInterceptorProvider,
        appConfigProvider, cacheProvider);
    retrofitProvider = RetrofitFactory.create(networkModule, baseUrlProvider,
        gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider,
        callAdapterFactoryProvider, okHttpClientProvider);
    // DoubleCheck runs ApiServiceFactory at most once per component, on the first get() and not
    // here. The Retrofit and OkHttpClient chain above is therefore built a single time and shared
    // by every repository below.
    apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(networkModule,
        retrofitProvider));
    // Scoped, so LoginRepository always receives the same SessionStore.
    sessionStoreProvider = DoubleCheck.provider(SessionStoreFactory.create(serviceModule));
    loginRepositoryProvider = DoubleCheck.provider(LoginRepositoryFactory.create(serviceModule,
        apiServiceProvider, sessionStoreProvider));
    accountRepositoryProvider = DoubleCheck.provider(AccountRepositoryFactory.create(
        serviceModule, apiServiceProvider, phoneNumberServiceProvider));
    settingRepositoryProvider = DoubleCheck.provider(SettingRepositoryFactory.create(
        serviceModule, apiServiceProvider, phoneNumberServiceProvider, appConfigProvider));
    inviteRepositoryProvider = DoubleCheck.provider(InviteRepositoryFactory.create(serviceModule,
        apiServiceProvider));
    notificationRepositoryProvider = DoubleCheck.provider(NotificationRepositoryFactory.create(
        serviceModule, apiServiceProvider, phoneNumberServiceProvider));
    // These CoreComponent-backed wrappers, and the ones further down, are unscoped. Any
    // single-instance guarantee for them has to come from CoreComponent.
    retryPurchaseServiceProvider = new RetryPurchaseServiceProvider(coreComponent);
    phoneNumberRepositoryProvider = new PhoneNumberRepositoryProvider(coreComponent);
    jsonSerializerProvider = new JsonSerializerProvider(coreComponent);
    nodeServiceProvider = new NodeServiceProvider(coreComponent);
    cardRepositoryProvider = new CardRepositoryProvider(coreComponent);
    // RetryService takes the same dependencies as NotificationService plus the JsonSerializer.
    retryServiceProvider = DoubleCheck.provider(RetryServiceFactory.create(serviceModule,
        apiServiceProvider, retryPurchaseServiceProvider, phoneNumberRepositoryProvider,
        jsonSerializerProvider, nodeServiceProvider, appConfigProvider, cardRepositoryProvider));
    notificationServiceProvider = DoubleCheck.provider(NotificationServiceFactory.create(
        serviceModule, apiServiceProvider, retryPurchaseServiceProvider,
        phoneNumberRepositoryProvider, nodeServiceProvider, appConfigProvider,
        cardRepositoryProvider));
    ussdSenderProvider = new UssdSenderProvider(coreComponent);
    amountFormatterProvider = new AmountFormatterProvider(coreComponent);
    // ChargeService is the only service here that also receives the Context.
    chargeServiceProvider = DoubleCheck.provider(ChargeServiceFactory.create(serviceModule,
        contextProvider, apiServiceProvider, ussdSenderProvider, amountFormatterProvider));
    preDefinedServiceProvider = new PreDefinedServiceProvider(coreComponent);
    presentationUrlRepositoryProvider = DoubleCheck.provider(
        PresentationUrlRepositoryFactory.create(serviceModule, apiServiceProvider,
            preDefinedServiceProvider, phoneNumberRepositoryProvider));
    contactRepositoryProvider = DoubleCheck.provider(ContactRepositoryFactory.create(
        serviceModule, contextProvider));
    walletTransactionRepositoryProvider = DoubleCheck.provider(
        WalletTransactionRepositoryFactory.create(serviceModule, apiServiceProvider));
    // Only DialogService consumes this provider.
    settingManagerProvider = new SettingManagerProvider(coreComponent);
    dialogServiceProvider = DoubleCheck.provider(DialogServiceFactory.create(serviceModule,
        apiServiceProvider, appConfigProvider, cardRepositoryProvider, phoneNumberServiceProvider,
        jsonSerializerProvider, amountFormatterProvider, settingManagerProvider));
    walletRepositoryProvider = DoubleCheck.provider(WalletRepositoryFactory.create(serviceModule,
        apiServiceProvider));
    orderServiceProvider = DoubleCheck.provider(OrderServiceFactory.create(serviceModule,
        apiServiceProvider, jsonSerializerProvider, appConfigProvider, cardRepositoryProvider,
        phoneNumberServiceProvider));
    presentationRepositoryProvider = DoubleCheck.provider(PresentationRepositoryFactory.create(
        serviceModule, apiServiceProvider));
    transactionServiceProvider = DoubleCheck.provider(TransactionServiceFactory.create(
        serviceModule, apiServiceProvider, appConfigProvider));
    prilaBexRepositoryProvider = DoubleCheck.provider(KalaResanRepositoryFactory.create(
        serviceModule, apiServiceProvider));
    transferRepositoryProvider = DoubleCheck.provider(TransferRepositoryFactory.create(
        serviceModule, apiServiceProvider, phoneNumberServiceProvider));
    billRepositoryProvider = DoubleCheck.provider(BillRepositoryFactory.create(serviceModule,
        apiServiceProvider));
    insuranceRepositoryProvider = DoubleCheck.provider(InsuranceRepositoryFactory.create(
        serviceModule, apiServiceProvider));
  }

  /**
   * Builds a client outside the provider graph on every call, so it is a different instance from
   * the one behind ApiService. All three middle Interceptor arguments share one type, so swapping
   * their order still compiles but changes which slot receives which interceptor.
   */
  private OkHttpClient getOkHttpClient() {
    Interceptor loggingInterceptor = LoggingInterceptorFactory.provideLoggingInterceptor(
        networkModule);
    Interceptor interceptor = InterceptorFactory.provideInterceptor(networkModule);
    Interceptor configInterceptor = getConfigInterceptor();
    Interceptor phoneNumberInterceptor = getPhoneNumberInterceptor();
    AppConfig appConfig = coreComponent.getAppConfig();
    Preconditions.checkNotNullFromComponent(appConfig);
    return OkHttpClientFactory.provideOkHttpClient(networkModule, loggingInterceptor, interceptor,
        configInterceptor, phoneNumberInterceptor, appConfig, getCache());
  }

  /**
   * Throws NullPointerException if CoreComponent returns null for either dependency.
   */
  private Interceptor getConfigInterceptor() {
    PhoneNumberService phoneNumberService = coreComponent.getPhoneNumberService();
    Preconditions.checkNotNullFromComponent(phoneNumberService);
    AppConfig appConfig = coreComponent.getAppConfig();
    Preconditions.checkNotNullFromComponent(appConfig);
    return ConfigInterceptorFactory.provideConfigInterceptor(networkModule, phoneNumberService,
        appConfig);
  }

  /**
   * Same null rule as getConfigInterceptor, for PhoneNumberService only.
   */
  private Interceptor getPhoneNumberInterceptor() {
    PhoneNumberService phoneNumberService = coreComponent.getPhoneNumberService();
    Preconditions.checkNotNullFromComponent(phoneNumberService);
    return PhoneNumberInterceptorFactory.providePhoneNumberInterceptor(networkModule,
        phoneNumberService);
  }

  /**
   * Returns the single per-component instance. The first call, from any thread, creates it, and
   * later calls reuse it. The other provider-backed getters behave the same way.
   */
  @Override
  public TransferRepository getTransferRepository() {
    return transferRepositoryProvider.get();
  }

  /**
   * Nothing is held here. Each call asks CoreComponent and throws NullPointerException if it
   * returned null. Every getter that reads coreComponent directly follows this rule.
   */
  @Override
  public BankRepository getBankRepository() {
    BankRepository bankRepository = coreComponent.getBankRepository();
    Preconditions.checkNotNullFromComponent(bankRepository);
    return bankRepository;
  }

  @Override
  public RetryService getRetryService() {
    return retryServiceProvider.get();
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
  public OrderService getOrderService() {
    return orderServiceProvider.get();
  }

  @Override
  public PresentationUrlRepository getPresentationUrlRepository() {
    return presentationUrlRepositoryProvider.get();
  }

  @Override
  public NotificationService getNotificationService() {
    return notificationServiceProvider.get();
  }

  @Override
  public ChargeService getChargeService() {
    return chargeServiceProvider.get();
  }

  @Override
  public NotificationRepository getNotificationRepository() {
    return notificationRepositoryProvider.get();
  }

  @Override
  public WalletTransactionRepository getWalletTransactionRepository() {
    return walletTransactionRepositoryProvider.get();
  }

  @Override
  public LocalCardDbHelper getLocalCardDbHelper() {
    LocalCardDbHelper localCardDbHelper = coreComponent.getLocalCardDbHelper();
    Preconditions.checkNotNullFromComponent(localCardDbHelper);
    return localCardDbHelper;
  }

  @Override
  public WalletRepository getWalletRepository() {
    return walletRepositoryProvider.get();
  }

  @Override
  public LoginRepository getLoginRepository() {
    return loginRepositoryProvider.get();
  }

  @Override
  public DialogService getDialogService() {
    return dialogServiceProvider.get();
  }

  @Override
  public AccountRepository getAccountRepository() {
    return accountRepositoryProvider.get();
  }

  @Override
  public MigrationRunner getMigrationRunner() {
    MigrationRunner migrationRunner = coreComponent.getMigrationRunner();
    Preconditions.checkNotNullFromComponent(migrationRunner);
    return migrationRunner;
  }

  /**
   * Unlike the repositories, which share the Retrofit captured inside the scoped ApiService, each
   * call assembles a new Retrofit from getBaseUrl and getOkHttpClient. The argument order must
   * match the one used for retrofitProvider.
   */
  @Override
  public Retrofit getRetrofit() {
    return RetrofitFactory.provideRetrofit(networkModule, getBaseUrl(),
        GsonFactoryFactory.provideGsonConverterFactory(networkModule),
        RxJava2AdapterFactoryFactory.provideRxJava2CallAdapterFactory(networkModule),
        CallAdapterFactoryFactory.provideCallAdapterFactory(networkModule), getOkHttpClient());
  }

  @Override
  public TransactionService getTransactionService() {
    return transactionServiceProvider.get();
  }

  @Override
  public InsuranceRepository getInsuranceRepository() {
    return insuranceRepositoryProvider.get();
  }

  @Override
  public ContactRepository getContactRepository() {
    return contactRepositoryProvider.get();
  }

  @Override
  public SettingRepository getSettingRepository() {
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
  public KalaResanRepository getPrilaBexRepository() {
    return prilaBexRepositoryProvider.get();
  }

  @Override
  public ViewCallback getViewCallback() {
    ViewCallback viewCallback = coreComponent.getViewCallback();
    Preconditions.checkNotNullFromComponent(viewCallback);
    return viewCallback;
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
  public RemoteFetcher getRemoteFetcher() {
    RemoteFetcher remoteFetcher = coreComponent.getRemoteFetcher();
    Preconditions.checkNotNullFromComponent(remoteFetcher);
    return remoteFetcher;
  }

  @Override
  public PhoneNumberService getPhoneNumberService() {
    PhoneNumberService phoneNumberService = coreComponent.getPhoneNumberService();
    Preconditions.checkNotNullFromComponent(phoneNumberService);
    return phoneNumberService;
  }

  @Override
  public BillRepository getBillRepository() {
    return billRepositoryProvider.get();
  }

  @Override
  public ResourceIdProvider getResourceIdProvider() {
    ResourceIdProvider resourceIdProvider = coreComponent.getResourceIdProvider();
    Preconditions.checkNotNullFromComponent(resourceIdProvider);
    return resourceIdProvider;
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
  public AppConfig getAppConfig() {
    AppConfig appConfig = coreComponent.getAppConfig();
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
  public JsonSerializer getJsonSerializer() {
    JsonSerializer jsonSerializer = coreComponent.getJsonSerializer();
    Preconditions.checkNotNullFromComponent(jsonSerializer);
    return jsonSerializer;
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
    SettingManager settingManager = coreComponent.getSettingManager();
    Preconditions.checkNotNullFromComponent(settingManager);
    return settingManager;
  }

  @Override
  public Validator getValidator() {
    Validator validator = coreComponent.getValidator();
    Preconditions.checkNotNullFromComponent(validator);
    return validator;
  }

  @Override
  public PhoneNumberRule getPhoneNumberRule() {
    PhoneNumberRule phoneNumberRule = coreComponent.getPhoneNumberRule();
    Preconditions.checkNotNullFromComponent(phoneNumberRule);
    return phoneNumberRule;
  }

  @Override
  public DateHelper getDateHelper() {
    DateHelper dateHelper = coreComponent.getDateHelper();
    Preconditions.checkNotNullFromComponent(dateHelper);
    return dateHelper;
  }

  @Override
  public AmountFormatter getAmountFormatter() {
    AmountFormatter amountFormatter = coreComponent.getAmountFormatter();
    Preconditions.checkNotNullFromComponent(amountFormatter);
    return amountFormatter;
  }

  /**
   * Lets a CoreComponent getter feed factories that expect a Provider. Each get() asks
   * CoreComponent again and caches nothing. The nested providers below follow the same pattern.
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

  private static class JsonSerializerProvider implements Provider<JsonSerializer> {
    private final CoreComponent coreComponent;

    JsonSerializerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public JsonSerializer get() {
      JsonSerializer jsonSerializer = coreComponent.getJsonSerializer();
      Preconditions.checkNotNullFromComponent(jsonSerializer);
      return jsonSerializer;
    }
  }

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
   * Feeds the cache, contact-repository and charge-service factories.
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

  /**
   * Feeds both interceptors and several repositories. Each get() returns whatever CoreComponent
   * hands out at that moment.
   */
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
   * Read on every get(), so the interceptors, client and services always receive the AppConfig
   * CoreComponent currently returns.
   */
  private static class AppConfigProvider implements Provider<AppConfig> {
    private final CoreComponent coreComponent;

    AppConfigProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AppConfig get() {
      AppConfig appConfig = coreComponent.getAppConfig();
      Preconditions.checkNotNullFromComponent(appConfig);
      return appConfig;
    }
  }

  /**
   * Setters can be called in any order and more than once; the last value passed wins.
   */
  public static final class AppComponentBuilder {
    private ServiceModule serviceModule;

    private NetworkModule networkModule;

    private CoreComponent coreComponent;

    private AppComponentBuilder() {}

    /**
     * A missing serviceModule or coreComponent makes build() throw IllegalStateException.
     * networkModule is optional.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(serviceModule, ServiceModule.class);
      // The default is stored in the builder, so a second build() from the same builder reuses
      // this NetworkModule.
      if (networkModule == null) {
        networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new AppComponentImpl(serviceModule, networkModule, coreComponent);
    }

    /**
     * A null argument is rejected here with NullPointerException, not later in build().
     */
    public AppComponentBuilder coreComponent(CoreComponent coreComponent) {
      Preconditions.checkNotNull(coreComponent);
      this.coreComponent = coreComponent;
      return this;
    }

    public AppComponentBuilder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      this.networkModule = networkModule;
      return this;
    }

    public AppComponentBuilder serviceModule(ServiceModule serviceModule) {
      Preconditions.checkNotNull(serviceModule);
      this.serviceModule = serviceModule;
      return this;
    }
  }
}
