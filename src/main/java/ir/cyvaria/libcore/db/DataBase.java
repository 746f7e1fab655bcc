/*
 * Declares the database's DAO accessors for cards, details, banks, retry purchases, nodes,
 * predefined entries and phone numbers.
 */
package ir.cyvaria.libcore.db;

import androidx.room.RoomDatabase;

import ir.cyvaria.libcore.db.dao.BankDao;
import ir.cyvaria.libcore.db.dao.CardDao;
import ir.cyvaria.libcore.db.dao.DetailsDao;
import ir.cyvaria.libcore.db.dao.NodeDao;
import ir.cyvaria.libcore.db.dao.PhoneNumberDao;
import ir.cyvaria.libcore.db.dao.PreDefinedDao;
import ir.cyvaria.libcore.db.dao.RetryPurchaseDao;

/**
 * Room generates these accessors, each named after the DAO type it returns.
 */
public abstract class DataBase extends RoomDatabase {
    /**
     * All seven accessors are abstract and take no arguments, so only the subclass that Room
     * builds can supply the DAO instances.
     */
    public abstract CardDao cardDao();

    public abstract DetailsDao detailsDao();

    public abstract BankDao bankDao();

    public abstract RetryPurchaseDao retryPurchaseDao();

    public abstract NodeDao nodeDao();

    public abstract PreDefinedDao preDefinedDao();

    public abstract PhoneNumberDao phoneNumberDao();
}
