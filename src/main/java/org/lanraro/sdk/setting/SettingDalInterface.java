/*
 * Storage operations on Setting rows: load all, insert, update, and look up by key.
 */
package org.lanraro.sdk.setting;

import java.util.List;

public interface SettingDalInterface {
    List<Setting> loadAll();

    void insert(Setting setting);

    void update(Setting setting);

    Setting get(String key);
}
