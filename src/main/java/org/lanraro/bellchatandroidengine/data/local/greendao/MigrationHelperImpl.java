package org.lanraro.bellchatandroidengine.data.local.greendao;

import android.database.Cursor;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Renames each old table to a temporary one, creates the new table through the DAO's createTable,
 * copies the shared columns and drops the temporary table.
 */
public class MigrationHelperImpl implements MigrationHelper {

    private static final String TEMP_SUFFIX = "_TEMP";

    @Override
    public void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig daoConfig = new DaoConfig(db, daoClass);
            String tableName = daoConfig.tablename;
            String tempTableName = tableName + TEMP_SUFFIX;
            boolean existed = tableExists(db, tableName);
            if (existed) {
                db.execSQL("DROP TABLE IF EXISTS \"" + tempTableName + "\"");
                db.execSQL("ALTER TABLE \"" + tableName + "\" RENAME TO \"" + tempTableName + "\"");
            }
            createTable(db, daoClass);
            if (existed) {
                List<String> oldColumns = getColumns(db, tempTableName);
                List<String> sharedColumns = new ArrayList<>();
                for (String column : getColumns(db, tableName)) {
                    if (oldColumns.contains(column))
                        sharedColumns.add("\"" + column + "\"");
                }
                if (!sharedColumns.isEmpty()) {
                    String columns = android.text.TextUtils.join(",", sharedColumns);
                    db.execSQL("INSERT INTO \"" + tableName + "\" (" + columns + ") SELECT " + columns
                            + " FROM \"" + tempTableName + "\"");
                }
                db.execSQL("DROP TABLE \"" + tempTableName + "\"");
            }
        }
    }

    private void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        try {
            Method createTable = daoClass.getMethod("createTable", Database.class, boolean.class);
            createTable.invoke(null, db, true);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create table of " + daoClass.getSimpleName(), e);
        }
    }

    private boolean tableExists(Database db, String tableName) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{tableName});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private List<String> getColumns(Database db, String tableName) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + tableName + "\")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }
}
