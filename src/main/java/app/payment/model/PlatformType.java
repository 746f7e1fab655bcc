/*
 * Maps APP to 1 and WEB to 2; getValue returns that number.
 */
package app.payment.model;

public enum PlatformType {
    APP(1),
    WEB(2);

    private final int value;

    PlatformType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
