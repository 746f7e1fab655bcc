/*
 * Declares the phone-number table access: an exact-number lookup returning at most one row, a full
 * read, an entity delete, and an insert that replaces clashing rows.
 */
package ir.cyvaria.libcore.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import ir.cyvaria.libcore.db.entity.PhoneNumberEntity;

import java.util.List;

@Dao
public interface PhoneNumberDao {
    @Query("SELECT * FROM phone_number_table WHERE phoneNumber = :phoneNumber LIMIT 1")
    PhoneNumberEntity getByPhoneNumber(String phoneNumber);

    @Query("SELECT * FROM phone_number_table")
    List<PhoneNumberEntity> getAll();

    @Delete
    void delete(PhoneNumberEntity t);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PhoneNumberEntity t);
}
