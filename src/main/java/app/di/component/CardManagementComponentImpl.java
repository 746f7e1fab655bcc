/*
 * Supplies CardManagementActivity with its dependencies, all drawn from a RepositoryComponent. The
 * Builder takes an optional CardManagementModule and a required RepositoryComponent. During
 * construction, initialize wraps four pass-through repository and helper providers into two
 * DoubleCheck bindings built from the same module and inputs. injectCardManagement then sets the
 * base-screen fields, the memoized view-model factory and three card-specific helpers; all fields
 * except the factory are taken straight from RepositoryComponent on every call.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.ui.base.BaseFragmentInjector;
import app.injection.component.RepositoryComponent;
import app.di.provider.CardManagementModule;
import app.di.provider.CardManagementSubViewModelFactory;
import app.di.provider.CardManagementViewModelFactory;
import app.cards.adapter.CardManagementActivity;
import dagger.internal.DoubleCheck;
import ir.co.lanraro.cyvaria.ui.cardManagement.viewModel.CardManagementViewModelImpl;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;

import javax.inject.Provider;

/**
 * Fills CardManagementActivity from one RepositoryComponent. Its view-model factory is memoized per
 * component instance and shared by every activity filled through it.
 */
public final class CardManagementComponentImpl implements CardManagementInjector {
  /**
   * Like the other three pass-through providers, this one caches nothing. Every get() calls
   * RepositoryComponent again, so whether callers share an instance depends on that component.
   */
  private Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private Provider<CardRepository> cardRepositoryProvider;

  private Provider<BankRepository> bankRepositoryProvider;

  private Provider<SettingManager> settingManagerProvider;

  /**
   * Read by injectMembers. DoubleCheck calls the wrapped CardManagementSubViewModelFactory
   * provider once, on the first request, and hands back the cached result afterwards.
   */
  private Provider<CardManagementViewModelImpl.ViewModelFactory> viewModelFactoryProvider;

  private Provider<CardManagementViewModelImpl> cardManagementViewModelProvider;

  /**
   * Used directly by injectMembers for the seven dependencies it does not route through providers.
   */
  private final RepositoryComponent appComponent;

  /**
   * Private; reached only through Builder.build().
   */
  private CardManagementComponentImpl(CardManagementModule cardManagementModuleParam,
      RepositoryComponent appComponentParam) {

    this.appComponent = appComponentParam;
    initialize(cardManagementModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * All four pass-through providers are created before the two DoubleCheck bindings because each
   * create() call captures the provider fields' current values. Both bindings receive the same
   * module and the same four providers in the same order.
   */
  private void initialize(final CardManagementModule cardManagementModuleParam,
      final RepositoryComponent appComponentParam) {
    this.settingManagerProvider = new SettingManagerProvider(appComponentParam);
    this.errorMessageHelperProvider = new ErrorMessageHelperProvider(appComponentParam);
    this.cardRepositoryProvider = new CardRepositoryProvider(appComponentParam);
    this.bankRepositoryProvider = new BankRepositoryProvider(appComponentParam);
    // Argument order must match create(): module, setting manager, error message helper, card
    // repository, bank repository.
    this.viewModelFactoryProvider = DoubleCheck.provider(CardManagementSubViewModelFactory.create(cardManagementModuleParam, settingManagerProvider, errorMessageHelperProvider, cardRepositoryProvider, bankRepositoryProvider));
    this.cardManagementViewModelProvider = DoubleCheck.provider(CardManagementViewModelFactory.create(cardManagementModuleParam, settingManagerProvider, errorMessageHelperProvider, cardRepositoryProvider, bankRepositoryProvider));
  }

  /**
   * Base-screen fields are set first, then the factory, then the three card helpers. A null from
   * any RepositoryComponent getter throws NullPointerException at that step, so earlier fields
   * stay set and later ones do not. The util helper receives the setting manager, the res mapper
   * receives the icon provider, and the card helper receives the text normalizer.
   */
  private CardManagementActivity injectMembers(CardManagementActivity instance) {
    BaseFragmentInjector.injectAnimationHelper(instance, checkNotNull(appComponent.getRevealAnimator(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectScreenHelper(instance, checkNotNull(appComponent.getScreenHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectDialogManager(instance, checkNotNull(appComponent.getDialogShower(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectUtilHelper(instance, checkNotNull(appComponent.getSettingManager(), "Cannot return null from a non-@Nullable component method"));
    // Fully qualified because the interface this class implements is also named
    // CardManagementInjector. The unqualified name would resolve to the one in app.di.component,
    // not app.cards.adapter.
    app.cards.adapter.CardManagementInjector.injectFactory(instance, viewModelFactoryProvider.get());
    app.cards.adapter.CardManagementInjector.injectResMapper(instance, checkNotNull(appComponent.getIconProvider(), "Cannot return null from a non-@Nullable component method"));
    app.cards.adapter.CardManagementInjector.injectKeyBoardHelper(instance, checkNotNull(appComponent.getKeyBoardHelper(), "Cannot return null from a non-@Nullable component method"));
    app.cards.adapter.CardManagementInjector.injectCardHelper(instance, checkNotNull(appComponent.getTextNormalizer(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void injectCardManagement(CardManagementActivity cardManagementActivity) {
    injectMembers(cardManagementActivity);
  }

  public static final class Builder {
    private CardManagementModule cardManagementModule;

    private RepositoryComponent appComponent;

    private Builder() {
    }

    /**
     * Returns the concrete CardManagementComponentImpl rather than the injector interface. A
     * missing module is defaulted to a new CardManagementModule. A missing RepositoryComponent
     * throws IllegalStateException naming that interface.
     */
    public CardManagementComponentImpl build() {
      if (cardManagementModule == null) {
        this.cardManagementModule = new CardManagementModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(RepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new CardManagementComponentImpl(cardManagementModule, appComponent);
    }

    /**
     * checkNotNull rejects null at once with NullPointerException, so only an unset module, never
     * an explicit null, falls back to the default.
     */
    public Builder setModule(CardManagementModule cardManagementModuleParam) {
      this.cardManagementModule = checkNotNull(cardManagementModuleParam);
      return this;
    }

    public Builder setAppComponent(RepositoryComponent appComponentParam) {
      this.appComponent = checkNotNull(appComponentParam);
      return this;
    }
  }

  private static class ErrorMessageHelperProvider implements Provider<ErrorMessageHelper> {
    private final RepositoryComponent appComponent;

    ErrorMessageHelperProvider(RepositoryComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ErrorMessageHelper get() {
      return checkNotNull(appComponent.getErrorMessageHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() delegates to getBankRepository() and throws NullPointerException with the shown
   * message if it returns null. The card repository and setting manager providers below work the
   * same way.
   */
  private static class BankRepositoryProvider implements Provider<BankRepository> {
    private final RepositoryComponent appComponent;

    BankRepositoryProvider(RepositoryComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BankRepository get() {
      return checkNotNull(appComponent.getBankRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CardRepositoryProvider implements Provider<CardRepository> {
    private final RepositoryComponent appComponent;

    CardRepositoryProvider(RepositoryComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CardRepository get() {
      return checkNotNull(appComponent.getCardRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SettingManagerProvider implements Provider<SettingManager> {
    private final RepositoryComponent appComponent;

    SettingManagerProvider(RepositoryComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SettingManager get() {
      return checkNotNull(appComponent.getSettingManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
