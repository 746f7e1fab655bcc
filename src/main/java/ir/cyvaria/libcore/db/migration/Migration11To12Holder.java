/*
 * Builds one Migration11To12 spanning versions 11 to 12 and hands it out through its getter.
 */
package ir.cyvaria.libcore.db.migration;

import androidx.room.migration.Migration;

public final class Migration11To12Holder {
    private final Migration migration11To12;

    public final Migration getMigration11To12() {
        return this.migration11To12;
    }

    public Migration11To12Holder() {
        this.migration11To12 = new Migration11To12(11, 12);
    }
}
