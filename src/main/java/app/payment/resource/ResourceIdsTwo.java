/*
 * Two more int constants, inlined at compile time wherever read.
 */
package app.payment.resource;

public final class ResourceIdsTwo {
    public static final int firstId = 2131230938;
	public static final int secondId = 2131230939;
}
