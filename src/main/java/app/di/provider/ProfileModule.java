/*
 * Creates the profile screen's view model, or a factory for it, from a settings manager, an
 * error-message helper and a profile use case. Both methods take the same three arguments in the
 * same order and reject any null. Because the module holds no state, each call builds a new
 * object.
 */
package app.di.provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.profile.ProfileUseCase;
import ir.co.lanraro.cyvaria.ui.profile.ProfileViewModelImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileModule {
    public final ProfileViewModelImpl provideProfileViewModel(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, ProfileUseCase profileRepository) {
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        return new ProfileViewModelImpl(settingManager, errorMessageHelper, profileRepository);
    }

    /**
     * Factory variant: the same inputs go into ProfileViewModelImpl.ViewModelFactory instead of
     * into the view model itself.
     */
    public final ProfileViewModelImpl.ViewModelFactory provideProfileViewModelBuilder(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, ProfileUseCase profileRepository) {
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        return new ProfileViewModelImpl.ViewModelFactory(settingManager, errorMessageHelper, profileRepository);
    }
}
