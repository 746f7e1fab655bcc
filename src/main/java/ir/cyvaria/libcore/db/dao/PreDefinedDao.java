/*
 * Declares access to the pre_defined table: both inserts skip entities that clash with stored rows
 * instead of replacing them, update matches rows by key, and the catId lookup returns at most one
 * row.
 */
package ir.cyvaria.libcore.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import ir.cyvaria.libcore.db.entity.PreDefinedEntity;

import java.util.List;

@Dao
public interface PreDefinedDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<PreDefinedEntity> list);

    @Query("SELECT * FROM pre_defined")
    List<PreDefinedEntity> getAll();

    @Update
    void update(PreDefinedEntity preDefined);

    @Query("SELECT * FROM pre_defined WHERE catId = :id LIMIT 1")
    PreDefinedEntity getByCatId(long id);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(PreDefinedEntity preDefined);
}
