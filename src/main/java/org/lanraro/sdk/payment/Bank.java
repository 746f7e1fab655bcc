/*
 * Holds one card issuer entry: a display name, a Latin name, a regex that a whole card number must
 * match, and a logo drawable id.
 */
package org.lanraro.sdk.payment;

public class Bank {
    private String name;
    private String englishName;
    /**
     * This is null for the generic fallback entry that BankManager.getBank builds when no pattern
     * matches.
     */
    private String cardNumberPattern;
    private int logoResourceId;

    public Bank(String name, String englishName, String cardNumberPattern, int logoResourceId) {
        this.name = name;
        this.englishName = englishName;
        this.cardNumberPattern = cardNumberPattern;
        this.logoResourceId = logoResourceId;
    }


    public String getName() {
        return name;
    }

    public String getCardNumberPattern() {
        return cardNumberPattern;
    }

    public int getLogoResourceId() {
        return logoResourceId;
    }

    public String getEnglishName() {
        return this.englishName;
    }
}
