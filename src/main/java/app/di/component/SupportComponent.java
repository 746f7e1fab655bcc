/*
 * Injects a SupportFragment's dependencies, drawing its helpers from a CoreComponent. Builder
 * collects a required CoreComponent and an optional SupportViewModelModule, and build() constructs
 * the component. The constructor's initialize step wires three lookup providers into two memoized
 * providers that the module creates. injectSupport then sets four base helpers taken directly from
 * the CoreComponent, plus a view-model factory taken from the memoized provider. A component must
 * be built before it can inject anything.
 */
package app.di.component;

import app.di.provider.SupportViewModelModule_ProvideSupportViewModelFactory;
import app.di.provider.SupportViewModelBuilderFactory;
import app.di.provider.SupportViewModelModule;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.charge.core.UssdSender;
import app.di.component2.CoreComponent;
import app.ui.base.BaseFragmentInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import ir.co.lanraro.cyvaria.support.SupportFragment;
import ir.co.lanraro.cyvaria.support.SupportViewModelImpl;
import ir.co.lanraro.cyvaria.support.SupportViewModelInjector;

import javax.inject.Provider;

/**
 * Supplies the support fragment's dependencies from the CoreComponent. Memoized objects live as
 * long as this component instance, so a new component yields new factories.
 */
public final class SupportComponent implements SupportInjector {
    /**
     * Despite the field names, repositoryProvider supplies SettingManager, profileProvider
     * supplies ErrorMessageHelper, and sessionProvider supplies UssdSender.
     */
    private Provider<SettingManager> repositoryProvider;
    private Provider<ErrorMessageHelper> profileProvider;
    private Provider<UssdSender> sessionProvider;
    private Provider<SupportViewModelImpl> supportViewModelProvider;
    private Provider<SupportViewModelImpl.Factory> viewModelFactoryProvider;
    /**
     * Kept for the direct getter calls in injectSupportFragment; each wrapper provider holds its
     * own reference.
     */
    private final CoreComponent appComponent;

    /**
     * appComponent must be stored here as well, because initialize only hands it to the wrapper
     * providers.
     */
    private SupportComponent(SupportViewModelModule viewModule, CoreComponent appComponent) {
        this.appComponent = appComponent;
        initialize(viewModule, appComponent);
    }

    /**
     * The Builder constructor is private, so this is the only way to obtain one.
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(SupportViewModelModule viewModule, CoreComponent appComponent) {
        supportViewModelProvider = DoubleCheck.provider(SupportViewModelModule_ProvideSupportViewModelFactory.create(viewModule,
                repositoryProvider = new SettingManagerProvider(appComponent),
                profileProvider = new ErrorMessageHelperProvider(appComponent),
                sessionProvider = new UssdSenderProvider(appComponent)));
        // DoubleCheck memoizes, so the first get() creates the Factory and every later get() on
        // this component returns that same instance.
        viewModelFactoryProvider = DoubleCheck.provider(SupportViewModelBuilderFactory.create(viewModule,
                repositoryProvider, profileProvider, sessionProvider));
    }

    /**
     * Setters run in order. If a CoreComponent getter returns null, checkNotNullFromComponent
     * throws NullPointerException, and the fragment keeps only the fields set before it.
     */
    private SupportFragment injectSupportFragment(SupportFragment fragment) {
        // The helpers are fetched from the CoreComponent on each injection rather than cached
        // here, so every fragment receives whatever the component returns at that moment.
        BaseFragmentInjector.injectScreenHelper(fragment,
                Preconditions.checkNotNullFromComponent(appComponent.getScreenHelper()));
        BaseFragmentInjector.injectAnimationHelper(fragment,
                Preconditions.checkNotNullFromComponent(appComponent.getRevealAnimator()));
        BaseFragmentInjector.injectDialogManager(fragment,
                Preconditions.checkNotNullFromComponent(appComponent.getDialogShower()));
        BaseFragmentInjector.injectUtilHelper(fragment,
                Preconditions.checkNotNullFromComponent(appComponent.getSettingManager()));
        // This comes last, so a null helper above stops the call before any factory is created or
        // set.
        SupportViewModelInjector.setViewModelFactory(fragment, viewModelFactoryProvider.get());
        return fragment;
    }

    @Override
    public void injectSupport(SupportFragment fragment) {
        // The fragment returned by injectSupportFragment is ignored, because the caller already
        // holds the same reference.
        injectSupportFragment(fragment);
    }

    /**
     * Asks the CoreComponent on each get() instead of caching, so a null result fails when the
     * object is requested, not when the component is built.
     */
    private static class UssdSenderProvider implements Provider<UssdSender> {

        private final CoreComponent appComponent;

        UssdSenderProvider(CoreComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UssdSender get() {
            return Preconditions.checkNotNullFromComponent(appComponent.getUssdSender());
        }
    }

    /**
     * Uses the same per-call lookup as UssdSenderProvider, here for ErrorMessageHelper.
     */
    private static class ErrorMessageHelperProvider implements Provider<ErrorMessageHelper> {

        private final CoreComponent appComponent;

        ErrorMessageHelperProvider(CoreComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ErrorMessageHelper get() {
            return Preconditions.checkNotNullFromComponent(appComponent.getErrorMessageHelper());
        }
    }

    /**
     * Uses the same per-call lookup as UssdSenderProvider, here for SettingManager.
     */
    private static class SettingManagerProvider implements Provider<SettingManager> {

        private final CoreComponent appComponent;

        SettingManagerProvider(CoreComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SettingManager get() {
            return Preconditions.checkNotNullFromComponent(appComponent.getSettingManager());
        }
    }

    public static final class Builder {
        private SupportViewModelModule viewModule;
        private CoreComponent appComponent;

        private Builder() {}

        /**
         * viewModule is optional and falls back to a fresh module, whereas a missing appComponent
         * makes checkBuilderRequirement throw. Each call returns a new component.
         */
        public SupportInjector build() {
            if (viewModule == null) {
                viewModule = new SupportViewModelModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
            return new SupportComponent(viewModule, appComponent);
        }

        public Builder appComponent(CoreComponent appComponent) {
            // A null argument fails here, at the setter, rather than later at build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder viewModule(SupportViewModelModule viewModule) {
            // A null module is rejected here, so the default in build() only applies when this
            // setter is never called.
            this.viewModule = Preconditions.checkNotNull(viewModule);
            return this;
        }
    }

}
