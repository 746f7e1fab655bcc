package ir.co.lanraro.cyvaria.ui.setting.usecase;

import app.payment.settings.model.SettingModel;

import o.c.b;
import o.c.r_2;

/**
 * Reads the payment settings and updates the client payment media.
 */
public interface SettingUseCase {
    
    @org.jetbrains.annotations.NotNull()
    r_2<SettingModel> getSettings();
    
    @org.jetbrains.annotations.NotNull()
    b updateSetting(int clientPaymentMedia);
}
