/*
 * Supplies a built profile view model. It fetches settings, the error-message helper and the
 * profile use case from their providers and passes them to ProfileModule.provideProfileViewModel.
 * Every get() repeats the fetch and receives a new view model from the module, so callers that
 * need one shared instance must hold on to it themselves. The static proxy method wraps the module
 * call with a non-null check.
 */
package app.di.provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.profile.ProfileUseCase;
import ir.co.lanraro.cyvaria.ui.profile.ProfileViewModelImpl;

import javax.inject.Provider;

public final class ProfileViewModelFactory implements Provider<ProfileViewModelImpl> {
    private final ProfileModule profileModule;
    private final Provider<SettingManager> settingManager;
    private final Provider<ErrorMessageHelper> errorMessageHelper;
    private final Provider<ProfileUseCase> profileRepository;

    /**
     * Stores the module and the providers only; no dependency is resolved until get().
     */
    public ProfileViewModelFactory(ProfileModule profileModule, Provider<SettingManager> settingManager, Provider<ErrorMessageHelper> errorMessageHelper, Provider<ProfileUseCase> profileRepository) {
        this.profileModule = profileModule;
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.profileRepository = profileRepository;
    }

    public static ProfileViewModelFactory create(ProfileModule profileModule, Provider<SettingManager> settingManager, Provider<ErrorMessageHelper> errorMessageHelper, Provider<ProfileUseCase> profileRepository) {
        return new ProfileViewModelFactory(profileModule, settingManager, errorMessageHelper, profileRepository);
    }

    public static ProfileViewModelImpl proxyProvideProfileViewModel(ProfileModule instance, SettingManager settingManager, ErrorMessageHelper errorMessageHelper, ProfileUseCase profileRepository) {
        ProfileViewModelImpl viewModel = instance.provideProfileViewModel(settingManager, errorMessageHelper, profileRepository);
        // Throws NullPointerException here if the module returned null.
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }

    @Override
    public ProfileViewModelImpl get() {
        return proxyProvideProfileViewModel(profileModule, settingManager.get(), errorMessageHelper.get(), profileRepository.get());
    }
}
