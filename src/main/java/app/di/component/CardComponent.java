/*
 * Builds the object graph for five card-to-card fragments on top of a RepositoryComponent parent.
 * The Builder supplies the view-model module, creating one when none is set, and the parent. The
 * constructor then runs initialize once to wire the providers. Each public inject method hands off
 * to a private one that writes helpers from the parent and a memoized view-model factory into the
 * fragment. Parent bindings are fetched again on every request through small adapter providers.
 * Each view-model and factory binding is wrapped in DoubleCheck, so one CardComponent hands out a
 * single instance of each.
 */
package app.di.component;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.IconProvider;
import app.charge.core.ScreenHelper;
import app.charge.core.RevealAnimator;
import app.charge.core.SettingManager;
import shared.lib.core.util.KeyBoardHelper;
import app.di.provider.CardViewModelModule_ProvideCardDestinationViewModelFactoryFactory;
import app.di.provider.CardViewModelModule_ProvideCardDestinationViewModelFactory;
import app.di.provider.CardViewModelModule_ProvideCardOriginInfoViewModelFactoryFactory;
import app.di.provider.CardViewModelModule_ProvideCardOriginInfoViewModelImplFactory;
import app.di.provider.CardOriginViewModelBuilderFactory;
import app.di.provider.CardOriginViewModelFactory;
import app.di.provider.CardViewModelModule_ProvideCardToCardFactorViewModelFactoryFactory;
import app.di.provider.CardViewModelModule_ProvideCardToCardFactorViewModelImplFactory;
import app.di.provider.CardViewModelModule_ProvideCardInquiryViewModelFactory;
import app.di.provider.CardToCardInquiryViewModelBuilderFactory;
import app.di.provider.CardViewModelModule;
import app.dialog.DialogShower;
import app.injection.component.RepositoryComponent;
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
     * Adapter providers over the parent component. Every get() asks the parent again and nothing
     * is cached here, so the lifetime of these objects is whatever the parent's accessor returns.
     */
    private Provider<SettingManager> settingManagerProvider;
    private Provider<ErrorMessageHelper> errorMessageHelperProvider;
    private Provider<BankRepository> bankRepositoryProvider;
    private Provider<CardRepository> cardRepositoryProvider;
    private Provider<TransferRepositoryBase> transferRepositoryProvider;
    /**
     * Memoized bindings: DoubleCheck builds lazily on the first get() and returns that same
     * instance afterwards, so nothing here is constructed until something asks for it.
     */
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
     * Kept so the inject methods can read helpers straight from the parent rather than through the
     * adapter providers.
     */
    private final RepositoryComponent parentComponent;

    /**
     * Only the Builder calls this, after both inputs are known. Wiring happens once here, so a
     * component's providers stay fixed for its whole life.
     */
    private CardComponent(CardViewModelModule module, RepositoryComponent parentComponent) {
        this.parentComponent = parentComponent;
        initialize(module, parentComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters. Each DoubleCheck wrapper captures the provider objects passed to
     * it at creation time, so the five parent adapters must be assigned first. Moving a wrapper
     * above them would hand it a null field value instead of an adapter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CardViewModelModule module, final RepositoryComponent component) {
        settingManagerProvider = new SettingManagerProvider(component);
        errorMessageHelperProvider = new ErrorMessageHelperProvider(component);
        bankRepositoryProvider = new BankRepositoryProvider(component);
        cardRepositoryProvider = new CardRepositoryProvider(component);
        transferRepositoryProvider = new TransferRepositoryProvider(component);
        // Arguments are positional and must match the create method's parameter order;
        // cardRepositoryProvider fills two of its slots.
        cardOriginViewModelProvider =
            DoubleCheck.provider(
                CardOriginViewModelFactory.create(
                    module,
                    settingManagerProvider,
                    errorMessageHelperProvider,
                    bankRepositoryProvider,
                    cardRepositoryProvider,
                    transferRepositoryProvider,
                    cardRepositoryProvider));
        // This factory provider, not the view-model provider above, is what
        // injectCardToCardOriginFragment hands to the fragment.
        cardOriginViewModelFactoryProvider =
            DoubleCheck.provider(
                CardOriginViewModelBuilderFactory.create(
                    module,
                    settingManagerProvider,
                    errorMessageHelperProvider,
                    bankRepositoryProvider,
                    cardRepositoryProvider,
                    transferRepositoryProvider,
                    cardRepositoryProvider));
        // The inquiry view model and its factory take the same three repositories in different
        // orders: transfer, bank, card here versus transfer, card, bank below. Check each create
        // signature before reordering.
        cardToCardInquiryViewModelProvider =
            DoubleCheck.provider(
                CardViewModelModule_ProvideCardInquiryViewModelFactory.create(
                    module,
                    settingManagerProvider,
                    errorMessageHelperProvider,
                    transferRepositoryProvider,
                    bankRepositoryProvider,
                    cardRepositoryProvider));
        cardToCardInquiryFactoryProvider =
            DoubleCheck.provider(
                CardToCardInquiryViewModelBuilderFactory.create(
                    module,
                    settingManagerProvider,
                    errorMessageHelperProvider,
                    transferRepositoryProvider,
                    cardRepositoryProvider,
                    bankRepositoryProvider));
        // Besides the two shared helpers, the factor bindings need only the bank repository.
        cardToCardFactorViewModelProvider =
            DoubleCheck.provider(
                CardViewModelModule_ProvideCardToCardFactorViewModelImplFactory.create(
                    module, settingManagerProvider, errorMessageHelperProvider, bankRepositoryProvider));
        cardToCardFactorFactoryProvider =
            DoubleCheck.provider(
                CardViewModelModule_ProvideCardToCardFactorViewModelFactoryFactory.create(
                    module, settingManagerProvider, errorMessageHelperProvider, bankRepositoryProvider));
        cardDestinationViewModelProvider =
            DoubleCheck.provider(
                CardViewModelModule_ProvideCardDestinationViewModelFactory.create(
                    module,
                    settingManagerProvider,
                    errorMessageHelperProvider,
                    cardRepositoryProvider,
                    bankRepositoryProvider));
        // Used by injectCardDestinationFragment. Because it is memoized, every destination
        // fragment injected by this component receives the same factory object.
        cardDestinationFactoryProvider =
            DoubleCheck.provider(
                CardViewModelModule_ProvideCardDestinationViewModelFactoryFactory.create(
                    module, settingManagerProvider, errorMessageHelperProvider, cardRepositoryProvider, bankRepositoryProvider));
        cardOriginInfoViewModelProvider =
            DoubleCheck.provider(
                CardViewModelModule_ProvideCardOriginInfoViewModelImplFactory.create(
                    module,
                    settingManagerProvider,
                    errorMessageHelperProvider,
                    transferRepositoryProvider,
                    bankRepositoryProvider));
        // Used by injectCardOriginInfoFragment. The origin-info bindings take the transfer and
        // bank repositories but not the card repository.
        cardOriginInfoFactoryProvider =
            DoubleCheck.provider(
                CardViewModelModule_ProvideCardOriginInfoViewModelFactoryFactory.create(
                    module,
                    settingManagerProvider,
                    errorMessageHelperProvider,
                    transferRepositoryProvider,
                    bankRepositoryProvider));
    }

    /**
     * Fills the four base-fragment fields first, then the destination-specific ones. Each parent
     * lookup is null-checked; a null throws NullPointerException after the earlier fields are
     * already set. Returns the same instance it was given.
     */
    private CardDestinationFragment injectCardDestinationFragment(CardDestinationFragment instance) {
        BaseFragmentInjector.injectAnimationHelper(
                instance, Preconditions.<RevealAnimator>checkNotNullFromComponent(parentComponent.getRevealAnimator()));
        BaseFragmentInjector.injectScreenHelper(
                instance, Preconditions.<ScreenHelper>checkNotNullFromComponent(parentComponent.getScreenHelper()));
        BaseFragmentInjector.injectDialogManager(
                instance, Preconditions.<DialogShower>checkNotNullFromComponent(parentComponent.getDialogShower()));
        BaseFragmentInjector.injectUtilHelper(
                instance, Preconditions.<SettingManager>checkNotNullFromComponent(parentComponent.getSettingManager()));
        // This is the only field here that comes from this component's own memoized graph rather
        // than straight from the parent.
        CardDestinationFragmentInjector.injectViewModelFactory(instance,
            cardDestinationFactoryProvider.get());
        CardDestinationFragmentInjector.injectIconProvider(instance,
            Preconditions.<IconProvider>checkNotNullFromComponent(parentComponent.getIconProvider()));
        // Destination and origin fragments get a KeyBoardHelper; the factor, inquiry and
        // origin-info fragments do not.
        CardDestinationFragmentInjector.injectKeyBoardHelper(instance,
            Preconditions.<KeyBoardHelper>checkNotNullFromComponent(parentComponent.getKeyBoardHelper()));
        return instance;
    }

    /**
     * Same base-field sequence as the destination case, followed by the shared factor view-model
     * factory and the parent's icon provider.
     */
    private CardToCardFactorFragment injectCardToCardFactorFragment(CardToCardFactorFragment instance) {
        BaseFragmentInjector.injectAnimationHelper(
                instance, Preconditions.<RevealAnimator>checkNotNullFromComponent(parentComponent.getRevealAnimator()));
        BaseFragmentInjector.injectScreenHelper(
                instance, Preconditions.<ScreenHelper>checkNotNullFromComponent(parentComponent.getScreenHelper()));
        BaseFragmentInjector.injectDialogManager(
                instance, Preconditions.<DialogShower>checkNotNullFromComponent(parentComponent.getDialogShower()));
        BaseFragmentInjector.injectUtilHelper(
                instance, Preconditions.<SettingManager>checkNotNullFromComponent(parentComponent.getSettingManager()));
        CardToCardFactorFragmentInjector.injectViewModelFactory(
                instance,
                cardToCardFactorFactoryProvider.get());
        CardToCardFactorFragmentInjector.injectIconProvider(
                instance,
                Preconditions.<IconProvider>checkNotNullFromComponent(parentComponent.getIconProvider()));
        return instance;
    }

    /**
     * Inquiry fragments receive the shared factory from cardToCardInquiryFactoryProvider plus the
     * parent's icon provider, after the four base fields.
     */
    private CardToCardInquiryFragment injectCardToCardInquiryFragment(CardToCardInquiryFragment instance) {
        BaseFragmentInjector.injectAnimationHelper(
                instance, Preconditions.<RevealAnimator>checkNotNullFromComponent(parentComponent.getRevealAnimator()));
        BaseFragmentInjector.injectScreenHelper(
                instance, Preconditions.<ScreenHelper>checkNotNullFromComponent(parentComponent.getScreenHelper()));
        BaseFragmentInjector.injectDialogManager(
                instance, Preconditions.<DialogShower>checkNotNullFromComponent(parentComponent.getDialogShower()));
        BaseFragmentInjector.injectUtilHelper(
                instance, Preconditions.<SettingManager>checkNotNullFromComponent(parentComponent.getSettingManager()));
        CardToCardInquiryFragmentInjector.injectViewModelFactory(
                instance,
                cardToCardInquiryFactoryProvider.get());
        CardToCardInquiryFragmentInjector.injectIconProvider(
                instance,
                Preconditions.<IconProvider>checkNotNullFromComponent(parentComponent.getIconProvider()));
        return instance;
    }

    /**
     * The origin fragment gets its factory from cardOriginViewModelFactoryProvider, plus the
     * keyboard and icon helpers from the parent.
     */
    private CardToCardOriginFragment injectCardToCardOriginFragment(
            CardToCardOriginFragment instance) {
        BaseFragmentInjector.injectAnimationHelper(
                instance, Preconditions.<RevealAnimator>checkNotNullFromComponent(parentComponent.getRevealAnimator()));
        BaseFragmentInjector.injectScreenHelper(
                instance, Preconditions.<ScreenHelper>checkNotNullFromComponent(parentComponent.getScreenHelper()));
        BaseFragmentInjector.injectDialogManager(
                instance, Preconditions.<DialogShower>checkNotNullFromComponent(parentComponent.getDialogShower()));
        BaseFragmentInjector.injectUtilHelper(
                instance, Preconditions.<SettingManager>checkNotNullFromComponent(parentComponent.getSettingManager()));
        CardToCardOriginFragmentInjector.injectViewModelFactory(
                instance,
                cardOriginViewModelFactoryProvider.get());
        CardToCardOriginFragmentInjector.injectKeyBoardHelper(
                instance,
                Preconditions.<KeyBoardHelper>checkNotNullFromComponent(parentComponent.getKeyBoardHelper()));
        CardToCardOriginFragmentInjector.injectIconProvider(
                instance,
                Preconditions.<IconProvider>checkNotNullFromComponent(parentComponent.getIconProvider()));
        return instance;
    }

    /**
     * Origin-info fragments receive the base fields, the memoized origin-info factory and the icon
     * provider.
     */
    private CardOriginInfoFragment injectCardOriginInfoFragment(
            CardOriginInfoFragment instance) {
        BaseFragmentInjector.injectAnimationHelper(
                instance, Preconditions.<RevealAnimator>checkNotNullFromComponent(parentComponent.getRevealAnimator()));
        BaseFragmentInjector.injectScreenHelper(
                instance, Preconditions.<ScreenHelper>checkNotNullFromComponent(parentComponent.getScreenHelper()));
        BaseFragmentInjector.injectDialogManager(
                instance, Preconditions.<DialogShower>checkNotNullFromComponent(parentComponent.getDialogShower()));
        BaseFragmentInjector.injectUtilHelper(
                instance, Preconditions.<SettingManager>checkNotNullFromComponent(parentComponent.getSettingManager()));
        CardOriginInfoFragmentInjector.injectViewModelFactory(
                instance,
                cardOriginInfoFactoryProvider.get());
        CardOriginInfoFragmentInjector.injectIconProvider(
                instance,
                Preconditions.<IconProvider>checkNotNullFromComponent(parentComponent.getIconProvider()));
        return instance;
    }

    /**
     * Collects the two inputs for a CardComponent. The setters reject null at once, while a
     * missing parent is only detected in build().
     */
    public static final class Builder {

        private CardViewModelModule module;

        private RepositoryComponent component;

        private Builder() {
        }

        /**
         * Example: builder().setComponent(parent).build() works without setModule, because a fresh
         * CardViewModelModule is created here. Each build() call constructs a new component with
         * its own DoubleCheck wrappers, so separate builds do not share memoized factories even
         * when they reuse this builder's module.
         */
        public CardInjector build() {
            if (module == null) {
                this.module = new CardViewModelModule();
            }
            // Throws IllegalStateException naming RepositoryComponent if setComponent was never called.
            Preconditions.checkBuilderRequirement(component, RepositoryComponent.class);
            return new CardComponent(module, component);
        }

        /**
         * Optional. A null argument throws NullPointerException immediately rather than falling
         * back to the default module.
         */
        public Builder setModule(CardViewModelModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Required before build(). Null is rejected here with NullPointerException.
         */
        public Builder setComponent(RepositoryComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * Each public inject method forwards to its private counterpart and discards the returned
     * instance, since injection mutates the fragment in place.
     */
    @Override
    public void injectFactor(CardToCardFactorFragment injected) {
        injectCardToCardFactorFragment(injected);
    }

    @Override
    public void injectDestination(CardDestinationFragment injected) {
        injectCardDestinationFragment(injected);
    }

    @Override
    public void injectInquiry(CardToCardInquiryFragment injected) {
        injectCardToCardInquiryFragment(injected);
    }

    @Override
    public void injectOrigin(CardToCardOriginFragment injected) {
        injectCardToCardOriginFragment(injected);
    }

    @Override
    public void injectOriginInfo(CardOriginInfoFragment injected) {
        injectCardOriginInfoFragment(injected);
    }

    /**
     * Defers the parent lookup to get(), so building the adapter does not touch the parent. A null
     * from getSettingManager() surfaces as a NullPointerException at that point.
     */
    private static class SettingManagerProvider implements Provider<SettingManager> {
        private final RepositoryComponent component;

        SettingManagerProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public SettingManager get() {
            return Preconditions.<SettingManager>checkNotNullFromComponent(
                    component.getSettingManager());
        }
    }

    /**
     * Same deferred, null-checked lookup, applied to the error message helper.
     */
    private static class ErrorMessageHelperProvider implements Provider<ErrorMessageHelper> {
        private final RepositoryComponent component;

        ErrorMessageHelperProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public ErrorMessageHelper get() {
            return Preconditions.<ErrorMessageHelper>checkNotNullFromComponent(
                    component.getErrorMessageHelper());
        }
    }

    /**
     * Same pattern for the bank repository, which every view-model binding above depends on.
     */
    private static class BankRepositoryProvider implements Provider<BankRepository> {
        private final RepositoryComponent component;

        BankRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public BankRepository get() {
            return Preconditions.<BankRepository>checkNotNullFromComponent(
                    component.getBankRepository());
        }
    }

    /**
     * Same pattern for the card repository.
     */
    private static class CardRepositoryProvider implements Provider<CardRepository> {
        private final RepositoryComponent component;

        CardRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public CardRepository get() {
            return Preconditions.<CardRepository>checkNotNullFromComponent(
                    component.getCardRepository());
        }
    }

    /**
     * Same pattern for the transfer repository, exposed as TransferRepositoryBase.
     */
    private static class TransferRepositoryProvider implements Provider<TransferRepositoryBase> {
        private final RepositoryComponent component;

        TransferRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public TransferRepositoryBase get() {
            return Preconditions.<TransferRepositoryBase>checkNotNullFromComponent(
                    component.getTransferRepository());
        }
    }
}
