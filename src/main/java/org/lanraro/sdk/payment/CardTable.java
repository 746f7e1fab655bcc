package org.lanraro.sdk.payment;

/**
 * Entity of table CARD: a saved card number (without dashes) and its bank name.
 */
public class CardTable {

    private Long id;

    private String number;

    private String bankName;

    public CardTable() {
    }

    public CardTable(Long id, String number, String bankName) {
        this.id = id;
        this.number = number;
        this.bankName = bankName;
    }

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

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
