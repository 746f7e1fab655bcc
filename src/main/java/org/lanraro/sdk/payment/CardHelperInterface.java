/*
 * Contract for validating a card number and formatting it with dashes.
 */
package org.lanraro.sdk.payment;

public interface CardHelperInterface {
    boolean isCardNumberValid(String cardNumber) ;

    String putDash(String enteredText);
}
