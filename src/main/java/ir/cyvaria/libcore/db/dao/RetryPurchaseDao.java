package ir.cyvaria.libcore.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import ir.cyvaria.libcore.db.entity.RetryPurchaseEntity;

import java.util.List;

@Dao
public interface RetryPurchaseDao {
    @Query("DELETE FROM payment_record_table")
    void deleteAll();

    /**
     * Matches on transId. An unknown id removes nothing and raises no error.
     */
    @Query("DELETE FROM payment_record_table where transId = :id")
    void deleteById(long id);

    /**
     * A record clashing on a unique key replaces the stored one completely.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RetryPurchaseEntity record);

    @Query("SELECT * FROM payment_record_table")
    List<RetryPurchaseEntity> getAll();

    /**
     * Returns null when no record has this transId.
     */
    @Query("SELECT * FROM payment_record_table where transId = :transId limit 1")
    RetryPurchaseEntity getById(long transId);
}
