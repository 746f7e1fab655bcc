/*
 * Holds two int constants; as static finals they are inlined into callers.
 */
package app.payment.resource;

public final class ResourceIdsOne {
    public final static int firstId = 2131099826;
	public final static int secondId = 2131099931;
}
