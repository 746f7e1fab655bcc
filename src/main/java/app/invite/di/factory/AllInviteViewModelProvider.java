/*
 * Provides AllInviteViewModelImpl instances through InviteViewModelModule.newAllInviteViewModel,
 * using the same four dependencies, in the same order, as the matching factory provider. get()
 * fetches the settings manager, config manager, error helper and repository from their providers
 * and forwards them to the static provide method, which null-checks the module's result. Each
 * get() yields a new view model; any sharing comes only from wrapping this provider, for example
 * with DoubleCheck as the component does.
 */
package app.invite.di.factory;

import ir.cyvaria.libinvitation.feature.viewmodel.AllInviteViewModelImpl;

import javax.inject.Provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.device.ConfigManager;
import app.invite.repository.InviteRepository;

public final class AllInviteViewModelProvider implements Provider {
  
  private final InviteViewModelModule module;
  
  private final Provider<SettingManager> settingManagerProvider;
  
  private final Provider<ConfigManager> configManagerProvider;
  
  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;
  
  private final Provider<InviteRepository> inviteRepositoryProvider;
  
  public AllInviteViewModelProvider(InviteViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<InviteRepository> inviteRepositoryProvider) {
    this.module = module;
    this.settingManagerProvider = settingManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.inviteRepositoryProvider = inviteRepositoryProvider;
  }
  
  /**
   * Static counterpart of the constructor; it takes the providers in the same order.
   */
  public static AllInviteViewModelProvider create(InviteViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<InviteRepository> inviteRepositoryProvider) {
    return new AllInviteViewModelProvider(module, settingManagerProvider, configManagerProvider, errorMessageHelperProvider, inviteRepositoryProvider);
  }
  
  /**
   * Callable with ready-made dependencies; a null from the module throws NullPointerException
   * instead of being returned.
   */
  public static AllInviteViewModelImpl provideAllInviteViewModel(InviteViewModelModule module,
      SettingManager settingManager, ConfigManager configManager,
      ErrorMessageHelper errorMessageHelper, InviteRepository inviteRepository) {
    AllInviteViewModelImpl allInviteViewModel = module.newAllInviteViewModel(settingManager, configManager, errorMessageHelper, inviteRepository);
    dagger.internal.Preconditions.checkNotNullFromProvides(allInviteViewModel);
    return allInviteViewModel;
  }

  @Override
  public AllInviteViewModelImpl get() {
    // All four providers are read on every call, so any dependency that is not cached itself is
    // fetched again each time.
    return provideAllInviteViewModel(module, settingManagerProvider.get(), configManagerProvider.get(), errorMessageHelperProvider.get(), inviteRepositoryProvider.get());
  }
}
