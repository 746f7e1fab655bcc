/*
 * Resolves banks through BankDao. findBank matches a card-number prefix through
 * findByCardNumberPattern, and saveBanks passes the whole list to insertAll. The PhoneNumberDao
 * argument is null-checked but not kept.
 */
package ir.cyvaria.libcore.db.card;

import ir.cyvaria.libcore.db.dao.BankDao;
import ir.cyvaria.libcore.db.dao.PhoneNumberDao;
import ir.cyvaria.libcore.db.entity.Bank;
import ir.cyvaria.libcore.db.entity.BankDefaults;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class BankRepositoryImpl implements BankRepository {
    private final BankDao bankDao;

    public BankRepositoryImpl(BankDao bankDao, PhoneNumberDao phoneNumberDao) {
        Intrinsics.checkNotNullParameter(bankDao, "bankDao");
        Intrinsics.checkNotNullParameter(phoneNumberDao, "phoneNumberDao");
        this.bankDao = bankDao;
    }

    @Override
    public Bank findBank(String sixDigitsOfCardNumber) {
        Intrinsics.checkNotNullParameter(sixDigitsOfCardNumber, "sixDigitsOfCardNumber");
        Bank bank = bankDao.findByCardNumberPattern(sixDigitsOfCardNumber);
        // A prefix with no matching bank yields BankDefaults.defaultBank() instead of passing on
        // the DAO's null.
        return bank == null ? BankDefaults.defaultBank() : bank;
    }

    @Override
    public void saveBanks(List<Bank> banks) {
        Intrinsics.checkNotNullParameter(banks, "banks");
        bankDao.insertAll(banks);
    }
}
