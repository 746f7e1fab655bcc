/*
 * Builds one Migration12To13 spanning versions 12 to 13 and hands it out through its getter.
 */
package ir.cyvaria.libcore.db.migration;

import androidx.room.migration.Migration;

public final class Migration12To13Holder {
    private final Migration migration12To13;

    public final Migration getMigration12To13() {
        return this.migration12To13;
    }

    public Migration12To13Holder() {
        this.migration12To13 = new Migration12To13(12, 13);
    }
}
