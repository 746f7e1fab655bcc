/*
 * Adds nothing to BankRepositoryImpl. The constructor passes both DAOs to the parent, whose null
 * checks run before the repeated checks here.
 */
package ir.cyvaria.libcore.db.card;

import ir.cyvaria.libcore.db.dao.BankDao;
import ir.cyvaria.libcore.db.dao.PhoneNumberDao;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduledBankRepository extends BankRepositoryImpl {
    public ScheduledBankRepository(BankDao bankDao, PhoneNumberDao phoneNumberDao) {
        super(bankDao, phoneNumberDao);
        Intrinsics.checkNotNullParameter(bankDao, "bankDao");
        Intrinsics.checkNotNullParameter(phoneNumberDao, "phoneNumberDao");
    }
}
