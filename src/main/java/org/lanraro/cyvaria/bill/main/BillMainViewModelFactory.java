/*
 * Builds the bill screen's view model: the constructor null-checks the three injected helpers once
 * and hands them to each new BillMainViewModelImpl.
 */
package org.lanraro.cyvaria.bill.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.EventTracker;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;

import kotlin.jvm.internal.Intrinsics;

public final class BillMainViewModelFactory implements ViewModelProvider.Factory {
    private final SettingManager settingManager;

    private final ErrorMessageHelper errorMessageHelper;

    private final EventTracker metrixEventHelper;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        T t = (T) new BillMainViewModelImpl(this.settingManager, this.errorMessageHelper, this.metrixEventHelper);
        return t;
    }

    public BillMainViewModelFactory(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, EventTracker metrixEventHelper) {
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(metrixEventHelper, "metrixEventHelper");
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.metrixEventHelper = metrixEventHelper;
    }
}
