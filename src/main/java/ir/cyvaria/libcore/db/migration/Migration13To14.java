/*
 * Room step from schema 13 to 14 that creates phone_number_table with an integer _id primary key
 * and a non-null phoneNumber, the two values that PhoneNumberEntity carries.
 */
package ir.cyvaria.libcore.db.migration;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration13To14 extends Migration {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // IF NOT EXISTS leaves an existing table untouched, so running this statement again does
        // not fail.
        database.execSQL("CREATE TABLE IF NOT EXISTS 'phone_number_table' ('_id' INTEGER NOT NULL DEFAULT 0, 'phoneNumber' TEXT NOT NULL DEFAULT '', PRIMARY KEY('_id') )");
    }

    Migration13To14(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
