/*
 * Factory passed to ViewModelProvider that builds the settings view model from four dependencies,
 * each checked as non-null when the factory is made.
 */
package ir.cyvaria.settings.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.charge.core.ErrorMessageHelper;

import app.payment.settings.listener.SettingsActionListener;
import app.payment.settings.listener.SettingsLoadListener;

import ir.co.lanraro.cyvaria.ui.setting.usecase.SettingUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class SettingViewModelFactory implements ViewModelProvider.Factory {
    private final SettingUseCase settingUseCase;
    private final ErrorMessageHelper errorMessageHelper;
    private final SettingsLoadListener settingsHelper;
    private final SettingsActionListener navigationHelper;

    public SettingViewModelFactory(
            SettingUseCase settingUseCase,
            ErrorMessageHelper errorMessageHelper,
            SettingsLoadListener settingsHelper,
            SettingsActionListener navigationHelper) {
        Intrinsics.checkNotNullParameter(settingUseCase, "settingUseCase");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(settingsHelper, "settingsHelper");
        Intrinsics.checkNotNullParameter(navigationHelper, "navigationHelper");
        this.settingUseCase = settingUseCase;
        this.errorMessageHelper = errorMessageHelper;
        this.settingsHelper = settingsHelper;
        this.navigationHelper = navigationHelper;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new SettingViewModelImpl(settingUseCase, errorMessageHelper, settingsHelper, navigationHelper);
    }
}
