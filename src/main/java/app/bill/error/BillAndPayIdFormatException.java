/*
 * IllegalArgumentException for a combined bill and pay id format error, with a fixed message.
 */
package app.bill.error;

public final class BillAndPayIdFormatException extends IllegalArgumentException {
    @Override
    public String getMessage() {
        return "Bill and Pay Id format exception!";
    }
}
