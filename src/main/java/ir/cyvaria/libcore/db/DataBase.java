package ir.cyvaria.libcore.db;

import androidx.room.RoomDatabase;

import ir.cyvaria.libcore.db.dao.BankDao;
import ir.cyvaria.libcore.db.dao.CardDao;
import ir.cyvaria.libcore.db.dao.DetailsDao;
import ir.cyvaria.libcore.db.dao.ItemDao;
import ir.cyvaria.libcore.db.dao.PhoneNumberDao;
import ir.cyvaria.libcore.db.dao.PreDefinedDao;
import ir.cyvaria.libcore.db.dao.RecordDao;

/**
 * Room generates these accessors. Names differ from the returned types, e.g. purchaseDao returns
 * PhoneNumberDao, so choose by type.
 */
public abstract class DataBase extends RoomDatabase {
    public abstract CardDao cardDao();

    public abstract DetailsDao contactDao();

    public abstract BankDao accountDao();

    public abstract RecordDao callDao();

    public abstract ItemDao phoneNumberDao();

    public abstract PreDefinedDao paymentDao();

    public abstract PhoneNumberDao purchaseDao();
}
