/*
 * Declares the settings operations: fetching the payment settings model and updating the client
 * payment media.
 */
package ir.co.lanraro.cyvaria.ui.setting.usecase;

import app.payment.settings.model.SettingModel;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface SettingUseCase {
    
    @org.jetbrains.annotations.NotNull()
    Observable<SettingModel> getSettings();
    
    @org.jetbrains.annotations.NotNull()
    Completable updateSetting(int clientPaymentMedia);
}
