/*
 * Supplies the two invite fragments with their dependencies. A Builder takes the parent
 * RepositoryComponent, which is required, and an InviteViewModelModule, which gets a default, and
 * the constructor wires one provider per parent service plus memoized view-model factory providers
 * built on top of them. Each inject call reads the base-fragment helpers straight from the parent,
 * null-checks them, sets them on the fragment, and then hands it a cached factory. Build through
 * builder() first; after that injectInvite and injectAllInvite may be called any number of times
 * and share the factories made on first use.
 */
package app.invite.di.component;

import ir.cyvaria.libinvitation.feature.viewmodel.AllInviteViewModelImpl;
import ir.cyvaria.libinvitation.feature.viewmodel.InviteViewModelImpl;
import ir.cyvaria.libinvitation.feature.viewmodel.InviteesListViewModelImpl;

import javax.inject.Provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.PhoneNumberService;
import app.charge.core.ContactListHelper;
import app.charge.core.ScreenHelper;
import app.charge.core.RevealAnimator;
import app.charge.core.SettingManager;
import app.device.ConfigManager;
import app.dialog.DialogShower;
import app.injection.component.RepositoryComponent;
import app.invite.di.factory.AllInviteViewModelFactoryProvider;
import app.invite.di.factory.AllInviteViewModelProvider;
import app.invite.di.factory.InviteViewModelFactoryProvider;
import app.invite.di.factory.InviteViewModelModule;
import app.invite.di.factory.InviteViewModelProvider;
import app.invite.di.factory.InviteesListViewModelFactoryProvider;
import app.invite.repository.InviteRepository;
import app.ui.base.BaseFragmentInjector;
import invitees.ui.InviteFragment;
import invitees.ui.InviteFragmentInjector;
import invitees.ui.InviteesListFragment;
import invitees.ui.InviteesListFragmentInjector;

/**
 * Injector for the invite screens. Everything it hands out is built from the parent RepositoryComponent
 * and one InviteViewModelModule, both fixed at construction.
 */
public final class InviteComponentImpl implements InviteInjector {
  /**
   * Kept so the inject methods can read the fragment helpers directly from the parent on every
   * call, instead of going through the provider fields.
   */
  private final RepositoryComponent parentComponent;

  /**
   * The six parent-backed providers are set once in initialize and never reassigned; the five
   * DoubleCheck providers below capture these references when they are created.
   */
  private Provider<SettingManager> settingManagerProvider;

  private Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private Provider<InviteRepository> inviteRepositoryProvider;

  private Provider<ContactListHelper> contactListHelperProvider;

  private Provider<PhoneNumberService> phoneNumberHelperProvider;

  private Provider<ConfigManager> configManagerProvider;

  /**
   * Memoized: the first get() builds one InviteViewModelFactory, and every later get() on this
   * component returns that same instance, so all InviteFragments injected here share it.
   */
  private Provider<InviteViewModelImpl.InviteViewModelFactory> inviteViewModelFactoryProvider;

  private Provider<InviteViewModelImpl> inviteViewModelProvider;

  private Provider<AllInviteViewModelImpl.AllInviteViewModelFactory> allInviteViewModelFactoryProvider;

  private Provider<AllInviteViewModelImpl> allInviteViewModelProvider;

  /**
   * Memoized source of the factory that injectAllInvite gives to InviteesListFragment; it is built
   * from the settings, error-message and invite-repository providers only.
   */
  private Provider<InviteesListViewModelImpl.InviteesListViewModelFactory> inviteesListViewModelFactoryProvider;

  /**
   * Private so instances come only from Builder.build(), which has already null-checked the parent
   * and supplied a module.
   */
  private InviteComponentImpl(InviteViewModelModule inviteViewModelModuleParam,
      RepositoryComponent component) {
    this.parentComponent = component;
    initialize(inviteViewModelModuleParam, component);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the provider graph once. The six parent-backed providers must be assigned before the
   * DoubleCheck lines, because each create() captures the field values as they stand at that
   * moment; in the reverse order the factory providers would hold null and throw
   * NullPointerException on their first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final InviteViewModelModule inviteViewModelModuleParam,
      final RepositoryComponent component) {
    this.settingManagerProvider = new SettingManagerProvider(component);
    this.errorMessageHelperProvider = new ErrorMessageHelperProvider(component);
    this.inviteRepositoryProvider = new InviteRepositoryProvider(component);
    this.contactListHelperProvider = new ContactListHelperProvider(component);
    this.phoneNumberHelperProvider = new PhoneNumberHelperProvider(component);
    this.configManagerProvider = new ConfigManagerProvider(component);
    // DoubleCheck.provider lets the wrapped module method run at most once. For example, two
    // injectInvite calls lead to a single newInviteViewModelFactory call, and the parent's
    // services are fetched for it only during that first call.
    this.inviteViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(InviteViewModelFactoryProvider.create(inviteViewModelModuleParam, settingManagerProvider, errorMessageHelperProvider, inviteRepositoryProvider, contactListHelperProvider, phoneNumberHelperProvider, configManagerProvider));
    this.inviteViewModelProvider = dagger.internal.DoubleCheck.provider(InviteViewModelProvider.create(inviteViewModelModuleParam, settingManagerProvider, errorMessageHelperProvider, inviteRepositoryProvider, contactListHelperProvider, phoneNumberHelperProvider, configManagerProvider));
    this.allInviteViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(AllInviteViewModelFactoryProvider.create(inviteViewModelModuleParam, settingManagerProvider, configManagerProvider, errorMessageHelperProvider, inviteRepositoryProvider));
    this.allInviteViewModelProvider = dagger.internal.DoubleCheck.provider(AllInviteViewModelProvider.create(inviteViewModelModuleParam, settingManagerProvider, configManagerProvider, errorMessageHelperProvider, inviteRepositoryProvider));
    // Only three parent services are passed here; contacts, phone numbers and config never reach
    // the invitees-list factory.
    this.inviteesListViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(InviteesListViewModelFactoryProvider.create(inviteViewModelModuleParam, settingManagerProvider, errorMessageHelperProvider, inviteRepositoryProvider));
  }

  /**
   * Sets the four base-fragment fields and then the InviteViewModelFactory. Each helper is taken
   * fresh from the parent and checked with checkNotNullFromComponent, so a parent returning null
   * throws NullPointerException at that step and leaves the fragment partly injected.
   */
  private InviteFragment injectInviteMembers(InviteFragment instance) {
    RevealAnimator revealAnimator = parentComponent.getRevealAnimator();
    dagger.internal.Preconditions.checkNotNullFromComponent(revealAnimator);
    BaseFragmentInjector.injectAnimationHelper(instance, revealAnimator);

    ScreenHelper screenHelper = parentComponent.getScreenHelper();
    dagger.internal.Preconditions.checkNotNullFromComponent(screenHelper);
    BaseFragmentInjector.injectScreenHelper(instance, screenHelper);

    DialogShower dialogShower = parentComponent.getDialogShower();
    dagger.internal.Preconditions.checkNotNullFromComponent(dialogShower);
    BaseFragmentInjector.injectDialogManager(instance, dialogShower);

    // This SettingManager is read straight from the parent rather than through
    // settingManagerProvider, and it goes in through injectUtilHelper.
    SettingManager settingManager = parentComponent.getSettingManager();
    dagger.internal.Preconditions.checkNotNullFromComponent(settingManager);
    BaseFragmentInjector.injectUtilHelper(instance, settingManager);

    // The factory is set last, after the base helpers are in place. The first get() here also
    // builds the factory, which reads six services from the parent.
    InviteFragmentInjector.injectFactory(instance, inviteViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Repeats the base-fragment steps of injectInviteMembers, then sets a ContactListHelper through
   * InviteesListFragmentInjector, and finally sets the invitees-list factory from its memoized
   * provider.
   */
  private InviteesListFragment injectAllInviteMembers(InviteesListFragment instance) {
    RevealAnimator revealAnimator = parentComponent.getRevealAnimator();
    dagger.internal.Preconditions.checkNotNullFromComponent(revealAnimator);
    BaseFragmentInjector.injectAnimationHelper(instance, revealAnimator);

    ScreenHelper screenHelper = parentComponent.getScreenHelper();
    dagger.internal.Preconditions.checkNotNullFromComponent(screenHelper);
    BaseFragmentInjector.injectScreenHelper(instance, screenHelper);

    DialogShower dialogShower = parentComponent.getDialogShower();
    dagger.internal.Preconditions.checkNotNullFromComponent(dialogShower);
    BaseFragmentInjector.injectDialogManager(instance, dialogShower);

    SettingManager settingManager = parentComponent.getSettingManager();
    dagger.internal.Preconditions.checkNotNullFromComponent(settingManager);
    BaseFragmentInjector.injectUtilHelper(instance, settingManager);

    // The ContactListHelper goes straight into the fragment, while the invitees-list factory set
    // below is built without one.
    ContactListHelper contactListHelper = parentComponent.getContactListHelper();
    dagger.internal.Preconditions.checkNotNullFromComponent(contactListHelper);
    InviteesListFragmentInjector.injectContactListHelper(instance, contactListHelper);

    InviteesListFragmentInjector.injectFactory(instance, inviteesListViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Implements InviteInjector for InviteesListFragment. The fragment returned by the helper is
   * ignored because injection changes it in place.
   */
  @Override
  public void injectAllInvite(InviteesListFragment inviteesListFragment) {
    injectAllInviteMembers(inviteesListFragment);
  }

  /**
   * Implements InviteInjector for InviteFragment; as with injectAllInvite, the fragment is filled
   * in place.
   */
  @Override
  public void injectInvite(InviteFragment inviteFragment) {
    injectInviteMembers(inviteFragment);
  }

  /**
   * Collects the two inputs for the component. The setters reject null at once and may be called
   * repeatedly, with the last value winning. Each build() call creates a separate component with
   * its own memoized factories.
   */
  public static final class Builder {
    private InviteViewModelModule inviteViewModelModule;

    private RepositoryComponent appComponent;

    /**
     * Private so a Builder is obtained only through InviteComponentImpl.builder().
     */
    private Builder() {
    }

    public Builder setModule(InviteViewModelModule inviteViewModelModuleParam) {
      dagger.internal.Preconditions.checkNotNull(inviteViewModelModuleParam);
      this.inviteViewModelModule = inviteViewModelModuleParam;
      return this;
    }

    public Builder setParentComponent(RepositoryComponent component) {
      dagger.internal.Preconditions.checkNotNull(component);
      this.appComponent = component;
      return this;
    }

    public InviteInjector build() {
      // An unset module is replaced by a new default and stored back, so a second build() on this
      // Builder reuses that same module object.
      if (inviteViewModelModule == null)
        this.inviteViewModelModule = new InviteViewModelModule();
      // The parent has no default: if setParentComponent was never called, this throws
      // IllegalStateException naming RepositoryComponent.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, RepositoryComponent.class);
      return new InviteComponentImpl(inviteViewModelModule, appComponent);
    }
  }

  /**
   * Static, so it holds only the RepositoryComponent and not the enclosing component. Every get() asks
   * the parent again, and no value is cached here.
   */
  private static class SettingManagerProvider implements Provider<SettingManager> {
    private final RepositoryComponent appComponent;

    SettingManagerProvider(RepositoryComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SettingManager get() {
      SettingManager settingManager = appComponent.getSettingManager();
      // checkNotNullFromComponent throws NullPointerException when the parent's getter returns
      // null, so callers of get() never receive null.
      dagger.internal.Preconditions.checkNotNullFromComponent(settingManager);
      return settingManager;
    }
  }

  /**
   * Follows the SettingManagerProvider pattern for the error-message helper: no caching, and a
   * null from the parent throws.
   */
  private static class ErrorMessageHelperProvider implements Provider<ErrorMessageHelper> {
    private final RepositoryComponent appComponent;

    ErrorMessageHelperProvider(RepositoryComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ErrorMessageHelper get() {
      ErrorMessageHelper errorMessageHelper = appComponent.getErrorMessageHelper();
      dagger.internal.Preconditions.checkNotNullFromComponent(errorMessageHelper);
      return errorMessageHelper;
    }
  }

  /**
   * Same delegation for the invite repository; each get() calls getInviteRepository on the parent
   * again.
   */
  private static class InviteRepositoryProvider implements Provider<InviteRepository> {
    private final RepositoryComponent appComponent;

    InviteRepositoryProvider(RepositoryComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InviteRepository get() {
      InviteRepository inviteRepository = appComponent.getInviteRepository();
      dagger.internal.Preconditions.checkNotNullFromComponent(inviteRepository);
      return inviteRepository;
    }
  }

  /**
   * Exposes the parent's ContactListHelper to the view-model providers.
   */
  private static class ContactListHelperProvider implements Provider<ContactListHelper> {
    private final RepositoryComponent appComponent;

    ContactListHelperProvider(RepositoryComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ContactListHelper get() {
      ContactListHelper contactListHelper = appComponent.getContactListHelper();
      dagger.internal.Preconditions.checkNotNullFromComponent(contactListHelper);
      return contactListHelper;
    }
  }

  /**
   * Returns the parent's PhoneNumberService from getPhoneNumberService, with the same null check
   * and no caching.
   */
  private static class PhoneNumberHelperProvider implements Provider<PhoneNumberService> {
    private final RepositoryComponent appComponent;

    PhoneNumberHelperProvider(RepositoryComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PhoneNumberService get() {
      PhoneNumberService phoneNumberHelper = appComponent.getPhoneNumberService();
      dagger.internal.Preconditions.checkNotNullFromComponent(phoneNumberHelper);
      return phoneNumberHelper;
    }
  }

  /**
   * Same delegation for ConfigManager, which both the invite and all-invite factory providers
   * consume.
   */
  private static class ConfigManagerProvider implements Provider<ConfigManager> {
    private final RepositoryComponent appComponent;

    ConfigManagerProvider(RepositoryComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConfigManager get() {
      ConfigManager configManager = appComponent.getConfigManager();
      dagger.internal.Preconditions.checkNotNullFromComponent(configManager);
      return configManager;
    }
  }
}
