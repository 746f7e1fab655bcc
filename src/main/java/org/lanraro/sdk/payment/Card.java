package org.lanraro.sdk.payment;

/**
 * A saved card as the screens see it: its row id and number without dashes. The bank is worked out
 * from the number.
 */
public class Card {
    private Long id;
    private String number;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Null when the number matches no bank.
     */
    public Bank getBank() {
        return new BankManager().getBank(number);
    }
}
