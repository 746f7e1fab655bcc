/*
 * Supplies the profile screen's ViewModelFactory. It resolves settings, the error-message helper
 * and the profile use case from their providers and passes them to
 * ProfileModule.provideProfileViewModelBuilder. Dependencies are fetched on each get(), not at
 * construction, and the module returns a new factory each time, so this class keeps no instance.
 * create builds the provider, and the static proxy joins the module call with Dagger's non-null
 * check.
 */
package app.di.provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.profile.ProfileUseCase;
import ir.co.lanraro.cyvaria.ui.profile.ProfileViewModelImpl;

import javax.inject.Provider;

public final class ProfileViewModelBuilderFactory implements Provider<ProfileViewModelImpl.ViewModelFactory> {
    private final ProfileModule profileModule;
    private final Provider<SettingManager> settingManager;
    private final Provider<ErrorMessageHelper> errorMessageHelper;
    /**
     * Provider for the profile use case, whose value goes to the module's profileRepository
     * parameter.
     */
    private final Provider<ProfileUseCase> profileRepository;

    public ProfileViewModelBuilderFactory(ProfileModule profileModule, Provider<SettingManager> settingManager, Provider<ErrorMessageHelper> errorMessageHelper, Provider<ProfileUseCase> profileRepository) {
        this.profileModule = profileModule;
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.profileRepository = profileRepository;
    }

    public static ProfileViewModelBuilderFactory create(ProfileModule profileModule, Provider<SettingManager> settingManager, Provider<ErrorMessageHelper> errorMessageHelper, Provider<ProfileUseCase> profileRepository) {
        return new ProfileViewModelBuilderFactory(profileModule, settingManager, errorMessageHelper, profileRepository);
    }

    public static ProfileViewModelImpl.ViewModelFactory proxyProvideProfileViewModelBuilder(ProfileModule instance, SettingManager settingManager, ErrorMessageHelper errorMessageHelper, ProfileUseCase profileRepository) {
        ProfileViewModelImpl.ViewModelFactory factory = instance.provideProfileViewModelBuilder(settingManager, errorMessageHelper, profileRepository);
        // Throws NullPointerException if the module gave back null.
        dagger.internal.Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public ProfileViewModelImpl.ViewModelFactory get() {
        // Fetches settings, the error helper and the use case in that order, matching the module's
        // parameters.
        return proxyProvideProfileViewModelBuilder(profileModule, settingManager.get(), errorMessageHelper.get(), profileRepository.get());
    }
}
