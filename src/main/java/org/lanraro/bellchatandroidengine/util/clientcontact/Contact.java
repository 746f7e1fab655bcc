package org.lanraro.bellchatandroidengine.util.clientcontact;

/**
 * One phone number from the device's address book, with its contact's display name.
 */
public class Contact {
    private String name;
    private String number;

    public Contact() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
