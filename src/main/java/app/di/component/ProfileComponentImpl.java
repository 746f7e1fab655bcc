/*
 * Injects a ProfileFragment with base fragment helpers read from a RepositoryComponent and a
 * profile view model factory built from a ProfileModule. Builder.build() supplies a default
 * ProfileModule when none was set but requires the component. The constructor stores the
 * component, and initialize() then creates three plain wrapper providers over component accessors,
 * followed by two DoubleCheck-cached providers that each take those same three wrappers.
 * injectProfile runs the setters on the given fragment in a fixed order and returns nothing.
 */
package app.di.component;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.di.provider.ProfileModule;
import app.di.provider.ProfileViewModelBuilderFactory;
import app.di.provider.ProfileViewModelFactory;
import app.injection.component.RepositoryComponent;
import app.profile.ProfileUseCase;
import app.ui.base.BaseFragmentInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import ir.co.lanraro.cyvaria.ui.profile.ProfileFragment;
import ir.co.lanraro.cyvaria.ui.profile.ProfileFragmentInjector;
import ir.co.lanraro.cyvaria.ui.profile.ProfileViewModelImpl;

import javax.inject.Provider;

public final class ProfileComponentImpl implements ProfileInjector {
    /**
     * Read directly by injectProfileFragment for the four base helpers and two profile members,
     * apart from the wrapper providers.
     */
    private final RepositoryComponent appComponent;
    private Provider<SettingManager> settingManagerProvider;
    private Provider<ErrorMessageHelper> errorMessageHelperProvider;
    private Provider<ProfileUseCase> profileUseCaseProvider;
    private Provider<ProfileViewModelImpl.ViewModelFactory> profileViewModelFactoryProvider;
    private Provider<ProfileViewModelImpl> profileViewModelProvider;

    /**
     * Private, so build() has already ensured that profileModule and appComponent are non-null.
     */
    private ProfileComponentImpl(
            final ProfileModule profileModule, final RepositoryComponent appComponent) {
        this.appComponent = appComponent;
        initialize(profileModule, appComponent);
    }

    /**
     * appComponent must be set on the returned builder, while profileModule may be left out.
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(
            final ProfileModule profileModule, final RepositoryComponent appComponent) {
        // The three wrappers are assigned first because both create() calls below receive the
        // fields' current values. Assigned after those calls, they would be passed as null.
        this.settingManagerProvider = new SettingManagerProvider(appComponent);
        this.errorMessageHelperProvider = new ErrorMessageHelperProvider(appComponent);
        this.profileUseCaseProvider = new ProfileUseCaseProvider(appComponent);
        // DoubleCheck makes the first get() build the factory and every later get() return it, so
        // all fragments injected through this component share one
        // ProfileViewModelImpl.ViewModelFactory.
        this.profileViewModelFactoryProvider =
                DoubleCheck.provider(
                        ProfileViewModelBuilderFactory.create(
                                profileModule,
                                settingManagerProvider,
                                errorMessageHelperProvider,
                                profileUseCaseProvider));
        // Takes the same module and the same three wrappers as the factory provider, but keeps its
        // own cache.
        this.profileViewModelProvider =
                DoubleCheck.provider(
                        ProfileViewModelFactory.create(
                                profileModule,
                                settingManagerProvider,
                                errorMessageHelperProvider,
                                profileUseCaseProvider));
    }

    /**
     * Base fragment members are set first, then the profile members. getSettingManager() is read
     * twice, once for each injector, and each read is a separate accessor call. Any null accessor
     * result throws NullPointerException with the message.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        BaseFragmentInjector.injectAnimationHelper(
                instance, Preconditions.checkNotNull(appComponent.getRevealAnimator(), "Cannot return null from a non-@Nullable component method"));
        BaseFragmentInjector.injectScreenHelper(
                instance, Preconditions.checkNotNull(appComponent.getScreenHelper(), "Cannot return null from a non-@Nullable component method"));
        BaseFragmentInjector.injectDialogManager(
                instance, Preconditions.checkNotNull(appComponent.getDialogShower(), "Cannot return null from a non-@Nullable component method"));
        BaseFragmentInjector.injectUtilHelper(
                instance, Preconditions.checkNotNull(appComponent.getSettingManager(), "Cannot return null from a non-@Nullable component method"));
        // Placed between the base helpers and the remaining profile setters. The first call here
        // creates the cached factory.
        ProfileFragmentInjector.setViewModelFactory(instance, profileViewModelFactoryProvider.get());
        ProfileFragmentInjector.setSettingManager(
                instance, Preconditions.checkNotNull(appComponent.getSettingManager(), "Cannot return null from a non-@Nullable component method"));
        // The last setter. A null from getPhoneNumberService() throws only after every earlier
        // member has been set.
        ProfileFragmentInjector.setPhoneNumberHelper(
                instance, Preconditions.checkNotNull(appComponent.getPhoneNumberService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Delegates and discards the returned fragment, because injection acts on the object that was
     * passed in.
     */
    @Override
    public void injectProfile(ProfileFragment profile) {
        injectProfileFragment(profile);
    }

    /**
     * Each get() calls getSettingManager() anew. This wrapper goes to both cached providers.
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
     * Yields getProfileUseCase() on each get(), and this component never caches the use case.
     */
    private static final class ProfileUseCaseProvider implements Provider<ProfileUseCase> {
        private final RepositoryComponent appComponent;

        ProfileUseCaseProvider(RepositoryComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ProfileUseCase get() {
            return Preconditions.checkNotNull(
                    appComponent.getProfileUseCase(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * A builder for {@link ProfileComponentImpl}.
     */
    public static final class Builder {
        /**
         * Optional. It stays null until build() substitutes a new ProfileModule.
         */
        private ProfileModule profileModule;
        private RepositoryComponent appComponent;

        private Builder() {
        }

        public Builder profileModule(ProfileModule profileModule) {
            this.profileModule = Preconditions.checkNotNull(profileModule);
            return this;
        }

        /**
         * A null argument throws NullPointerException at once, instead of being found later in
         * build().
         */
        public Builder appComponent(RepositoryComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * A missing profileModule is replaced by new ProfileModule(), while a missing appComponent
         * throws IllegalStateException naming RepositoryComponent. The default is stored back into
         * the builder field, so a second build() reuses that same module object.
         */
        public ProfileInjector build() {
            if (this.profileModule == null) {
                this.profileModule = new ProfileModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, RepositoryComponent.class);
            return new ProfileComponentImpl(profileModule, appComponent);
        }
    }
}
