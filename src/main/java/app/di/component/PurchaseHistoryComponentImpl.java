package app.di.component;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.di.provider.PurchaseHistoryModule;
import app.di.provider.PurchaseHistoryViewModelFactory;
import app.injection.component.AppComponent;
import purchasehistory.ui.PurchaseHistoryFragment;
import purchasehistory.ui.PurchaseHistoryFactoryInjector;
import app.ui.base.BaseFragmentInjector;
import app.ui.base.NodeNavigatorFragmentInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import ir.co.lanraro.cyvaria.ui.purchaseHistory.viewModel.PurchaseHistoryViewModelImpl;
import ir.cyvaria.libcore.db.node.NodeService;
import ir.cyvaria.libcore.db.retry.RetryPurchaseService;

import javax.inject.Provider;

/**
 * Injects PurchaseHistoryFragment through the DetailInjector interface. Only the view model
 * factory is cached per component. Its four inputs are plain wrappers that call appComponent on
 * each get().
 */
@SuppressWarnings("unused")
public final class PurchaseHistoryComponentImpl implements DetailInjector {
    private final AppComponent appComponent;

    private Provider<SettingManager> purchasePrefsProvider;
    private Provider<ErrorMessageHelper> purchaseSessionProvider;
    private Provider<RetryPurchaseService> historyDaoProvider;
    private Provider<NodeService> purchaseDaoProvider;

    private Provider<PurchaseHistoryViewModelImpl.ViewModelFactory>
            purchaseHistoryViewModelFactoryProvider;


    private PurchaseHistoryComponentImpl(
            final PurchaseHistoryModule purchaseHistoryModule,
            final AppComponent appComponent
    ) {
        this.appComponent = appComponent;
        initialize(purchaseHistoryModule, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(
            final PurchaseHistoryModule purchaseHistoryModule, final AppComponent appComponent) {
        // All four wrappers must exist before the factory call below captures them. Assigning one
        // later would leave a null provider inside the factory.
        this.purchasePrefsProvider = new PurchasePrefsProvider(appComponent);
        this.purchaseSessionProvider = new PurchaseSessionProvider(appComponent);
        this.historyDaoProvider = new HistoryDaoProvider(appComponent);
        this.purchaseDaoProvider = new PurchaseDaoProvider(appComponent);

        // DoubleCheck builds the factory on the first get() and returns it on every later get(),
        // including for other fragments injected by this component.
        this.purchaseHistoryViewModelFactoryProvider =
                DoubleCheck.provider(
                        PurchaseHistoryViewModelFactory.create(
                                purchaseHistoryModule,
                                purchasePrefsProvider,
                                purchaseSessionProvider,
                                historyDaoProvider,
                                purchaseDaoProvider));


    }

    /**
     * Setters run in hierarchy order: base fragment members first, then node navigator members,
     * then the history view model factory. Each accessor result is null-checked and throws
     * NullPointerException with the message if null.
     */
    private PurchaseHistoryFragment injectPurchaseHistory(PurchaseHistoryFragment instance) {
        BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNull(appComponent.o(), "Cannot return null from a non-@Nullable component method"));
        BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNull(appComponent.m(), "Cannot return null from a non-@Nullable component method"));
        BaseFragmentInjector.injectRepository(instance, Preconditions.checkNotNull(appComponent.v(), "Cannot return null from a non-@Nullable component method"));
        BaseFragmentInjector.injectAppSettings(instance, Preconditions.checkNotNull(appComponent.k(), "Cannot return null from a non-@Nullable component method"));
        NodeNavigatorFragmentInjector.setDrawableResIdMapper(instance, Preconditions.checkNotNull(appComponent.u(), "Cannot return null from a non-@Nullable component method"));
        NodeNavigatorFragmentInjector.setViewNavigationHandler(instance, Preconditions.checkNotNull(appComponent.w(), "Cannot return null from a non-@Nullable component method"));
        PurchaseHistoryFactoryInjector.injectViewModelFactory(
                instance, purchaseHistoryViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * This only delegates, and the fragment is changed in place.
     */
    @Override
    public void injectDetail(PurchaseHistoryFragment detail) {
        injectPurchaseHistory(detail);

    }


    private static final class PurchasePrefsProvider implements Provider<SettingManager> {
        private final AppComponent appComponent;

        PurchasePrefsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SettingManager get() {
            return Preconditions.checkNotNull(
                    appComponent.k(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class PurchaseSessionProvider implements Provider<ErrorMessageHelper> {
        private final AppComponent appComponent;

        PurchaseSessionProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ErrorMessageHelper get() {
            return Preconditions.checkNotNull(
                    appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This yields a RetryPurchaseService from i(), while PurchaseDaoProvider yields a NodeService
     * from r(). The factory receives them in that order.
     */
    private static final class HistoryDaoProvider implements Provider<RetryPurchaseService> {
        private final AppComponent appComponent;

        HistoryDaoProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RetryPurchaseService get() {
            return Preconditions.checkNotNull(
                    appComponent.i(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class PurchaseDaoProvider implements Provider<NodeService> {
        private final AppComponent appComponent;

        PurchaseDaoProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NodeService get() {
            return Preconditions.checkNotNull(
                    appComponent.r(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * A builder for {@link PurchaseHistoryComponentImpl}.
     */
    public static final class Builder {
        private PurchaseHistoryModule purchaseHistoryModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder purchaseHistoryModule(PurchaseHistoryModule purchaseHistoryModule) {
            this.purchaseHistoryModule = Preconditions.checkNotNull(purchaseHistoryModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * A missing module gets a new default instance. A missing appComponent throws
         * IllegalStateException.
         */
        public DetailInjector build() {
            if (this.purchaseHistoryModule == null) {
                this.purchaseHistoryModule = new PurchaseHistoryModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new PurchaseHistoryComponentImpl(purchaseHistoryModule, appComponent);
        }
    }


}
