/*
 * String key-value store through which AppSettingManagerImpl reads and writes every setting.
 */
package org.lanraro.sdk.setting;

public interface SettingManager {

    String getValue(String key);

    void setValue(String key, String value);

}
