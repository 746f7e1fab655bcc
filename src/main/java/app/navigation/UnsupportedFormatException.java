/*
 * A checked exception that carries the offending value. getMessage builds its text from that value
 * rather than from the base message.
 */
package app.navigation;

public final class UnsupportedFormatException extends Exception {
    private final String value;

    @Override
    public String getMessage() {
        return "unsupported format " + this.value;
    }

    public UnsupportedFormatException(String value) {
        super();
        this.value = value;
    }
}
