/*
 * Stores and reads one string value per string key.
 */
package org.lanraro.bellchatandroidengine.data.local.preference;

public interface PreferenceManager {

    void setValue(String key, String value);

    String getValue(String key);

}
