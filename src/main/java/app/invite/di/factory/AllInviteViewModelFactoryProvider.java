/*
 * Adapts InviteViewModelModule.newAllInviteViewModelFactory to the Provider interface. The
 * constructor, or create(), stores the module and four dependency providers. Each get() reads all
 * four in the order settings, config, error helper, repository and passes them to the static
 * provide method, which calls the module and rejects a null result. Nothing is cached here, so
 * every get() makes a new factory unless a caller wraps this provider, as the component does with
 * DoubleCheck.
 */
package app.invite.di.factory;

import ir.cyvaria.libinvitation.feature.viewmodel.AllInviteViewModelImpl;

import javax.inject.Provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.device.ConfigManager;
import app.invite.repository.InviteRepository;

public final class AllInviteViewModelFactoryProvider implements Provider {
  
  private final InviteViewModelModule module;
  
  private final Provider<SettingManager> settingManagerProvider;
  
  private final Provider<ConfigManager> configManagerProvider;
  
  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;
  
  private final Provider<InviteRepository> inviteRepositoryProvider;
  
  public AllInviteViewModelFactoryProvider(InviteViewModelModule module,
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
   * Static alternative to the constructor, taking the same arguments in the same order.
   */
  public static AllInviteViewModelFactoryProvider create(InviteViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<InviteRepository> inviteRepositoryProvider) {
    return new AllInviteViewModelFactoryProvider(module, settingManagerProvider, configManagerProvider, errorMessageHelperProvider, inviteRepositoryProvider);
  }
  
  /**
   * Usable without a provider instance when the dependencies are already in hand;
   * checkNotNullFromProvides throws NullPointerException if the module returned null.
   */
  public static AllInviteViewModelImpl.AllInviteViewModelFactory provideAllInviteViewModelFactory(
      InviteViewModelModule module, SettingManager settingManager, ConfigManager configManager,
      ErrorMessageHelper errorMessageHelper, InviteRepository inviteRepository) {
    AllInviteViewModelImpl.AllInviteViewModelFactory factory = module.newAllInviteViewModelFactory(settingManager, configManager, errorMessageHelper, inviteRepository);
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }

  @Override
  public AllInviteViewModelImpl.AllInviteViewModelFactory get() {
    // Asks each dependency provider once per call and passes the values in the order the module
    // method expects.
    return provideAllInviteViewModelFactory(module, settingManagerProvider.get(), configManagerProvider.get(), errorMessageHelperProvider.get(), inviteRepositoryProvider.get());
  }
}
