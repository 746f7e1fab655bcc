/*
 * Room step from schema 11 to 12 that adds five columns to nodes_table, each NOT NULL with a
 * default, so existing rows get '' or 0. SQLite accepts an added NOT NULL column only when it has
 * a non-null default, so removing a DEFAULT would make this step fail.
 */
package ir.cyvaria.libcore.db.migration;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration11To12 extends Migration {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        database.execSQL("ALTER TABLE 'nodes_table' ADD COLUMN url TEXT NOT NULL DEFAULT ''");
        database.execSQL("ALTER TABLE 'nodes_table' ADD COLUMN browserType TEXT NOT NULL DEFAULT ''");
        database.execSQL("ALTER TABLE 'nodes_table' ADD COLUMN getUrlAddress TEXT NOT NULL DEFAULT ''");
        database.execSQL("ALTER TABLE 'nodes_table' ADD COLUMN internetRequired TEXT NOT NULL DEFAULT ''");
        // fromNavView is stored as INTEGER 0, which Room reads as false.
        database.execSQL("ALTER TABLE 'nodes_table' ADD COLUMN fromNavView INTEGER NOT NULL DEFAULT 0");
    }

    Migration11To12(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
