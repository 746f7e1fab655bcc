/*
 * Declares a string key-value store that backs the app's settings.
 */
package org.lanraro.sdk.setting;

public interface SettingManagerInterface {

    String getValue(String key);

    void setValue(String key, String value);

}
