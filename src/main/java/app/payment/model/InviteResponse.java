/*
 * Wraps a single message string that must be non-null when it is built in code. It supplies value
 * equality and a hash based on that string.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InviteResponse {
    @SerializedName("message")
    private final String message;

    public InviteResponse(String message) {
        // A null message throws here, so getMessage returns non-null for every instance built
        // through this constructor.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InviteResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((InviteResponse) o).message);
    }

    @Override
    public int hashCode() {
        // Returns the String hash of message, with 0 for null, so equal messages give equal
        // hashes, matching equals.
        return this.message != null ? this.message.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "InviteResponse(message=" + this.message + ")";
    }
}
