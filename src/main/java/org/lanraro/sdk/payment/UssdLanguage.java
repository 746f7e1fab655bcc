/*
 * Pairs each language with the string code that getValue returns: 1, 2 and 3 in declared order.
 */
package org.lanraro.sdk.payment;

public enum UssdLanguage {
    FARSI("1"),
    FINGLISH("2"),
    ENGLISH("3");
    String value;

    UssdLanguage(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
