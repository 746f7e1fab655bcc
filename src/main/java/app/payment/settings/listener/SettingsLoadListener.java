/*
 * Two callbacks: a load start signal, then delivery of the SettingModel.
 */
package app.payment.settings.listener;

import app.payment.settings.model.SettingModel;

public interface SettingsLoadListener {
    void onLoadStarted();
    void onSettingsLoaded(SettingModel settings);
}
