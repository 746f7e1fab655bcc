/*
 * Each call builds a fresh placeholder Bank with id 0.
 */
package ir.cyvaria.libcore.db.entity;

public final class BankDefaults {
    public static final Bank defaultBank() {
        Bank bank = new Bank(0L, "test", "test", "test", "test");
        return bank;
    }
}
