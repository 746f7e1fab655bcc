/*
 * Builds a new InviteResponse with an empty message on each call, giving callers a non-null
 * placeholder.
 */
package app.payment.model;

public final class InviteResponseFactoryKt {
    public static final InviteResponse emptyInviteResponse() {
        return new InviteResponse("");
    }
}
