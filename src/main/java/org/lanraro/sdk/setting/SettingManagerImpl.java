/*
 * Stores and reads string settings by key through the injected data-access object. getValue
 * returns an empty string for an unknown key, so a missing key looks the same as a stored empty
 * value. setValue updates the setting if the key exists and inserts a new Setting otherwise.
 */
package org.lanraro.sdk.setting;

public class SettingManagerImpl implements SettingManager {
    private SettingDalInterface settingDal;

    public SettingManagerImpl(SettingDalInterface settingDal) {
        this.settingDal = settingDal;
    }

    @Override
    public String getValue(String key) {
        Setting setting = settingDal.get(key);
        if (setting == null)
            return "";
        else
            return setting.getValue();
    }

    @Override
    public void setValue(String key, String value) {
        Setting setting = settingDal.get(key);
        if (setting == null)
            settingDal.insert(new Setting(null, key, value));
        else
        {
            setting.setValue(value);
            settingDal.update(setting);
        }
    }
}
