/*
 * Makes the invitees-list view-model factory through
 * InviteViewModelModule.newInviteesListViewModelFactory. It stores the module and three providers,
 * for settings, error messages and the invite repository. Each get() resolves all three and passes
 * them to the static provide method, which null-checks the module's result. No factory is kept
 * between calls; InviteComponentImpl wraps this provider in DoubleCheck and gives the single
 * result to InviteesListFragment.
 */
package app.invite.di.factory;

import ir.cyvaria.libinvitation.feature.viewmodel.InviteesListViewModelImpl;

import javax.inject.Provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.invite.repository.InviteRepository;

public final class InviteesListViewModelFactoryProvider implements Provider {
  
  private final InviteViewModelModule module;
  
  private final Provider<SettingManager> settingManagerProvider;
  
  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;
  
  private final Provider<InviteRepository> inviteRepositoryProvider;
  
  public InviteesListViewModelFactoryProvider(InviteViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<InviteRepository> inviteRepositoryProvider) {
    this.module = module;
    this.settingManagerProvider = settingManagerProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.inviteRepositoryProvider = inviteRepositoryProvider;
  }
  
  /**
   * Static counterpart of the constructor, used by InviteComponentImpl.
   */
  public static InviteesListViewModelFactoryProvider create(InviteViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<InviteRepository> inviteRepositoryProvider) {
    return new InviteesListViewModelFactoryProvider(module, settingManagerProvider, errorMessageHelperProvider, inviteRepositoryProvider);
  }
  
  /**
   * Usable with dependencies already in hand; checkNotNullFromProvides throws NullPointerException
   * if the module returns null.
   */
  public static InviteesListViewModelImpl.InviteesListViewModelFactory provideInviteesListViewModelFactory(
      InviteViewModelModule module, SettingManager settingManager,
      ErrorMessageHelper errorMessageHelper, InviteRepository inviteRepository) {
    InviteesListViewModelImpl.InviteesListViewModelFactory factory = module.newInviteesListViewModelFactory(settingManager, errorMessageHelper, inviteRepository);
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }

  @Override
  public InviteesListViewModelImpl.InviteesListViewModelFactory get() {
    // Resolves the three providers once per call, in the order the module method expects.
    return provideInviteesListViewModelFactory(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), inviteRepositoryProvider.get());
  }
}
