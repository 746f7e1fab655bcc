/*
 * Listens to a settings load and mirrors it into the SettingManager. It calls reset when a load
 * starts and, once settings arrive, stores the payment configuration serialized with toJson.
 */
package app.notification.settings;

import app.charge.core.JsonConverter;
import app.charge.core.SettingManager;
import app.payment.settings.listener.SettingsLoadListener;
import app.payment.settings.model.SettingModel;

public final class SettingsStoreImpl implements SettingsLoadListener {

    private final SettingManager settingManager;
    private final JsonConverter serializationHelper;
    
    public SettingsStoreImpl(SettingManager settingManager, JsonConverter serializationHelper) {
        this.settingManager = settingManager;
        this.serializationHelper = serializationHelper;
    }

    @Override
    public void onLoadStarted() {
        settingManager.reset();
    }

    @Override
    public void onSettingsLoaded(SettingModel settingModel) {
        // Without a payment config the manager keeps its reset state; a null settingModel throws
        // here.
        if (settingModel.getPaymentConfig() != null) {
            settingManager.savePaymentConfig(serializationHelper.toJson(settingModel.getPaymentConfig()));
        }
    }
}
