/*
 * IllegalArgumentException for a pay id format error; getMessage returns a constant.
 */
package app.bill.error;

public final class PayIdFormatException extends IllegalArgumentException {
    @Override
    public String getMessage() {
        return "Pay Id format exception!";
    }
}
