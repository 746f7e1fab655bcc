package app.di.component;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.IconProvider;
import app.charge.core.ResourceIdProvider;
import app.charge.core.RevealAnimator;
import app.charge.core.SettingManager;
import app.charge.core.ViewCallback;
import app.di.provider.CardViewModelModule_ProvideCardDestinationViewModelFactoryFactory;
import app.di.provider.CardViewModelModule_ProvideCardDestinationViewModelFactory;
import app.di.provider.CardViewModelModule_ProvideCardOriginInfoViewModelFactoryFactory;
import app.di.provider.CardViewModelModule_ProvideCardOriginInfoViewModelImplFactory;
import app.di.provider.CardOriginViewModelBuilderFactory;
import app.di.provider.CardOriginViewModelFactory;
import app.di.provider.CardViewModelModule_ProvideCardToCardFactorViewModelFactoryFactory;
import app.di.provider.CardViewModelModule_ProvideCardToCardFactorViewModelImplFactory;
import app.di.provider.CardViewModelModule_ProvideCardInquiryViewModelFactory;
import app.di.provider.CardToCardInquiryViewModelFactory2;
import app.di.provider.CardViewModelModule;
import app.dialog.DialogShower;
import app.injection.component.AppComponent;
import app.remote.transfer.TransferRepositoryBase;
import app.ui.base.BaseFragmentInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import ir.co.lanraro.cyvaria.ui.card.ui.CardDestinationFragment;
import ir.co.lanraro.cyvaria.ui.card.ui.CardDestinationFragmentInjector;
import ir.co.lanraro.cyvaria.ui.card.ui.CardOriginInfoFragment;
import ir.co.lanraro.cyvaria.ui.card.ui.CardOriginInfoFragmentInjector;
import ir.co.lanraro.cyvaria.ui.card.ui.CardToCardFactorFragment;
import ir.co.lanraro.cyvaria.ui.card.ui.CardToCardFactorFragmentInjector;
import ir.co.lanraro.cyvaria.ui.card.ui.CardToCardInquiryFragment;
import ir.co.lanraro.cyvaria.ui.card.ui.CardToCardInquiryFragmentInjector;
import ir.co.lanraro.cyvaria.ui.card.ui.CardToCardOriginFragment;
import ir.co.lanraro.cyvaria.ui.card.ui.CardToCardOriginFragmentInjector;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardDestinationViewModelImpl;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardOriginInfoViewModelImpl;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardOriginViewModelImpl;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardToCardFactorViewModelImpl;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardToCardInquiryViewModelImpl;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;

import javax.inject.Provider;

/**
 * Dagger component that injects the card-to-card screens, using bindings taken from the app component.
 */
public final class CardComponent implements CardInjector {

    /**
     * Every provider field is assigned exactly once, in initialize. The constructor runs
     * initialize, so all of them are set before any inject method can be reached.
     */
    private Provider<SettingManager> dataStoreProvider;
    private Provider<ErrorMessageHelper> preferencesProvider;
    private Provider<BankRepository> databaseProvider;
    private Provider<CardRepository> daoProvider;
    private Provider<TransferRepositoryBase> cardRepositoryProvider;
    private Provider<CardOriginViewModelImpl> cardOriginViewModelProvider;
    private Provider<CardOriginViewModelImpl.Factory> cardOriginViewModelFactoryProvider;
    private Provider<CardToCardInquiryViewModelImpl> cardToCardInquiryViewModelProvider;
    private Provider<CardToCardInquiryViewModelImpl.Factory> cardToCardInquiryFactoryProvider;
    private Provider<CardToCardFactorViewModelImpl> cardToCardFactorViewModelProvider;
    private Provider<CardToCardFactorViewModelImpl.Factory> cardToCardFactorFactoryProvider;
    private Provider<CardDestinationViewModelImpl> cardDestinationViewModelProvider;
    private Provider<CardDestinationViewModelImpl.Factory> cardDestinationFactoryProvider;
    private Provider<CardOriginInfoViewModelImpl> cardOriginInfoViewModelProvider;
    private Provider<CardOriginInfoViewModelImpl.Factory> cardOriginInfoFactoryProvider;
    /**
     * Kept so the inject methods can ask the app component for fragment fields directly on each
     * call, without going through the provider fields.
     */
    private final AppComponent parentComponent;

    /**
     * Private: instances come only from Builder.build, which has already supplied a module and
     * confirmed the app component is present.
     */
    private CardComponent(CardViewModelModule module, AppComponent parentComponent) {
        this.parentComponent = parentComponent;
        // Must run here, before the instance is handed out, because every inject method reads
        // providers that stay null until initialize completes.
        initialize(module, parentComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Wires the provider graph. The five app-component adapters are assigned first because each
     * create call captures the provider references it is given. Moving a factory above them would
     * hand it a null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CardViewModelModule module, final AppComponent component) {
        dataStoreProvider = new DataStoreProvider(component);
        preferencesProvider = new AppPreferencesProvider(component);
        databaseProvider = new DatabaseProvider(component);
        daoProvider = new CardDaoProvider(component);
        cardRepositoryProvider = new CardRepositoryProvider(component);
        // DoubleCheck memoizes. Nothing is built until the first get(), and that call's result is
        // returned for the life of this component, also when called from several threads.
        cardOriginViewModelProvider =
            DoubleCheck.provider(
                CardOriginViewModelFactory.create(
                    module,
                    dataStoreProvider,
                    preferencesProvider,
                    databaseProvider,
                    daoProvider,
                    cardRepositoryProvider,
                    daoProvider));
        // Cached the same way. Every CardToCardOriginFragment injected through this component
        // receives this one factory instance.
        cardOriginViewModelFactoryProvider =
            DoubleCheck.provider(
                CardOriginViewModelBuilderFactory.create(
                    module,
                    dataStoreProvider,
                    preferencesProvider,
                    databaseProvider,
                    daoProvider,
                    cardRepositoryProvider,
                    daoProvider));
        cardToCardInquiryViewModelProvider =
            DoubleCheck.provider(
                CardViewModelModule_ProvideCardInquiryViewModelFactory.create(
                    module,
                    dataStoreProvider,
                    preferencesProvider,
                    cardRepositoryProvider,
                    databaseProvider,
                    daoProvider));
        cardToCardInquiryFactoryProvider =
            DoubleCheck.provider(
                CardToCardInquiryViewModelFactory2.create(
                    module,
                    dataStoreProvider,
                    preferencesProvider,
                    cardRepositoryProvider,
                    daoProvider,
                    databaseProvider));
        // Each view model and factory below receives a different subset of the app providers.
        // Adding a dependency means changing the matching create call, and its pair, together.
        cardToCardFactorViewModelProvider =
            DoubleCheck.provider(
                CardViewModelModule_ProvideCardToCardFactorViewModelImplFactory.create(
                    module, dataStoreProvider, preferencesProvider, databaseProvider));
        cardToCardFactorFactoryProvider =
            DoubleCheck.provider(
                CardViewModelModule_ProvideCardToCardFactorViewModelFactoryFactory.create(
                    module, dataStoreProvider, preferencesProvider, databaseProvider));
        cardDestinationViewModelProvider =
            DoubleCheck.provider(
                CardViewModelModule_ProvideCardDestinationViewModelFactory.create(
                    module,
                    dataStoreProvider,
                    preferencesProvider,
                    daoProvider,
                    databaseProvider));
        // Single cached factory: every CardDestinationFragment injected by this component shares
        // it.
        cardDestinationFactoryProvider =
            DoubleCheck.provider(
                CardViewModelModule_ProvideCardDestinationViewModelFactoryFactory.create(
                    module, dataStoreProvider, preferencesProvider, daoProvider, databaseProvider));
        cardOriginInfoViewModelProvider =
            DoubleCheck.provider(
                CardViewModelModule_ProvideCardOriginInfoViewModelImplFactory.create(
                    module,
                    dataStoreProvider,
                    preferencesProvider,
                    cardRepositoryProvider,
                    databaseProvider));
        cardOriginInfoFactoryProvider =
            DoubleCheck.provider(
                CardViewModelModule_ProvideCardOriginInfoViewModelFactoryFactory.create(
                    module,
                    dataStoreProvider,
                    preferencesProvider,
                    cardRepositoryProvider,
                    databaseProvider));
    }

    /**
     * Base fields are set first, then the screen's own fields. Each checkNotNullFromComponent
     * throws NullPointerException if the app component returns null, so a missing binding fails
     * here at injection rather than later inside the fragment.
     */
    private CardDestinationFragment injectOrigin(CardDestinationFragment instance) {
        BaseFragmentInjector.injectTracker(
                instance, Preconditions.<RevealAnimator>checkNotNullFromComponent(parentComponent.revealAnimator()));
        BaseFragmentInjector.injectPreferences(
                instance, Preconditions.<ResourceIdProvider>checkNotNullFromComponent(parentComponent.resourceIdProvider()));
        BaseFragmentInjector.injectRepository(
                instance, Preconditions.<DialogShower>checkNotNullFromComponent(parentComponent.dialogShower()));
        BaseFragmentInjector.injectAppSettings(
                instance, Preconditions.<SettingManager>checkNotNullFromComponent(parentComponent.settingManager()));
        // The first get() builds the factory; later injections get the same instance.
        CardDestinationFragmentInjector.injectViewModelFactory(instance,
            cardDestinationFactoryProvider.get());
        CardDestinationFragmentInjector.injectIconProvider(instance,
            Preconditions.<IconProvider>checkNotNullFromComponent(parentComponent.iconProvider()));
        CardDestinationFragmentInjector.injectViewCallback(instance,
            Preconditions.<ViewCallback>checkNotNullFromComponent(parentComponent.viewCallback()));
        return instance;
    }

    /**
     * Same base fields as the destination screen. Besides the factor factory, it receives only an
     * icon provider, with no view callback.
     */
    private CardToCardFactorFragment injectFactor(CardToCardFactorFragment instance) {
        BaseFragmentInjector.injectTracker(
                instance, Preconditions.<RevealAnimator>checkNotNullFromComponent(parentComponent.revealAnimator()));
        BaseFragmentInjector.injectPreferences(
                instance, Preconditions.<ResourceIdProvider>checkNotNullFromComponent(parentComponent.resourceIdProvider()));
        BaseFragmentInjector.injectRepository(
                instance, Preconditions.<DialogShower>checkNotNullFromComponent(parentComponent.dialogShower()));
        BaseFragmentInjector.injectAppSettings(
                instance, Preconditions.<SettingManager>checkNotNullFromComponent(parentComponent.settingManager()));
        CardToCardFactorFragmentInjector.injectViewModelFactory(
                instance,
                cardToCardFactorFactoryProvider.get());
        CardToCardFactorFragmentInjector.injectIconProvider(
                instance,
                Preconditions.<IconProvider>checkNotNullFromComponent(parentComponent.iconProvider()));
        return instance;
    }

    /**
     * Same pattern: base fields, then the cached inquiry factory and an icon provider.
     */
    private CardToCardInquiryFragment injectInquiry(CardToCardInquiryFragment instance) {
        BaseFragmentInjector.injectTracker(
                instance, Preconditions.<RevealAnimator>checkNotNullFromComponent(parentComponent.revealAnimator()));
        BaseFragmentInjector.injectPreferences(
                instance, Preconditions.<ResourceIdProvider>checkNotNullFromComponent(parentComponent.resourceIdProvider()));
        BaseFragmentInjector.injectRepository(
                instance, Preconditions.<DialogShower>checkNotNullFromComponent(parentComponent.dialogShower()));
        BaseFragmentInjector.injectAppSettings(
                instance, Preconditions.<SettingManager>checkNotNullFromComponent(parentComponent.settingManager()));
        CardToCardInquiryFragmentInjector.injectViewModelFactory(
                instance,
                cardToCardInquiryFactoryProvider.get());
        CardToCardInquiryFragmentInjector.injectIconProvider(
                instance,
                Preconditions.<IconProvider>checkNotNullFromComponent(parentComponent.iconProvider()));
        return instance;
    }

    /**
     * Besides the base fields, receives the cached origin factory, a view callback and an icon
     * provider, in that order.
     */
    private CardToCardOriginFragment injectDestination(
            CardToCardOriginFragment instance) {
        BaseFragmentInjector.injectTracker(
                instance, Preconditions.<RevealAnimator>checkNotNullFromComponent(parentComponent.revealAnimator()));
        BaseFragmentInjector.injectPreferences(
                instance, Preconditions.<ResourceIdProvider>checkNotNullFromComponent(parentComponent.resourceIdProvider()));
        BaseFragmentInjector.injectRepository(
                instance, Preconditions.<DialogShower>checkNotNullFromComponent(parentComponent.dialogShower()));
        BaseFragmentInjector.injectAppSettings(
                instance, Preconditions.<SettingManager>checkNotNullFromComponent(parentComponent.settingManager()));
        CardToCardOriginFragmentInjector.injectViewModelFactory(
                instance,
                cardOriginViewModelFactoryProvider.get());
        CardToCardOriginFragmentInjector.injectViewCallback(
                instance,
                Preconditions.<ViewCallback>checkNotNullFromComponent(parentComponent.viewCallback()));
        CardToCardOriginFragmentInjector.injectIconProvider(
                instance,
                Preconditions.<IconProvider>checkNotNullFromComponent(parentComponent.iconProvider()));
        return instance;
    }

    /**
     * Base fields, then the cached origin-info factory and an icon provider.
     */
    private CardOriginInfoFragment injectOriginInfo(
            CardOriginInfoFragment instance) {
        BaseFragmentInjector.injectTracker(
                instance, Preconditions.<RevealAnimator>checkNotNullFromComponent(parentComponent.revealAnimator()));
        BaseFragmentInjector.injectPreferences(
                instance, Preconditions.<ResourceIdProvider>checkNotNullFromComponent(parentComponent.resourceIdProvider()));
        BaseFragmentInjector.injectRepository(
                instance, Preconditions.<DialogShower>checkNotNullFromComponent(parentComponent.dialogShower()));
        BaseFragmentInjector.injectAppSettings(
                instance, Preconditions.<SettingManager>checkNotNullFromComponent(parentComponent.settingManager()));
        CardOriginInfoFragmentInjector.injectViewModelFactory(
                instance,
                cardOriginInfoFactoryProvider.get());
        CardOriginInfoFragmentInjector.injectIconProvider(
                instance,
                Preconditions.<IconProvider>checkNotNullFromComponent(parentComponent.iconProvider()));
        return instance;
    }

    /**
     * The module is optional and the app component is required. Each setter returns the builder
     * for chaining.
     */
    public static final class Builder {

        private CardViewModelModule module;

        private AppComponent component;

        private Builder() {
        }

        public CardInjector build() {
            // An unset module is replaced by a fresh default one, so callers only have to supply
            // the app component.
            if (module == null) {
                this.module = new CardViewModelModule();
            }
            // Throws IllegalStateException naming AppComponent if setComponent was never called.
            Preconditions.checkBuilderRequirement(component, AppComponent.class);
            return new CardComponent(module, component);
        }

        public Builder setModule(CardViewModelModule module) {
            // An explicit null is rejected here with NullPointerException. Only a never-set module
            // reaches the default above.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * The interface entry points only delegate. Fields are set in place on the passed instance, so
     * the returned value is dropped.
     */
    @Override
    public void injectCardDetails(CardToCardFactorFragment injected) {
        injectFactor(injected);
    }

    @Override
    public void injectCardList(CardDestinationFragment injected) {
        injectOrigin(injected);
    }

    @Override
    public void injectCardAdd(CardToCardInquiryFragment injected) {
        injectInquiry(injected);
    }

    @Override
    public void injectCardSettings(CardToCardOriginFragment injected) {
        injectDestination(injected);
    }

    @Override
    public void injectCardHistory(CardOriginInfoFragment injected) {
        injectOriginInfo(injected);
    }

    /**
     * Adapts one app-component accessor to a Provider. Each get() queries the app component again
     * and null-checks the result. Nothing is cached here, so instance reuse depends on the app
     * component's own scoping.
     */
    private static class DataStoreProvider implements Provider<SettingManager> {
        private final AppComponent component;

        DataStoreProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public SettingManager get() {
            return Preconditions.<SettingManager>checkNotNullFromComponent(
                    component.settingManager());
        }
    }

    private static class AppPreferencesProvider implements Provider<ErrorMessageHelper> {
        private final AppComponent component;

        AppPreferencesProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ErrorMessageHelper get() {
            return Preconditions.<ErrorMessageHelper>checkNotNullFromComponent(
                    component.errorMessageHelper());
        }
    }

    private static class DatabaseProvider implements Provider<BankRepository> {
        private final AppComponent component;

        DatabaseProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public BankRepository get() {
            return Preconditions.<BankRepository>checkNotNullFromComponent(
                    component.bankRepository());
        }
    }

    private static class CardDaoProvider implements Provider<CardRepository> {
        private final AppComponent component;

        CardDaoProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public CardRepository get() {
            return Preconditions.<CardRepository>checkNotNullFromComponent(
                    component.cardRepository());
        }
    }

    private static class CardRepositoryProvider implements Provider<TransferRepositoryBase> {
        private final AppComponent component;

        CardRepositoryProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public TransferRepositoryBase get() {
            return Preconditions.<TransferRepositoryBase>checkNotNullFromComponent(
                    component.transferRepository());
        }
    }
}
