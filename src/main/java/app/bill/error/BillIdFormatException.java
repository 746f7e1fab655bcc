/*
 * IllegalArgumentException for a bill id format error; getMessage returns a constant.
 */
package app.bill.error;

public final class BillIdFormatException extends IllegalArgumentException {
    @Override
    public String getMessage() {
        return "Bill Id format exception!";
    }
}
