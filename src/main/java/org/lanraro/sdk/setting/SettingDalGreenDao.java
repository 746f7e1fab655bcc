/*
 * Implements SettingDalInterface on the greenDAO SettingDao taken from a DaoSession, passing
 * loadAll, insert and update straight through.
 */
package org.lanraro.sdk.setting;

import java.util.List;

public class SettingDalGreenDao implements SettingDalInterface {

    private SettingDao settingTableDao;

    public SettingDalGreenDao(DaoSession daoSession) {
        settingTableDao = daoSession.getSettingDao();
    }

    @Override
    public List<Setting> loadAll() {
        return settingTableDao.loadAll();
    }

    @Override
    public void insert(Setting setting) {
        settingTableDao.insert(setting);
    }

    @Override
    public void update(Setting setting) {
        settingTableDao.update(setting);
    }

    @Override
    public Setting get(String key) {
        // If several rows share a key, ordering by Id ascending returns the one with the lowest
        // id; no match returns null.
        List<Setting> tempList = settingTableDao.queryBuilder().where(SettingDao.Properties.Key.eq(key)).orderAsc(SettingDao.Properties.Id).list();
        if (tempList.size() == 0) {
            return null;
        }
        return tempList.get(0);
    }
}
