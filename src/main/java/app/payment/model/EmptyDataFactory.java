/*
 * Supplies a placeholder Node for callers that need a non-null value, with an ActionData built
 * from four empty strings as its nested action; each call returns a new Node instance.
 */
package app.payment.model;

public final class EmptyDataFactory {

    // Builds a Node whose fields all hold empty or zero values.
    public static final Node createEmpty() {
        return new Node(
                0L,
                0L,
                "",
                0,
                false,
                false,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                0L,
                0L,
                "",
                0L,
                "",
                0,
                0L,
                new ActionData("", "", "", ""),
                false
        );
    }

}
