/*
 * Holds the settings navigation listener given at construction and builds the settings screen
 * pieces around it. These are a settings store over the settings manager and JSON converter, a use
 * case over Retrofit, and a view-model factory that combines the use case, error helper, store and
 * the held listener. The listener is the only state, and every create method returns a new object.
 */
package app.di.provider;

import app.payment.settings.listener.SettingsActionListener;
import app.payment.settings.listener.SettingsLoadListener;
import app.notification.settings.SettingsStoreImpl;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.JsonConverter;
import app.charge.core.SettingManager;
import ir.co.lanraro.cyvaria.ui.setting.usecase.SettingUseCase;
import ir.co.lanraro.cyvaria.ui.setting.usecase.SettingUseCaseImpl;
import ir.cyvaria.settings.viewmodel.SettingViewModelFactory;

import retrofit2.Retrofit;

public final class SettingModule {
    private final SettingsActionListener navigationHelper;

    public SettingModule(SettingsActionListener navigationHelper) {
        this.navigationHelper = navigationHelper;
    }

    public final SettingsActionListener getNavigationHelper() {
        return navigationHelper;
    }

    public final SettingsLoadListener createSettingsHelper(SettingManager settingManager, JsonConverter serializationHelper) {
        return new SettingsStoreImpl(settingManager, serializationHelper);
    }

    public final SettingUseCase createSettingUseCase(Retrofit retrofit) {
        return new SettingUseCaseImpl(retrofit);
    }

    public final SettingViewModelFactory createSettingViewModel(SettingUseCase settingUseCase, ErrorMessageHelper errorMessageHelper, SettingsLoadListener settingsHelper) {
        // The listener comes from the field, not from a parameter, so every view-model factory
        // this module builds shares that one listener.
        return new SettingViewModelFactory(settingUseCase, errorMessageHelper, settingsHelper, this.navigationHelper);
    }
}
