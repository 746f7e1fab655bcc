/*
 * Copies card numbers from the CARD table into CardRepository, with one addCard call for each row
 * visited, as a Migrator that MigrationManager can run. An Exception stops the copy, is printed
 * and does not reach the caller, and the cursor is closed in finally.
 */
package ir.cyvaria.libcore.db.migration;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ir.cyvaria.libcore.db.card.CardRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens "cyvaria-db" only to read the CARD table. onCreate and onUpgrade are empty, so this helper
 * never creates or changes schema.
 */
public final class LocalCardDbHelper extends SQLiteOpenHelper implements Migrator {
    private CardRepository localCardService;

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public LocalCardDbHelper(Context context, CardRepository localCardService) {
        // Version 21 must not be lower than the version stored in the file: in that case the
        // inherited onDowngrade throws, and the catch in migrate then absorbs it.
        super(context, "cyvaria-db", null, 21);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(localCardService, "localCardService");
        this.localCardService = localCardService;
    }

    @Override
    public void migrate() {
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().rawQuery("SELECT * FROM [CARD]", null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            // A do-while reads the current row before calling moveToNext, so the first row is
            // handled without a separate check.
            do {
                String number = cursor != null ? cursor.getString(cursor.getColumnIndex("NUMBER")) : null;
                CardRepository cardRepository = this.localCardService;
                // A null NUMBER value is passed on as an empty string.
                if (number == null) {
                    number = "";
                }
                cardRepository.addCard(number);
            } while (cursor != null && cursor.moveToNext());
        } catch (Exception e) {
            // Because the exception stops here, MigrationManager sees success and still calls its
            // callback with true.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
