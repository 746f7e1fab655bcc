/*
 * Supplies the login activity and its SMS and USSD login fragments with their dependencies, all
 * drawn from one RepositoryComponent. The Builder takes an optional LoginModule and a required
 * RepositoryComponent. During construction, initialize creates eight pass-through providers and
 * three pairs of DoubleCheck bindings, one pair per screen, each pair built from the same module
 * and inputs. Each inject method then sets fields taken straight from RepositoryComponent and
 * passes in its screen's factory, created on first use. Because every binding is ready once the
 * constructor returns, the three inject methods can be called in any order.
 */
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
import app.injection.component.RepositoryComponent;
import app.remote.register.VerifyRepository;
import app.remote.register.RegisterRepositoryBase;
import app.di.provider.LoginModule;
import app.di.provider.LoginViewModelBuilderFactory;
import app.di.provider.LoginViewModelFactory;
import app.di.provider.LoginWithSmsViewModelBuilderFactory;
import app.di.provider.LoginWithSmsViewModelFactory;
import app.di.provider.LoginWithUssdViewModelFactory;
import app.di.provider.LoginWithUssdViewModelBuilderFactory;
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
 * Fills ActLogin and its SMS and USSD fragments from one RepositoryComponent. Every DoubleCheck binding
 * here is memoized per component instance, so all screens filled through one component share the
 * same factories.
 */
public final class LoginComponentImpl implements LoginInjector {
  /**
   * Like every nested-class provider in this component, this one caches nothing: each get() calls
   * RepositoryComponent again and throws NullPointerException if that returns null.
   */
  private Provider<EventTracker> eventTrackerProvider;

  private Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private Provider<SettingManager> settingManagerProvider;

  private Provider<RegisterRepositoryBase> registerRepositoryProvider;

  /**
   * Used only by the SMS and USSD bindings; ActLogin's config manager is read straight from
   * RepositoryComponent instead.
   */
  private Provider<ConfigManager> configManagerProvider;

  /**
   * Feeds only the SMS bindings; the USSD bindings take a UssdSender instead.
   */
  private Provider<PhoneNumberService> phoneNumberServiceProvider;

  private Provider<VerifyRepository> verifyRepositoryProvider;

  /**
   * Memoized factory handed to ActLogin; the first injectLogin call through this component creates
   * it.
   */
  private Provider<LoginViewViewModelImpl.ViewModelFactory> loginViewModelFactoryProvider;

  private Provider<LoginViewViewModelImpl> loginViewModelProvider;

  /**
   * Memoized factory handed to every LoginWithSmsFragment filled through this component.
   */
  private Provider<LoginWithSMSViewModel.ViewModelFactory> loginWithSmsFactoryProvider;

  private Provider<LoginWithSMSViewModel> loginWithSmsViewModelProvider;

  /**
   * Feeds only the USSD bindings.
   */
  private Provider<UssdSender> ussdSenderProvider;

  /**
   * Memoized factory handed to every LoginWithUssdFragment filled through this component.
   */
  private Provider<LoginWithUSSDViewModel.ViewModelFactory> loginWithUssdFactoryProvider;

  private Provider<LoginWithUSSDViewModel> loginWithUssdViewModelProvider;

  /**
   * Read directly by the three inject methods for the screen fields that bypass the providers.
   */
  private final RepositoryComponent appComponent;

  /**
   * Private; instances come only from Builder.build(), which has already defaulted the module and
   * rejected a missing RepositoryComponent.
   */
  private LoginComponentImpl(LoginModule loginModuleParam, RepositoryComponent appComponentParam) {

    this.appComponent = appComponentParam;
    initialize(loginModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The only ordering rule is that each provider field must be assigned before it is passed to a
   * create() call. The call captures the field's value at that moment, so a provider passed before
   * assignment would arrive as null.
   */
  private void initialize(final LoginModule loginModuleParam, final RepositoryComponent appComponentParam) {
    this.settingManagerProvider = new SettingManagerProvider(appComponentParam);
    this.errorMessageHelperProvider = new ErrorMessageHelperProvider(appComponentParam);
    this.eventTrackerProvider = new EventTrackerProvider(appComponentParam);
    // The login pair takes module, setting manager, error message helper and event tracker, in
    // that order. All three providers are assigned just above.
    this.loginViewModelFactoryProvider = DoubleCheck.provider(LoginViewModelBuilderFactory.create(loginModuleParam, settingManagerProvider, errorMessageHelperProvider, eventTrackerProvider));
    this.loginViewModelProvider = DoubleCheck.provider(LoginViewModelFactory.create(loginModuleParam, settingManagerProvider, errorMessageHelperProvider, eventTrackerProvider));
    // These four are first needed by the SMS bindings, so assigning them here still precedes every
    // use.
    this.registerRepositoryProvider = new RegisterRepositoryProvider(appComponentParam);
    this.verifyRepositoryProvider = new VerifyRepositoryProvider(appComponentParam);
    this.configManagerProvider = new ConfigManagerProvider(appComponentParam);
    this.phoneNumberServiceProvider = new PhoneNumberServiceProvider(appComponentParam);
    // The SMS bindings take seven providers and not ussdSenderProvider, so it is assigned only
    // afterwards, just before the USSD bindings.
    this.loginWithSmsFactoryProvider = DoubleCheck.provider(LoginWithSmsViewModelBuilderFactory.create(loginModuleParam, settingManagerProvider, errorMessageHelperProvider, registerRepositoryProvider, verifyRepositoryProvider, configManagerProvider, phoneNumberServiceProvider, eventTrackerProvider));
    this.loginWithSmsViewModelProvider = DoubleCheck.provider(LoginWithSmsViewModelFactory.create(loginModuleParam, settingManagerProvider, errorMessageHelperProvider, registerRepositoryProvider, verifyRepositoryProvider, configManagerProvider, phoneNumberServiceProvider, eventTrackerProvider));
    this.ussdSenderProvider = new UssdSenderProvider(appComponentParam);
    // The USSD bindings list the repositories first and the setting manager, error message helper
    // and event tracker providers last, in a different order from the SMS ones. Match each
    // create() signature when editing.
    this.loginWithUssdFactoryProvider = DoubleCheck.provider(LoginWithUssdViewModelBuilderFactory.create(loginModuleParam, registerRepositoryProvider, verifyRepositoryProvider, configManagerProvider, ussdSenderProvider, settingManagerProvider, errorMessageHelperProvider, eventTrackerProvider));
    this.loginWithUssdViewModelProvider = DoubleCheck.provider(LoginWithUssdViewModelFactory.create(loginModuleParam, registerRepositoryProvider, verifyRepositoryProvider, configManagerProvider, ussdSenderProvider, settingManagerProvider, errorMessageHelperProvider, eventTrackerProvider));
  }

  /**
   * ActLogin gets fewer dependencies than the fragments. The data-helper slot gets the dialog
   * shower, the config manager comes straight from RepositoryComponent, and the factory comes from
   * the memoized login binding. A null getter result throws NullPointerException before later
   * fields are set.
   */
  private ActLogin injectMembers(ActLogin instance) {
    DataHelperInjector.injectDataHelper(instance, checkNotNull(appComponent.getDialogShower(), "Cannot return null from a non-@Nullable component method"));
    ActLoginInjector.injectConfigManager(instance, checkNotNull(appComponent.getConfigManager(), "Cannot return null from a non-@Nullable component method"));
    ActLoginInjector.injectViewModelFactory(instance, loginViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Sets the same four base-fragment fields as the USSD variant, each from a fresh
   * RepositoryComponent call, then the memoized SMS factory. The util-helper slot receives the
   * setting manager.
   */
  private LoginWithSmsFragment injectLoginWithSmsMembers(LoginWithSmsFragment instance) {
    BaseFragmentInjector.injectAnimationHelper(instance, checkNotNull(appComponent.getRevealAnimator(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectScreenHelper(instance, checkNotNull(appComponent.getScreenHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectDialogManager(instance, checkNotNull(appComponent.getDialogShower(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectUtilHelper(instance, checkNotNull(appComponent.getSettingManager(), "Cannot return null from a non-@Nullable component method"));
    LoginWithSmsInjector.injectViewModelFactory(instance, loginWithSmsFactoryProvider.get());
    return instance;
  }

  /**
   * Differs from the SMS variant only in the factory it injects, which comes from the memoized
   * USSD binding.
   */
  private LoginWithUssdFragment injectLoginWithUssdMembers(LoginWithUssdFragment instance) {
    BaseFragmentInjector.injectAnimationHelper(instance, checkNotNull(appComponent.getRevealAnimator(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectScreenHelper(instance, checkNotNull(appComponent.getScreenHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectDialogManager(instance, checkNotNull(appComponent.getDialogShower(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectUtilHelper(instance, checkNotNull(appComponent.getSettingManager(), "Cannot return null from a non-@Nullable component method"));
    LoginWithUssdInjector.injectViewModelFactory(instance, loginWithUssdFactoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private RepositoryComponent appComponent;

    private Builder() {
    }

    /**
     * A missing LoginModule is replaced by a new default one; a missing RepositoryComponent throws
     * IllegalStateException. Each build() makes a separate component, so screens filled through
     * different components do not share factories.
     */
    public LoginInjector build() {
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(RepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new LoginComponentImpl(loginModule, appComponent);
    }

    /**
     * An explicit null is rejected with NullPointerException; leaving the module unset is the only
     * way to get the default.
     */
    public Builder setModule(LoginModule loginModuleParam) {
      this.loginModule = checkNotNull(loginModuleParam);
      return this;
    }

    /**
     * Required before build(); null is rejected here with NullPointerException, while never
     * calling this makes build() throw IllegalStateException.
     */
    public Builder setAppComponent(RepositoryComponent appComponentParam) {
      this.appComponent = checkNotNull(appComponentParam);
      return this;
    }
  }

  /**
   * Each get() calls getPhoneNumberService() anew and throws NullPointerException with the shown
   * message on null.
   */
  private static class PhoneNumberServiceProvider implements Provider<PhoneNumberService> {
    private final RepositoryComponent appComponent;

    PhoneNumberServiceProvider(RepositoryComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PhoneNumberService get() {
      return checkNotNull(appComponent.getPhoneNumberService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Re-queries getConfigManager() on every get(); this provider feeds the SMS and USSD bindings,
   * while ActLogin takes the config manager directly.
   */
  private static class ConfigManagerProvider implements Provider<ConfigManager> {
    private final RepositoryComponent appComponent;

    ConfigManagerProvider(RepositoryComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConfigManager get() {
      return checkNotNull(appComponent.getConfigManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes the register repository as RegisterRepositoryBase to the SMS and USSD bindings,
   * re-querying RepositoryComponent each time.
   */
  private static class RegisterRepositoryProvider implements Provider<RegisterRepositoryBase> {
    private final RepositoryComponent appComponent;

    RegisterRepositoryProvider(RepositoryComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RegisterRepositoryBase get() {
      return checkNotNull(appComponent.getRegisterRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The fields are set on the given activity itself, so the reference injectMembers returns is not
   * needed.
   */
  @Override
  public void injectLogin(ActLogin actLogin) {
    injectMembers(actLogin);
  }

  /**
   * Fills the fragment in place through the SMS member-injection helper.
   */
  @Override
  public void injectLoginWithSms(LoginWithSmsFragment loginWithSmsFragment) {
    injectLoginWithSmsMembers(loginWithSmsFragment);
  }

  /**
   * Fills the fragment in place through the USSD member-injection helper.
   */
  @Override
  public void injectLoginWithUssd(LoginWithUssdFragment loginWithUssdFragment) {
    injectLoginWithUssdMembers(loginWithUssdFragment);
  }

  /**
   * Supplies the verify repository to both the SMS and USSD bindings, re-querying
   * RepositoryComponent on each get().
   */
  private static class VerifyRepositoryProvider implements Provider<VerifyRepository> {
    private final RepositoryComponent appComponent;

    VerifyRepositoryProvider(RepositoryComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public VerifyRepository get() {
      return checkNotNull(appComponent.getVerifyRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorMessageHelperProvider implements Provider<ErrorMessageHelper> {
    private final RepositoryComponent appComponent;

    ErrorMessageHelperProvider(RepositoryComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ErrorMessageHelper get() {
      return checkNotNull(appComponent.getErrorMessageHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() calls getUssdSender() anew; only the USSD bindings use it.
   */
  private static class UssdSenderProvider implements Provider<UssdSender> {
    private final RepositoryComponent appComponent;

    UssdSenderProvider(RepositoryComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UssdSender get() {
      return checkNotNull(appComponent.getUssdSender(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SettingManagerProvider implements Provider<SettingManager> {
    private final RepositoryComponent appComponent;

    SettingManagerProvider(RepositoryComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SettingManager get() {
      return checkNotNull(appComponent.getSettingManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to all six DoubleCheck bindings; each get() re-queries RepositoryComponent and rejects
   * a null result.
   */
  private static class EventTrackerProvider implements Provider<EventTracker> {
    private final RepositoryComponent appComponent;

    EventTrackerProvider(RepositoryComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventTracker get() {
      return checkNotNull(appComponent.getEventTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
