/*
 * Builds one Migration13To14 spanning versions 13 to 14 and hands it out through its getter.
 */
package ir.cyvaria.libcore.db.migration;

import androidx.room.migration.Migration;

public final class Migration13To14Holder {
    private final Migration migration13To14;

    public final Migration getMigration13To14() {
        return this.migration13To14;
    }

    public Migration13To14Holder() {
        this.migration13To14 = new Migration13To14(13, 14);
    }
}
