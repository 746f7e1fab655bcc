/*
 * Builds the factory for the USSD login view model. get() fetches, in a fixed order, the register
 * and verify repositories, the config manager, the USSD sender, the settings manager, the
 * error-message helper and the event tracker. It passes them to the static provide method, which
 * calls LoginModule.provideLoginWithUssdViewModelBuilder and refuses a null result. No value is
 * cached, so every get() asks each provider again.
 */
package app.di.provider;

import app.analytics.EventTracker;
import app.device.ConfigManager;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.charge.core.UssdSender;
import app.remote.register.VerifyRepository;
import app.remote.register.RegisterRepositoryBase;
import ir.co.lanraro.cyvaria.ui.authorization.LoginWithUSSDViewModel;

import javax.inject.Provider;

/**
 * Supplies LoginWithUSSDViewModel.ViewModelFactory by delegating to LoginModule. Its seven dependencies are
 * pulled from the injected providers.
 */
public final class LoginWithUssdViewModelBuilderFactory implements Provider<LoginWithUSSDViewModel.ViewModelFactory> {
  private final LoginModule module;

  private final Provider<RegisterRepositoryBase> registerRepositoryProvider;

  private final Provider<VerifyRepository> verifyRepositoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Supplies the UssdSender, which is handed to the module as its callHelper argument, fourth in
   * order.
   */
  private final Provider<UssdSender> callHelperProvider;

  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  /**
   * Supplies the EventTracker, which is passed last as the module's metrixEventHelper argument.
   */
  private final Provider<EventTracker> metrixEventHelperProvider;

  public LoginWithUssdViewModelBuilderFactory(LoginModule module,
      Provider<RegisterRepositoryBase> registerRepositoryProvider,
      Provider<VerifyRepository> verifyRepositoryProvider,
      Provider<ConfigManager> configManagerProvider, Provider<UssdSender> callHelperProvider,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<EventTracker> metrixEventHelperProvider) {
    this.module = module;
    this.registerRepositoryProvider = registerRepositoryProvider;
    this.verifyRepositoryProvider = verifyRepositoryProvider;
    this.configManagerProvider = configManagerProvider;
    this.callHelperProvider = callHelperProvider;
    this.settingManagerProvider = settingManagerProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.metrixEventHelperProvider = metrixEventHelperProvider;
  }

  @Override
  public LoginWithUSSDViewModel.ViewModelFactory get() {
    // The seven provider calls run in parameter order. If one throws, the later providers are not
    // called and no factory is built.
    return provideLoginWithUssdViewModel(module, registerRepositoryProvider.get(), verifyRepositoryProvider.get(), configManagerProvider.get(), callHelperProvider.get(), settingManagerProvider.get(), errorMessageHelperProvider.get(), metrixEventHelperProvider.get());
  }

  /**
   * Works the same as the constructor and stores the providers without calling them, so a failing
   * provider only shows up on the first get().
   */
  public static LoginWithUssdViewModelBuilderFactory create(LoginModule module,
      Provider<RegisterRepositoryBase> registerRepositoryProvider,
      Provider<VerifyRepository> verifyRepositoryProvider,
      Provider<ConfigManager> configManagerProvider, Provider<UssdSender> callHelperProvider,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<EventTracker> metrixEventHelperProvider) {
    return new LoginWithUssdViewModelBuilderFactory(module, registerRepositoryProvider, verifyRepositoryProvider, configManagerProvider, callHelperProvider, settingManagerProvider, errorMessageHelperProvider, metrixEventHelperProvider);
  }

  /**
   * Can be called directly with resolved values. All seven parameters have distinct types, so
   * passing them in the wrong order fails to compile instead of wiring the wrong dependency.
   */
  public static LoginWithUSSDViewModel.ViewModelFactory provideLoginWithUssdViewModel(LoginModule instance,
      RegisterRepositoryBase registerRepository, VerifyRepository verifyRepository,
      ConfigManager configManager, UssdSender callHelper, SettingManager settingManager,
      ErrorMessageHelper errorMessageHelper, EventTracker metrixEventHelper) {
    LoginWithUSSDViewModel.ViewModelFactory factory = instance.provideLoginWithUssdViewModelBuilder(registerRepository, verifyRepository, configManager, callHelper, settingManager, errorMessageHelper, metrixEventHelper);
    // Turns a null returned by LoginModule into a NullPointerException at this point.
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
