/*
 * Key-value store over PreferenceDao: each call looks up the key's row and then reads its value,
 * updates it, or inserts a new row.
 */
package org.lanraro.bellchatandroidengine.data.local.preference;

public class PreferenceManagerImpl implements PreferenceManager {
    private PreferenceDao preferenceDao;


    public PreferenceManagerImpl(PreferenceDao preferenceDao) {
        this.preferenceDao = preferenceDao;
    }

    @Override
    public String getValue(String key) {
        Preference preference = get(key);
        if (preference != null) {
            return preference.getValue();
        }
        // An absent key reads as "", not null, but a row stored with a null value still returns
        // null.
        return "";
    }

    @Override
    public void setValue(String key, String value) {
        Preference preference = get(key);
        if (preference == null) {
            preference = new Preference(null, key, value);
            preferenceDao.insert(preference);
        } else {
            preference.setValue(value);
            preferenceDao.update(preference);
        }
    }


    /**
     * With duplicate keys the lowest id wins; limit(1) keeps unique() from failing on several
     * matches, and it returns null when none match.
     */
    private Preference get(String key) {
        // getting single value
        return preferenceDao.queryBuilder()
                .where(PreferenceDao.Properties.Key.eq(key))
                .orderAsc(PreferenceDao.Properties.Id)
                .limit(1)
                .unique();
    }

}
