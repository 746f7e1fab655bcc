/*
 * Carries one message string that only reflection, such as Gson, fills, since there is no
 * constructor or setter. It provides value equality and a hash based on that string.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ResentResponse {
    /**
     * With only the implicit default constructor, message stays null unless a deserializer assigns
     * it, and getMessage then returns null.
     */
    @SerializedName("message")
    private String message;

    public final String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        return "ResentResponse(message=" + this.message + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResentResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((ResentResponse) o).message);
    }

    @Override
    public int hashCode() {
        // A null message hashes to 0, matching areEqual in equals, which counts two nulls as
        // equal.
        return this.message != null ? this.message.hashCode() : 0;
    }
}
