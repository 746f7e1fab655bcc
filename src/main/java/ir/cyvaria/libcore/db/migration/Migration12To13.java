/*
 * Room step from version 12 to 13 whose body only checks its argument, which gives Room a path
 * across this version without touching any table.
 */
package ir.cyvaria.libcore.db.migration;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration12To13 extends Migration {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // No schema changes between versions 12 and 13.
        Intrinsics.checkNotNullParameter(database, "database");
    }

    Migration12To13(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
