/*
 * Declares exact-pattern lookup of one bank and bulk insertion of banks.
 */
package ir.cyvaria.libcore.db.dao;

import ir.cyvaria.libcore.db.entity.Bank;

import java.util.List;

public interface BankDao {

    Bank findByCardNumberPattern(String pattern);

    void insertAll(List<Bank> banks);
}
