/*
 * Builds the factory for InviteViewModelImpl through
 * InviteViewModelModule.newInviteViewModelFactory. It holds the module and six dependency
 * providers: settings, error messages, invite repository, contact list, phone numbers and config.
 * get() resolves all six in that order and passes them to the static provide method, which calls
 * the module and null-checks the result. No instance is kept between calls; InviteComponentImpl
 * wraps this provider in DoubleCheck so that its fragments share one factory.
 */
package app.invite.di.factory;

import ir.cyvaria.libinvitation.feature.viewmodel.InviteViewModelImpl;

import javax.inject.Provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.PhoneNumberService;
import app.charge.core.ContactListHelper;
import app.charge.core.SettingManager;
import app.device.ConfigManager;
import app.invite.repository.InviteRepository;

public final class InviteViewModelFactoryProvider implements Provider {
  
  /**
   * The module whose newInviteViewModelFactory is called on every get().
   */
  private final InviteViewModelModule module;
  
  private final Provider<SettingManager> settingManagerProvider;
  
  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;
  
  private final Provider<InviteRepository> inviteRepositoryProvider;
  
  private final Provider<ContactListHelper> contactListHelperProvider;
  
  /**
   * Supplies the PhoneNumberService that goes into the module's fifth parameter.
   */
  private final Provider<PhoneNumberService> phoneNumberHelperProvider;
  
  private final Provider<ConfigManager> configManagerProvider;
  
  public InviteViewModelFactoryProvider(InviteViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<InviteRepository> inviteRepositoryProvider,
      Provider<ContactListHelper> contactListHelperProvider,
      Provider<PhoneNumberService> phoneNumberHelperProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.settingManagerProvider = settingManagerProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.inviteRepositoryProvider = inviteRepositoryProvider;
    this.contactListHelperProvider = contactListHelperProvider;
    this.phoneNumberHelperProvider = phoneNumberHelperProvider;
    this.configManagerProvider = configManagerProvider;
  }
  
  /**
   * Equivalent to the constructor; InviteComponentImpl uses this form.
   */
  public static InviteViewModelFactoryProvider create(InviteViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<InviteRepository> inviteRepositoryProvider,
      Provider<ContactListHelper> contactListHelperProvider,
      Provider<PhoneNumberService> phoneNumberHelperProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new InviteViewModelFactoryProvider(module, settingManagerProvider, errorMessageHelperProvider, inviteRepositoryProvider, contactListHelperProvider, phoneNumberHelperProvider, configManagerProvider);
  }
  
  /**
   * Static so the module call can run with dependencies that are already resolved;
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static InviteViewModelImpl.InviteViewModelFactory provideInviteViewModelFactory(InviteViewModelModule module,
      SettingManager settingManager, ErrorMessageHelper errorMessageHelper,
      InviteRepository inviteRepository, ContactListHelper contactListHelper,
      PhoneNumberService phoneNumberHelper, ConfigManager configManager) {
    InviteViewModelImpl.InviteViewModelFactory factory = module.newInviteViewModelFactory(settingManager, errorMessageHelper, inviteRepository, contactListHelper, phoneNumberHelper, configManager);
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }

  @Override
  public InviteViewModelImpl.InviteViewModelFactory get() {
    // Reads each of the six providers exactly once per call. If any of them throws, the module is
    // not called and no factory is made.
    return provideInviteViewModelFactory(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), inviteRepositoryProvider.get(), contactListHelperProvider.get(), phoneNumberHelperProvider.get(), configManagerProvider.get());
  }
}
