/*
 * Builds the dependency graph for the main activity and the main fragment on top of a
 * RepositoryComponent parent. The Builder requires both a MainViewViewModelModule and the parent.
 * The constructor wires eleven adapter providers backed by the parent into two memoized main
 * view-model bindings. injectActivity and injectMainFragment write parent helpers plus the shared
 * view-model factory into their targets. Because the factory binding is wrapped in DoubleCheck, an
 * activity and a fragment injected by the same component receive one factory object.
 */
package app.di.component;

import app.analytics.EventTracker;
import app.charge.core.AmountFormatter;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.IconProvider;
import app.charge.core.PhoneNumberService;
import app.charge.core.ScreenHelper;
import app.charge.core.RevealAnimator;
import app.charge.core.SettingManager;
import app.charge.core.UssdSender;
import app.device.ConfigManager;
import app.di.provider.MainViewViewModelBuilderFactory;
import app.di.provider.MainViewViewModelFactory;
import app.di.provider.MainViewViewModelModule;
import app.dialog.DialogShower;
import app.injection.component.RepositoryComponent;
import app.navigation.ViewNavigationHandler;
import app.main.feature.repository.notification.NotificationRepository;
import app.presentation.usecase.PresentationGetUrlAddress;
import app.presentation.usecase.PresentationRepository;
import app.remote.register.VerifyRepository;
import app.ui.base.BaseFragmentInjector;
import app.ui.base.DataHelperInjector;
import app.ui.base.NodeNavigatorFragmentInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import ir.co.lanraro.cyvaria.ui.main.ActMain;
import ir.co.lanraro.cyvaria.ui.main.ActMainInjector;
import ir.co.lanraro.cyvaria.ui.main.DialogFieldInjector;
import ir.co.lanraro.cyvaria.ui.main.MainFragment;
import ir.co.lanraro.cyvaria.ui.main.MainViewViewModelImpl;

import javax.inject.Provider;

/**
 * Dagger component that injects the main activity and the main fragment, using bindings taken from the app component.
 */
public final class MainComponent implements MainInjector {

    /**
     * Adapter providers over the parent. Every get() calls the parent accessor anew, and all
     * eleven are passed in this order to both create calls in initialize.
     */
    private Provider<VerifyRepository> verifyRepositoryProvider;
    private Provider<SettingManager> settingManagerProvider;
    private Provider<ErrorMessageHelper> errorMessageHelperProvider;
    private Provider<PresentationRepository> presentationRepositoryProvider;
    private Provider<PresentationGetUrlAddress> presentationGetUrlAddressProvider;
    private Provider<ConfigManager> configManagerProvider;
    private Provider<NotificationRepository> notificationRepositoryProvider;
    private Provider<AmountFormatter> amountFormatterProvider;
    private Provider<PhoneNumberService> phoneNumberServiceProvider;
    private Provider<UssdSender> ussdSenderProvider;
    private Provider<EventTracker> eventTrackerProvider;
    /**
     * Memoized: created on the first get(), then shared by both inject methods.
     */
    private Provider<MainViewViewModelImpl.ViewModelFactory> mainViewModelFactoryProvider;
    private Provider<MainViewViewModelImpl> mainViewModelProvider;
    /**
     * Read directly by the inject methods for helpers that do not go through the adapter
     * providers.
     */
    private final RepositoryComponent parentComponent;

    /**
     * Only the Builder calls this, after both inputs have passed its checks.
     */
    private MainComponent(MainViewViewModelModule module, RepositoryComponent parentComponent) {
        this.parentComponent = parentComponent;
        initialize(module, parentComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainViewViewModelModule module, final RepositoryComponent component) {
        verifyRepositoryProvider = new VerifyRepositoryProvider(component);
        settingManagerProvider =
                new SettingManagerProvider(component);
        errorMessageHelperProvider =
                new ErrorMessageHelperProvider(component);
        presentationRepositoryProvider =
                new PresentationRepositoryProvider(component);
        presentationGetUrlAddressProvider =
                new PresentationGetUrlAddressProvider(component);
        configManagerProvider =
                new ConfigManagerProvider(component);
        notificationRepositoryProvider =
                new NotificationRepositoryProvider(component);
        amountFormatterProvider =
                new AmountFormatterProvider(component);
        phoneNumberServiceProvider =
                new PhoneNumberServiceProvider(component);
        ussdSenderProvider =
                new UssdSenderProvider(component);
        eventTrackerProvider =
                new EventTrackerProvider(component);
        // Parameter order is positional and identical in both create calls. Adding a dependency
        // means updating both argument lists and the matching create signatures together.
        mainViewModelFactoryProvider =
                DoubleCheck.provider(
                        MainViewViewModelBuilderFactory.create(
                                module,
                                verifyRepositoryProvider,
                                settingManagerProvider,
                                errorMessageHelperProvider,
                                presentationRepositoryProvider,
                                presentationGetUrlAddressProvider,
                                configManagerProvider,
                                notificationRepositoryProvider,
                                amountFormatterProvider,
                                phoneNumberServiceProvider,
                                ussdSenderProvider,
                                eventTrackerProvider));
        mainViewModelProvider =
                DoubleCheck.provider(
                        MainViewViewModelFactory.create(
                                module,
                                verifyRepositoryProvider,
                                settingManagerProvider,
                                errorMessageHelperProvider,
                                presentationRepositoryProvider,
                                presentationGetUrlAddressProvider,
                                configManagerProvider,
                                notificationRepositoryProvider,
                                amountFormatterProvider,
                                phoneNumberServiceProvider,
                                ussdSenderProvider,
                                eventTrackerProvider));
    }

    /**
     * Writes follow the order of the parent lookups. A null from any accessor throws
     * NullPointerException and leaves the fields already written in place. Returns the instance it
     * was given.
     */
    private ActMain injectMainActivity(ActMain instance) {
        DataHelperInjector.injectDataHelper(
                instance, Preconditions.<DialogShower>checkNotNullFromComponent(parentComponent.getDialogShower()));
        // Receives the parent's IconProvider.
        ActMainInjector.injectScreenHelper(
                instance, Preconditions.<IconProvider>checkNotNullFromComponent(parentComponent.getIconProvider()));
        // This is the same factory object the main fragment receives from this component, since
        // mainViewModelFactoryProvider is memoized.
        ActMainInjector.injectViewModelFactory(
                instance, mainViewModelFactoryProvider.get());
        // Receives the parent's ViewNavigationHandler.
        ActMainInjector.injectLoadingHelper(
                instance,
                Preconditions.<ViewNavigationHandler>checkNotNullFromComponent(parentComponent.getViewNavigationHandler()));
        ActMainInjector.injectErrorMessageHelper(
                instance,
                Preconditions.<ErrorMessageHelper>checkNotNullFromComponent(parentComponent.getErrorMessageHelper()));
        ActMainInjector.injectConfigManager(
                instance,
                Preconditions.<ConfigManager>checkNotNullFromComponent(parentComponent.getConfigManager()));
        ActMainInjector.injectSettingManager(
                instance,
                Preconditions.<SettingManager>checkNotNullFromComponent(parentComponent.getSettingManager()));
        return instance;
    }

    /**
     * Writes the four base-fragment fields, then the node-navigator fields, then the dialog
     * fields. The dialog view-model factory comes from this component's memoized binding; the rest
     * come straight from the parent.
     */
    private MainFragment injectMainFragmentMembers(MainFragment instance) {
        BaseFragmentInjector.injectAnimationHelper(
                instance, Preconditions.<RevealAnimator>checkNotNullFromComponent(parentComponent.getRevealAnimator()));
        BaseFragmentInjector.injectScreenHelper(
                instance, Preconditions.<ScreenHelper>checkNotNullFromComponent(parentComponent.getScreenHelper()));
        BaseFragmentInjector.injectDialogManager(
                instance, Preconditions.<DialogShower>checkNotNullFromComponent(parentComponent.getDialogShower()));
        BaseFragmentInjector.injectUtilHelper(
                instance, Preconditions.<SettingManager>checkNotNullFromComponent(parentComponent.getSettingManager()));
        NodeNavigatorFragmentInjector.setDrawableResIdMapper(
                instance, Preconditions.<IconProvider>checkNotNullFromComponent(parentComponent.getIconProvider()));
        NodeNavigatorFragmentInjector.setViewNavigationHandler(
                instance,
                Preconditions.<ViewNavigationHandler>checkNotNullFromComponent(parentComponent.getViewNavigationHandler()));
        // The call-helper slot is filled with the parent's UssdSender, the same source that
        // ussdSenderProvider reads.
        DialogFieldInjector.injectCallHelper(
                instance, Preconditions.<UssdSender>checkNotNullFromComponent(parentComponent.getUssdSender()));
        DialogFieldInjector.injectConfigManager(
                instance, Preconditions.<ConfigManager>checkNotNullFromComponent(parentComponent.getConfigManager()));
        DialogFieldInjector.injectViewModelFactory(
                instance, mainViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * No default module is created here, so both setters must be called before build().
     */
    public static final class Builder {

        private MainViewViewModelModule module;

        private RepositoryComponent component;

        private Builder() {
        }

        /**
         * Example: builder().setComponent(parent).build() without setModule throws
         * IllegalStateException naming MainViewViewModelModule. The module is checked before the
         * parent, so when both are missing the module is reported.
         */
        public MainInjector build() {
            Preconditions.checkBuilderRequirement(module, MainViewViewModelModule.class);
            Preconditions.checkBuilderRequirement(component, RepositoryComponent.class);
            return new MainComponent(module, component);
        }

        /**
         * Rejects null immediately with NullPointerException.
         */
        public Builder setModule(MainViewViewModelModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Rejects null immediately, the same as setModule.
         */
        public Builder setComponent(RepositoryComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * Forwards to injectMainFragmentMembers and discards the returned instance.
     */
    @Override
    public void injectMainFragment(MainFragment injected) {
        injectMainFragmentMembers(injected);
    }

    /**
     * Forwards to injectMainActivity; the activity is mutated in place.
     */
    @Override
    public void injectActivity(ActMain injected) {
        injectMainActivity(injected);
    }

    /**
     * Defers the parent lookup to each get(). A null from getVerifyRepository() throws
     * NullPointerException at that point rather than at construction.
     */
    private static class VerifyRepositoryProvider implements Provider<VerifyRepository> {
        private final RepositoryComponent component;

        VerifyRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public VerifyRepository get() {
            return Preconditions.<VerifyRepository>checkNotNullFromComponent(
                    component.getVerifyRepository());
        }
    }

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

    private static class PresentationRepositoryProvider implements Provider<PresentationRepository> {
        private final RepositoryComponent component;

        PresentationRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public PresentationRepository get() {
            return Preconditions.<PresentationRepository>checkNotNullFromComponent(
                    component.getPresentationRepository());
        }
    }

    /**
     * Same deferred, null-checked lookup for the URL-address use case.
     */
    private static class PresentationGetUrlAddressProvider
            implements Provider<PresentationGetUrlAddress> {
        private final RepositoryComponent component;

        PresentationGetUrlAddressProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public PresentationGetUrlAddress get() {
            return Preconditions.<PresentationGetUrlAddress>checkNotNullFromComponent(
                    component.getPresentationGetUrlAddress());
        }
    }

    private static class ConfigManagerProvider implements Provider<ConfigManager> {
        private final RepositoryComponent component;

        ConfigManagerProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public ConfigManager get() {
            return Preconditions.<ConfigManager>checkNotNullFromComponent(
                    component.getConfigManager());
        }
    }

    /**
     * Same pattern for the notification repository.
     */
    private static class NotificationRepositoryProvider
            implements Provider<NotificationRepository> {
        private final RepositoryComponent component;

        NotificationRepositoryProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public NotificationRepository get() {
            return Preconditions.<NotificationRepository>checkNotNullFromComponent(
                    component.getNotificationRepository());
        }
    }

    private static class AmountFormatterProvider implements Provider<AmountFormatter> {
        private final RepositoryComponent component;

        AmountFormatterProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public AmountFormatter get() {
            return Preconditions.<AmountFormatter>checkNotNullFromComponent(
                    component.getAmountFormatter());
        }
    }

    private static class PhoneNumberServiceProvider implements Provider<PhoneNumberService> {
        private final RepositoryComponent component;

        PhoneNumberServiceProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public PhoneNumberService get() {
            return Preconditions.<PhoneNumberService>checkNotNullFromComponent(
                    component.getPhoneNumberService());
        }
    }

    private static class UssdSenderProvider implements Provider<UssdSender> {
        private final RepositoryComponent component;

        UssdSenderProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public UssdSender get() {
            return Preconditions.<UssdSender>checkNotNullFromComponent(
                    component.getUssdSender());
        }
    }

    /**
     * Same pattern for the event tracker, the last argument in both view-model create calls.
     */
    private static class EventTrackerProvider implements Provider<EventTracker> {
        private final RepositoryComponent component;

        EventTrackerProvider(RepositoryComponent component) {
            this.component = component;
        }

        @Override
        public EventTracker get() {
            return Preconditions.<EventTracker>checkNotNullFromComponent(
                    component.getEventTracker());
        }
    }
}
