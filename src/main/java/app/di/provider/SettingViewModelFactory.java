/*
 * Builds the settings view-model factory: it fetches the use case, error-message helper and
 * settings store from providers and passes them to SettingModule.createSettingViewModel. This
 * provider class has the same simple name as the type it returns, so that type is written out
 * fully qualified throughout. An unqualified SettingViewModelFactory in this file means this
 * class.
 */
package app.di.provider;

import app.payment.settings.listener.SettingsLoadListener;
import app.charge.core.ErrorMessageHelper;
import ir.co.lanraro.cyvaria.ui.setting.usecase.SettingUseCase;

import javax.inject.Provider;

/**
 * Supplies the settings screen's SettingViewModelFactory. The navigation listener has no provider here because
 * SettingModule adds its own.
 */
public final class SettingViewModelFactory implements Provider<ir.cyvaria.settings.viewmodel.SettingViewModelFactory> {
  private final SettingModule module;

  private final Provider<SettingUseCase> settingUseCaseProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<SettingsLoadListener> settingsHelperProvider;

  public SettingViewModelFactory(SettingModule module,
      Provider<SettingUseCase> settingUseCaseProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<SettingsLoadListener> settingsHelperProvider) {
    this.module = module;
    this.settingUseCaseProvider = settingUseCaseProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.settingsHelperProvider = settingsHelperProvider;
  }

  @Override
  public ir.cyvaria.settings.viewmodel.SettingViewModelFactory get() {
    // The provider order matches createSettingViewModel's parameters: use case, error helper, then
    // settings store.
    return provideSettingViewModel(module, settingUseCaseProvider.get(), errorMessageHelperProvider.get(), settingsHelperProvider.get());
  }

  /**
   * Returns this provider class, not the ir.cyvaria.settings.viewmodel type, because the simple
   * name resolves to the enclosing class.
   */
  public static SettingViewModelFactory create(SettingModule module,
      Provider<SettingUseCase> settingUseCaseProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<SettingsLoadListener> settingsHelperProvider) {
    return new SettingViewModelFactory(module, settingUseCaseProvider, errorMessageHelperProvider, settingsHelperProvider);
  }

  public static ir.cyvaria.settings.viewmodel.SettingViewModelFactory provideSettingViewModel(SettingModule instance,
      SettingUseCase settingUseCase, ErrorMessageHelper errorMessageHelper,
      SettingsLoadListener settingsHelper) {
    ir.cyvaria.settings.viewmodel.SettingViewModelFactory factory = instance.createSettingViewModel(settingUseCase, errorMessageHelper, settingsHelper);
    // Throws NullPointerException if the module returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
