/*
 * Holds a titled list of text entries read from JSON under the keys "title" and "logs". Equality
 * and hashing cover both fields, and the no-argument constructor yields an empty title and a fresh
 * empty list rather than nulls.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ChangeLog {
    @SerializedName("logs")
    private List<String> logs;
    @SerializedName("title")
    private String title;

    /**
     * Passes mask 3, which sets bits 1 and 2, so both arguments fall back: title becomes "" and
     * logs a new ArrayList.
     */
    public ChangeLog() {
        this((String) null, (List) null, 3, (DefaultConstructorMarker) null);
    }

    public ChangeLog(String title, List<String> logs) {
        // Only logs is checked; title may be null when this constructor is called directly.
        Intrinsics.checkNotNullParameter(logs, "logs");
        this.title = title;
        this.logs = logs;
    }

    // Bits of mask select which arguments fall back to their defaults.
    public ChangeLog(String title, List logs, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? new ArrayList() : logs);
    }

    public final List<String> getLogs() {
        return this.logs;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeLog)) {
            return false;
        }
        ChangeLog changeLog = (ChangeLog) obj;
        return Intrinsics.areEqual(this.title, changeLog.title) && Intrinsics.areEqual(this.logs, changeLog.logs);
    }

    public int hashCode() {
        String title = this.title;
        List<String> logs = this.logs;
        // Example: an instance from the no-argument constructor has title "" (hash 0) and an empty
        // list (hash 1), giving 0 * 31 + 1 = 1.
        return ((title == null ? 0 : title.hashCode()) * 31) + (logs == null ? 0 : logs.hashCode());
    }

    public String toString() {
        return "ChangeLog(title=" + this.title + ", logs=" + this.logs + ')';
    }
}
