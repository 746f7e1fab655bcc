/*
 * Hands two SETTING_TABLE values to SettingManager, first through restoreFirstLegacySetting and
 * then through restoreSecondLegacySetting. A missing row or a null VALUE is passed on as an empty
 * string. The two steps are not atomic: if the second query throws, the first value has already
 * been handed over.
 */
package ir.cyvaria.libcore.db.migration;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.charge.core.SettingManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads two SETTING_TABLE entries by fixed key from "cyvaria-db" and passes their VALUE to
 * SettingManager. The schema callbacks are empty, so nothing is created or upgraded here.
 */
public final class SettingDbHelper extends SQLiteOpenHelper implements Migrator {
    private SettingManager settingManager;

    public SettingDbHelper(Context context, SettingManager settingManager) {
        // If the file is stored at a version above 21, the inherited onDowngrade throws on open,
        // and the catch in migrate receives that exception.
        super(context, "cyvaria-db", null, 21);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        this.settingManager = settingManager;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void migrate() {
        String secondValue = null;
        // Both cursors start as null so that finally can close whichever one was opened.
        Cursor cursor = null;
        Cursor secondCursor = null;
        try {
            cursor = getReadableDatabase().rawQuery("SELECT * FROM [SETTING_TABLE] WHERE [KEY] = 'C332022D-3D3D-4D15-A6A4-FBCE99FEBD92'", null);
            boolean hasFirstRow = false;
            if (cursor != null) {
                // moveToFirst returns false when no row matches the key, which leaves hasFirstRow
                // false and firstValue null, and that becomes "".
                hasFirstRow = cursor.moveToFirst();
            }
            // A null cursor gives index 0, which is never used because hasFirstRow then stays
            // false.
            int columnIndex = cursor != null ? cursor.getColumnIndex("VALUE") : 0;
            String firstValue = hasFirstRow ? cursor.getString(columnIndex) : null;
            if (firstValue == null) {
                firstValue = "";
            }
            this.settingManager.restoreFirstLegacySetting(firstValue);
            // The column index of the first query is reused for the second one.
            secondCursor = getReadableDatabase().rawQuery("SELECT * FROM [SETTING_TABLE] WHERE [KEY] = '52013772-E563-46E6-8400-916B0B5348DF'", null);
            boolean hasSecondRow = false;
            if (secondCursor != null) {
                hasSecondRow = secondCursor.moveToFirst();
            }
            // A value is read only when a matching row exists; otherwise secondValue stays null
            // and becomes "".
            if (hasSecondRow) {
                secondValue = secondCursor.getString(columnIndex);
            }
            if (secondValue == null) {
                secondValue = "";
            }
            this.settingManager.restoreSecondLegacySetting(secondValue);
        } catch (Exception e) {
            // Swallowing the exception makes migrate return normally, so MigrationManager still
            // reports success.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (secondCursor != null) {
                secondCursor.close();
            }
        }
    }
}
