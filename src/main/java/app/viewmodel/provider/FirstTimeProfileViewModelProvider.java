/*
 * Builds FirstTimeProfileViewModelImpl instances on demand for code that asks a javax.inject
 * Provider for one. The constructor or create() keeps the module and three dependency providers.
 * Each get() then reads a SettingManager, an ErrorMessageHelper and a ProfileUseCase from them and
 * passes them through the static proxy to ViewModelModule.provideFirstTimeProfileViewModel. The
 * proxy null-checks the result, and no view model is stored, so each call gets whatever the module
 * builds.
 */
package app.viewmodel.provider;

import ir.cyvaria.libkalaresan.feature.viewmodel.FirstTimeProfileViewModelImpl;

import javax.inject.Provider;

import app.charge.core.SettingManager;
import app.charge.core.ErrorMessageHelper;
import app.profile.ProfileUseCase;

public final class FirstTimeProfileViewModelProvider implements Provider<FirstTimeProfileViewModelImpl> {
  private final ViewModelModule module;

  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<ProfileUseCase> profileRepositoryProvider;

  /**
   * Keeps the providers unread; the dependencies are fetched later, on each get().
   */
  public FirstTimeProfileViewModelProvider(ViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<ProfileUseCase> profileRepositoryProvider) {
    this.module = module;
    this.settingManagerProvider = settingManagerProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public FirstTimeProfileViewModelImpl get() {
    // Dependencies are fetched fresh from the providers on each call, left to right. Whether two
    // view models share a SettingManager depends on that provider, not on this class.
    return proxyProvideFirstTimeProfileViewModel(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), profileRepositoryProvider.get());
  }

  public static FirstTimeProfileViewModelProvider create(ViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<ProfileUseCase> profileRepositoryProvider) {
    return new FirstTimeProfileViewModelProvider(module, settingManagerProvider, errorMessageHelperProvider, profileRepositoryProvider);
  }

  /**
   * Callable without a provider instance when the three dependencies are already at hand.
   */
  public static FirstTimeProfileViewModelImpl proxyProvideFirstTimeProfileViewModel(
      ViewModelModule instance, SettingManager settingManager,
      ErrorMessageHelper errorMessageHelper, ProfileUseCase profileRepository) {
    FirstTimeProfileViewModelImpl viewModel = instance.provideFirstTimeProfileViewModel(settingManager, errorMessageHelper, profileRepository);
    // A null from the module becomes a NullPointerException here instead of an injected null.
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
