/*
 * Supplies FirstTimeProfileViewModelImpl.Factory objects through the javax.inject Provider
 * interface. On each get(), it pulls a SettingManager, an ErrorMessageHelper and a ProfileUseCase
 * from their own providers and hands them to
 * ViewModelModule.provideFirstTimeProfileViewModelFactory. Control runs from get() into the static
 * proxy method, which makes the module call and null-checks the result. create() is only a static
 * shortcut to the constructor, and nothing built is kept in a field.
 */
package app.viewmodel.provider;

import ir.cyvaria.libkalaresan.feature.viewmodel.FirstTimeProfileViewModelImpl;

import javax.inject.Provider;

import app.charge.core.SettingManager;
import app.charge.core.ErrorMessageHelper;
import app.profile.ProfileUseCase;

public final class FirstTimeProfileViewModelFactoryProvider implements Provider<FirstTimeProfileViewModelImpl.Factory> {
  private final ViewModelModule module;

  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<ProfileUseCase> profileRepositoryProvider;

  /**
   * Only stores the providers and calls get() on none of them, so no dependency is created until
   * this provider's own get() runs.
   */
  public FirstTimeProfileViewModelFactoryProvider(ViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<ProfileUseCase> profileRepositoryProvider) {
    this.module = module;
    this.settingManagerProvider = settingManagerProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public FirstTimeProfileViewModelImpl.Factory get() {
    // Queries the three providers left to right, in parameter order, on every call; if one of them
    // throws, the module is never reached.
    return proxyProvideFirstTimeProfileViewModelFactory(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), profileRepositoryProvider.get());
  }

  public static FirstTimeProfileViewModelFactoryProvider create(ViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<ProfileUseCase> profileRepositoryProvider) {
    return new FirstTimeProfileViewModelFactoryProvider(module, settingManagerProvider, errorMessageHelperProvider, profileRepositoryProvider);
  }

  /**
   * Static so that a caller holding ready-made dependencies can build the factory without a
   * provider instance.
   */
  public static FirstTimeProfileViewModelImpl.Factory proxyProvideFirstTimeProfileViewModelFactory(
      ViewModelModule instance, SettingManager settingManager,
      ErrorMessageHelper errorMessageHelper, ProfileUseCase profileRepository) {
    FirstTimeProfileViewModelImpl.Factory factory = instance.provideFirstTimeProfileViewModelFactory(settingManager, errorMessageHelper, profileRepository);
    // Throws NullPointerException when the module returns null, so get() never hands null to its
    // caller.
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
