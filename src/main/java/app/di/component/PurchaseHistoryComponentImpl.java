/*
 * Injects a PurchaseHistoryFragment in three layers: base fragment helpers, then node navigator
 * members, then the purchase history view model factory. The RepositoryComponent given to the
 * Builder supplies every helper directly at injection time and, through wrapper providers, the
 * inputs of the factory. initialize() creates the wrappers before the factory provider that
 * receives them. The module may be omitted, in which case build() creates a default one. inject is
 * the single entry point and changes the passed fragment in place.
 */
package app.di.component;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.di.provider.PurchaseHistoryModule;
import app.di.provider.PurchaseHistoryViewModelFactory;
import app.injection.component.RepositoryComponent;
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
 * Injects PurchaseHistoryFragment through the PurchaseHistoryInjector interface. Only the view model
 * factory is cached per component. Its four inputs are plain wrappers that call appComponent on
 * each get().
 */
@SuppressWarnings("unused")
public final class PurchaseHistoryComponentImpl implements PurchaseHistoryInjector {
    /**
     * Used by injectPurchaseHistory for its six helper setters. Each wrapper provider keeps its
     * own reference to the same component.
     */
    private final RepositoryComponent appComponent;

    private Provider<SettingManager> settingManagerProvider;
    private Provider<ErrorMessageHelper> errorMessageHelperProvider;
    private Provider<RetryPurchaseService> retryPurchaseServiceProvider;
    private Provider<NodeService> nodeServiceProvider;

    /**
     * Set once in initialize() and read on each inject. The first read builds the factory.
     */
    private Provider<PurchaseHistoryViewModelImpl.ViewModelFactory>
            purchaseHistoryViewModelFactoryProvider;


    /**
     * Private, so build() has already supplied a module and rejected a missing component.
     */
    private PurchaseHistoryComponentImpl(
            final PurchaseHistoryModule purchaseHistoryModule,
            final RepositoryComponent appComponent
    ) {
        this.appComponent = appComponent;
        initialize(purchaseHistoryModule, appComponent);
    }

    /**
     * appComponent must be set on the returned builder, and purchaseHistoryModule may be skipped.
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(
            final PurchaseHistoryModule purchaseHistoryModule, final RepositoryComponent appComponent) {
        // The wrappers are assigned before the factory provider because
        // PurchaseHistoryViewModelFactory.create receives these fields' current values. Reordering
        // would pass null.
        this.settingManagerProvider = new SettingManagerProvider(appComponent);
        this.errorMessageHelperProvider = new ErrorMessageHelperProvider(appComponent);
        this.retryPurchaseServiceProvider = new RetryPurchaseServiceProvider(appComponent);
        this.nodeServiceProvider = new NodeServiceProvider(appComponent);

        // The module comes first, followed by the settings and error wrappers. Because each
        // position has its own type, swapping two of these arguments fails to compile.
        this.purchaseHistoryViewModelFactoryProvider =
                DoubleCheck.provider(
                        PurchaseHistoryViewModelFactory.create(
                                purchaseHistoryModule,
                                settingManagerProvider,
                                errorMessageHelperProvider,
                                retryPurchaseServiceProvider,
                                nodeServiceProvider));


    }

    /**
     * Base fragment setters run first, then the two NodeNavigatorFragmentInjector members from
     * getIconProvider() and getViewNavigationHandler(), then the factory. Each accessor result is
     * null-checked, so a null stops injection with the members before it already set.
     */
    private PurchaseHistoryFragment injectPurchaseHistory(PurchaseHistoryFragment instance) {
        BaseFragmentInjector.injectAnimationHelper(instance, Preconditions.checkNotNull(appComponent.getRevealAnimator(), "Cannot return null from a non-@Nullable component method"));
        BaseFragmentInjector.injectScreenHelper(instance, Preconditions.checkNotNull(appComponent.getScreenHelper(), "Cannot return null from a non-@Nullable component method"));
        BaseFragmentInjector.injectDialogManager(instance, Preconditions.checkNotNull(appComponent.getDialogShower(), "Cannot return null from a non-@Nullable component method"));
        // getSettingManager() is read here and again on each settingManagerProvider.get(), as
        // separate accessor calls.
        BaseFragmentInjector.injectUtilHelper(instance, Preconditions.checkNotNull(appComponent.getSettingManager(), "Cannot return null from a non-@Nullable component method"));
        NodeNavigatorFragmentInjector.setDrawableResIdMapper(instance, Preconditions.checkNotNull(appComponent.getIconProvider(), "Cannot return null from a non-@Nullable component method"));
        NodeNavigatorFragmentInjector.setViewNavigationHandler(instance, Preconditions.checkNotNull(appComponent.getViewNavigationHandler(), "Cannot return null from a non-@Nullable component method"));
        // The only member taken from a cached provider, so every fragment injected by this
        // component receives the same factory.
        PurchaseHistoryFactoryInjector.injectViewModelFactory(
                instance, purchaseHistoryViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Delegates and ignores the returned fragment, because the caller's fragment is modified in
     * place.
     */
    @Override
    public void inject(PurchaseHistoryFragment fragment) {
        injectPurchaseHistory(fragment);

    }


    /**
     * Each get() calls getSettingManager() anew. The cached factory receives this wrapper as its
     * first dependency.
     */
    private static final class SettingManagerProvider implements Provider<SettingManager> {
        private final RepositoryComponent appComponent;

        SettingManagerProvider(RepositoryComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SettingManager get() {
            return Preconditions.checkNotNull(
                    appComponent.getSettingManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Each get() calls getErrorMessageHelper() anew. A null result throws NullPointerException
     * with the shared message.
     */
    private static final class ErrorMessageHelperProvider implements Provider<ErrorMessageHelper> {
        private final RepositoryComponent appComponent;

        ErrorMessageHelperProvider(RepositoryComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ErrorMessageHelper get() {
            return Preconditions.checkNotNull(
                    appComponent.getErrorMessageHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This yields a RetryPurchaseService from getRetryPurchaseService(), while NodeServiceProvider
     * yields a NodeService from getNodeService(). The factory receives them in that order.
     */
    private static final class RetryPurchaseServiceProvider implements Provider<RetryPurchaseService> {
        private final RepositoryComponent appComponent;

        RetryPurchaseServiceProvider(RepositoryComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RetryPurchaseService get() {
            return Preconditions.checkNotNull(
                    appComponent.getRetryPurchaseService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class NodeServiceProvider implements Provider<NodeService> {
        private final RepositoryComponent appComponent;

        NodeServiceProvider(RepositoryComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NodeService get() {
            return Preconditions.checkNotNull(
                    appComponent.getNodeService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * A builder for {@link PurchaseHistoryComponentImpl}.
     */
    public static final class Builder {
        /**
         * Optional. It stays null until build() substitutes a new PurchaseHistoryModule.
         */
        private PurchaseHistoryModule purchaseHistoryModule;
        private RepositoryComponent appComponent;

        private Builder() {
        }

        /**
         * A null argument throws NullPointerException at once, so only a module that was never set
         * reaches the default in build().
         */
        public Builder purchaseHistoryModule(PurchaseHistoryModule purchaseHistoryModule) {
            this.purchaseHistoryModule = Preconditions.checkNotNull(purchaseHistoryModule);
            return this;
        }

        public Builder appComponent(RepositoryComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * A missing module is replaced by new PurchaseHistoryModule() and kept in the field, so
         * repeated builds share it. A missing appComponent throws IllegalStateException naming
         * RepositoryComponent. Each call returns a fresh component with its own factory cache.
         */
        public PurchaseHistoryInjector build() {
            if (this.purchaseHistoryModule == null) {
                this.purchaseHistoryModule = new PurchaseHistoryModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, RepositoryComponent.class);
            return new PurchaseHistoryComponentImpl(purchaseHistoryModule, appComponent);
        }
    }


}
