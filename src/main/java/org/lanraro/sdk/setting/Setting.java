package org.lanraro.sdk.setting;

/**
 * Entity of table SETTING_TABLE: one key/value pair of the app settings.
 */
public class Setting {

    private Long id;

    private String key;

    private String value;

    public Setting() {
    }

    public Setting(Long id, String key, String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
