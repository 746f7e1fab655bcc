package ir.cyvaria.libcore.db.migration;

import androidx.room.r.Migration;

import l.t.a.SupportSQLiteDatabase;

import q.c0.d.Intrinsics;

public final class Migration12To13 extends Migration {
    /**
     * An empty step still gives Room a path across version 13. Without it, upgrades from 12 have
     * no registered route.
     */
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // No schema changes between versions 12 and 13.
        Intrinsics.e(database, "database");
    }

    Migration12To13(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
