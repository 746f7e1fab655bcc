/*
 * Contract for finding the bank that matches a card number and for bulk-saving banks.
 */
package ir.cyvaria.libcore.db.card;

import ir.cyvaria.libcore.db.entity.Bank;

import java.util.List;

public interface BankRepository {
    Bank findBank(String card);

    void saveBanks(List<Bank> banks);
}
