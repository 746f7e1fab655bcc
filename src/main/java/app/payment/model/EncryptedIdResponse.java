/*
 * Carries one identifier string that only reflection, such as Gson, can set, since the class
 * declares no constructor and no setter. An instance created in code keeps identifier null, and
 * hashCode returns 0 for it.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EncryptedIdResponse {
    @SerializedName("identifier")
    private String identifier;

    public final String getIdentifier() {
        return this.identifier;
    }

    @Override
    public String toString() {
        // The label printed is "id" rather than the field name, so logged output does not match
        // the JSON key.
        return "EncryptedIdResponse(id=" + this.identifier + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EncryptedIdResponse)) {
            return false;
        }
        // Intrinsics.areEqual treats two null identifiers as equal, so two unfilled instances
        // compare equal.
        return Intrinsics.areEqual(this.identifier, ((EncryptedIdResponse) o).identifier);
    }

    @Override
    public int hashCode() {
        return this.identifier != null ? this.identifier.hashCode() : 0;
    }
}
