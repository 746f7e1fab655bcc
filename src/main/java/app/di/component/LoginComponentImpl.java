package app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import app.analytics.EventTracker;
import app.device.ConfigManager;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.PhoneNumberService;
import app.charge.core.SettingManager;
import app.charge.core.UssdSender;
import app.ui.base.BaseFragmentInjector;
import app.ui.base.DataHelperInjector;
import app.injection.component.AppComponent;
import app.remote.register.FetchRepositoryBase;
import app.remote.register.RegisterRepositoryBase;
import app.di.provider.LoginModule;
import app.di.provider.LoginViewModelBuilderFactory;
import app.di.provider.LoginViewModelFactory;
import app.di.provider.LoginWithSmsViewModelBuilderFactory;
import app.di.provider.LoginWithSmsViewModelFactory;
import app.di.provider.LoginWithUssdViewModelFactory;
import app.di.provider.LoginWithUssdViewModelFactory2;
import dagger.internal.DoubleCheck;
import ir.co.lanraro.cyvaria.ui.authorization.ActLogin;
import ir.co.lanraro.cyvaria.ui.authorization.ActLoginInjector;
import ir.co.lanraro.cyvaria.ui.authorization.LoginViewViewModelImpl;
import ir.co.lanraro.cyvaria.ui.authorization.LoginWithSMSViewModel;
import ir.co.lanraro.cyvaria.ui.authorization.LoginWithSmsFragment;
import ir.co.lanraro.cyvaria.ui.authorization.LoginWithSmsInjector;
import ir.co.lanraro.cyvaria.ui.authorization.LoginWithUSSDViewModel;
import ir.co.lanraro.cyvaria.ui.authorization.LoginWithUssdFragment;
import ir.co.lanraro.cyvaria.ui.authorization.LoginWithUssdInjector;

import javax.inject.Provider;

/**
 * Fills ActLogin and its SMS and USSD fragments from one AppComponent. Every DoubleCheck binding
 * here is memoized per component instance, so all screens filled through one component share the
 * same factories.
 */
public final class LoginComponentImpl implements LoginInjector {
  private Provider<EventTracker> sessionProvider;

  private Provider<ErrorMessageHelper> networkProvider;

  private Provider<SettingManager> prefsProvider;

  private Provider<RegisterRepositoryBase> ussdRepositoryProvider;

  private Provider<ConfigManager> loginStateProvider;

  private Provider<PhoneNumberService> navigatorProvider;

  private Provider<FetchRepositoryBase> smsRepositoryProvider;

  private Provider<LoginViewViewModelImpl.ViewModelFactory> loginViewModelFactoryProvider;

  private Provider<LoginViewViewModelImpl> loginViewModelProvider;

  private Provider<LoginWithSMSViewModel.ViewModelFactory> loginWithSmsFactoryProvider;

  private Provider<LoginWithSMSViewModel> loginWithSmsViewModelProvider;

  private Provider<UssdSender> userProvider;

  private Provider<LoginWithUSSDViewModel.ViewModelFactory> loginWithUssdFactoryProvider;

  private Provider<LoginWithUSSDViewModel> loginWithUssdViewModelProvider;

  private final AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build(), which ensures appComponentParam is
   * non-null.
   */
  private LoginComponentImpl(LoginModule loginModuleParam, AppComponent appComponentParam) {

    this.appComponent = appComponentParam;
    initialize(loginModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any create() call that takes it. Moving a create() above the
   * assignment of one of its arguments passes null into that binding.
   */
  private void initialize(final LoginModule loginModuleParam, final AppComponent appComponentParam) {
    this.prefsProvider = new PrefsProvider(appComponentParam);
    this.networkProvider = new NetworkProvider(appComponentParam);
    this.sessionProvider = new SessionProvider(appComponentParam);
    this.loginViewModelFactoryProvider = DoubleCheck.provider(LoginViewModelBuilderFactory.create(loginModuleParam, prefsProvider, networkProvider, sessionProvider));
    this.loginViewModelProvider = DoubleCheck.provider(LoginViewModelFactory.create(loginModuleParam, prefsProvider, networkProvider, sessionProvider));
    this.ussdRepositoryProvider = new UssdRepositoryProvider(appComponentParam);
    this.smsRepositoryProvider = new SmsRepositoryProvider(appComponentParam);
    this.loginStateProvider = new LoginStateProvider(appComponentParam);
    this.navigatorProvider = new NavigatorProvider(appComponentParam);
    // The SMS bindings take seven providers and not userProvider, so it is assigned only
    // afterwards, just before the USSD bindings.
    this.loginWithSmsFactoryProvider = DoubleCheck.provider(LoginWithSmsViewModelBuilderFactory.create(loginModuleParam, prefsProvider, networkProvider, ussdRepositoryProvider, smsRepositoryProvider, loginStateProvider, navigatorProvider, sessionProvider));
    this.loginWithSmsViewModelProvider = DoubleCheck.provider(LoginWithSmsViewModelFactory.create(loginModuleParam, prefsProvider, networkProvider, ussdRepositoryProvider, smsRepositoryProvider, loginStateProvider, navigatorProvider, sessionProvider));
    this.userProvider = new UserProvider(appComponentParam);
    // The USSD bindings list the repositories first and the settings, network and session
    // providers last, in a different order from the SMS ones. Match each create() signature when
    // editing.
    this.loginWithUssdFactoryProvider = DoubleCheck.provider(LoginWithUssdViewModelFactory2.create(loginModuleParam, ussdRepositoryProvider, smsRepositoryProvider, loginStateProvider, userProvider, prefsProvider, networkProvider, sessionProvider));
    this.loginWithUssdViewModelProvider = DoubleCheck.provider(LoginWithUssdViewModelFactory.create(loginModuleParam, ussdRepositoryProvider, smsRepositoryProvider, loginStateProvider, userProvider, prefsProvider, networkProvider, sessionProvider));
  }

  /**
   * ActLogin receives only the dialog shower, the config manager and its factory, not the four
   * base members the fragments get.
   */
  private ActLogin injectMembers(ActLogin instance) {
    DataHelperInjector.injectDataHelper(instance, checkNotNull(appComponent.getDialogShower(), "Cannot return null from a non-@Nullable component method"));
    ActLoginInjector.injectConfigManager(instance, checkNotNull(appComponent.getConfigManager(), "Cannot return null from a non-@Nullable component method"));
    ActLoginInjector.injectViewModelFactory(instance, loginViewModelFactoryProvider.get());
    return instance;
  }

  private LoginWithSmsFragment injectLoginWithSmsMembers(LoginWithSmsFragment instance) {
    // Getters are read again on every injection. A null throws NullPointerException here, leaving
    // earlier fields set and the view-model factory unset.
    BaseFragmentInjector.injectTracker(instance, checkNotNull(appComponent.getRevealAnimator(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectPreferences(instance, checkNotNull(appComponent.getResourceIdProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectRepository(instance, checkNotNull(appComponent.getDialogShower(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectAppSettings(instance, checkNotNull(appComponent.getSettingManager(), "Cannot return null from a non-@Nullable component method"));
    // Every LoginWithSmsFragment filled through this component receives the same memoized factory
    // instance.
    LoginWithSmsInjector.injectViewModelFactory(instance, loginWithSmsFactoryProvider.get());
    return instance;
  }

  private LoginWithUssdFragment injectLoginWithUssdMembers(LoginWithUssdFragment instance) {
    BaseFragmentInjector.injectTracker(instance, checkNotNull(appComponent.getRevealAnimator(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectPreferences(instance, checkNotNull(appComponent.getResourceIdProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectRepository(instance, checkNotNull(appComponent.getDialogShower(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectAppSettings(instance, checkNotNull(appComponent.getSettingManager(), "Cannot return null from a non-@Nullable component method"));
    // Every LoginWithUssdFragment filled through this component receives the same memoized factory
    // instance.
    LoginWithUssdInjector.injectViewModelFactory(instance, loginWithUssdFactoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is optional and defaults to a new instance. The app component is required, and
     * leaving it unset throws IllegalStateException.
     */
    public LoginInjector build() {
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LoginComponentImpl(loginModule, appComponent);
    }

    public Builder setModule(LoginModule loginModuleParam) {
      // Passing null throws at once rather than falling back to the default module in build().
      this.loginModule = checkNotNull(loginModuleParam);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponentParam) {
      this.appComponent = checkNotNull(appComponentParam);
      return this;
    }
  }

  /**
   * The provider classes in this file never cache. Each get() calls the component again and fails
   * with NullPointerException on null.
   */
  private static class NavigatorProvider implements Provider<PhoneNumberService> {
    private final AppComponent appComponent;

    NavigatorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PhoneNumberService get() {
      return checkNotNull(appComponent.getPhoneNumberHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoginStateProvider implements Provider<ConfigManager> {
    private final AppComponent appComponent;

    LoginStateProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConfigManager get() {
      return checkNotNull(appComponent.getConfigManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UssdRepositoryProvider implements Provider<RegisterRepositoryBase> {
    private final AppComponent appComponent;

    UssdRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RegisterRepositoryBase get() {
      return checkNotNull(appComponent.getRegisterRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The helper changes the passed instance in place, so its return value is not needed.
   */
  @Override
  public void injectLogin(ActLogin actLogin) {
    injectMembers(actLogin);
  }

  @Override
  public void injectLoginWithSms(LoginWithSmsFragment loginWithSmsFragment) {
    injectLoginWithSmsMembers(loginWithSmsFragment);
  }

  @Override
  public void injectLoginWithUssd(LoginWithUssdFragment loginWithUssdFragment) {
    injectLoginWithUssdMembers(loginWithUssdFragment);
  }

  private static class SmsRepositoryProvider implements Provider<FetchRepositoryBase> {
    private final AppComponent appComponent;

    SmsRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FetchRepositoryBase get() {
      return checkNotNull(appComponent.getFetchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkProvider implements Provider<ErrorMessageHelper> {
    private final AppComponent appComponent;

    NetworkProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ErrorMessageHelper get() {
      return checkNotNull(appComponent.getNetworkHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserProvider implements Provider<UssdSender> {
    private final AppComponent appComponent;

    UserProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UssdSender get() {
      return checkNotNull(appComponent.getPlatformHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PrefsProvider implements Provider<SettingManager> {
    private final AppComponent appComponent;

    PrefsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SettingManager get() {
      return checkNotNull(appComponent.getSettingManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionProvider implements Provider<EventTracker> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventTracker get() {
      return checkNotNull(appComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
