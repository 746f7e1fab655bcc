/*
 * A checked exception that prefixes fixed text to the base message. No constructor sets a message,
 * so the text ends with null.
 */
package app.navigation;

public final class ViewIdNullException extends Exception {
    @Override
    public String getMessage() {
        return "View with Id can not be null message : " + super.getMessage();
    }
}
