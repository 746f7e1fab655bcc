package org.lanraro.bellchatandroidengine.data.local.preference;

/**
 * Entity mapped to table "PREFERENCE": one key/value setting.
 */
public class Preference {

    private Long id;
    private String key;
    private String value;

    public Preference(Long id, String key, String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }

    public Preference() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
