/*
 * Contract for listing known banks and resolving a card number, or its first six digits, to a bank
 * or logo.
 */
package org.lanraro.sdk.payment;

import java.util.ArrayList;

public interface BankManagerInterface {
    ArrayList<Bank> getBanks();

    Bank getBank(String cardNumber);

    int getBankFromFirst6Digits(String cardStarting6Digits);
}
