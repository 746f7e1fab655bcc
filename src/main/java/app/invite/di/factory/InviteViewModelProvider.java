/*
 * Supplies InviteViewModelImpl instances made by InviteViewModelModule.newInviteViewModel from six
 * services. The providers are stored at construction. Each get() resolves settings, error
 * messages, invite repository, contact list, phone numbers and config in that order and hands them
 * to the static provide method, which calls the module and rejects a null result. It keeps no
 * instance, so repeated get() calls make separate view models unless the provider is wrapped, as
 * InviteComponentImpl does with DoubleCheck.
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

public final class InviteViewModelProvider implements Provider {
  
  /**
   * In InviteComponentImpl this is the same module object that the other providers built by that
   * component receive.
   */
  private final InviteViewModelModule module;
  
  private final Provider<SettingManager> settingManagerProvider;
  
  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;
  
  private final Provider<InviteRepository> inviteRepositoryProvider;
  
  /**
   * Holds the ContactListHelper provider. The module receives it in
   * the same slot.
   */
  private final Provider<ContactListHelper> contactListHelperProvider;
  
  /**
   * Supplies the PhoneNumberService for the module's fifth parameter.
   */
  private final Provider<PhoneNumberService> phoneNumberHelperProvider;
  
  private final Provider<ConfigManager> configManagerProvider;
  
  public InviteViewModelProvider(InviteViewModelModule module,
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
   * Static form of the constructor, with the same parameter order.
   */
  public static InviteViewModelProvider create(InviteViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<InviteRepository> inviteRepositoryProvider,
      Provider<ContactListHelper> contactListHelperProvider,
      Provider<PhoneNumberService> phoneNumberHelperProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new InviteViewModelProvider(module, settingManagerProvider, errorMessageHelperProvider, inviteRepositoryProvider, contactListHelperProvider, phoneNumberHelperProvider, configManagerProvider);
  }
  
  /**
   * Runs the module with already-resolved services; checkNotNullFromProvides throws
   * NullPointerException if the module returned null.
   */
  public static InviteViewModelImpl provideInviteViewModel(InviteViewModelModule module,
      SettingManager settingManager, ErrorMessageHelper errorMessageHelper,
      InviteRepository inviteRepository, ContactListHelper contactListHelper,
      PhoneNumberService phoneNumberHelper, ConfigManager configManager) {
    InviteViewModelImpl inviteViewModel = module.newInviteViewModel(settingManager, errorMessageHelper, inviteRepository, contactListHelper, phoneNumberHelper, configManager);
    dagger.internal.Preconditions.checkNotNullFromProvides(inviteViewModel);
    return inviteViewModel;
  }

  @Override
  public InviteViewModelImpl get() {
    // Reads each provider once per call. With the component's parent-backed providers, an
    // unwrapped call means six fresh lookups on the parent every time.
    return provideInviteViewModel(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), inviteRepositoryProvider.get(), contactListHelperProvider.get(), phoneNumberHelperProvider.get(), configManagerProvider.get());
  }
}
