/*
 * Gson-mapped media entry holding an id, a title and a selection flag, read from the JSON keys id,
 * title and isSelected. It has value semantics: equals and hashCode both cover all three fields.
 * toString prints the entry under the label Media.
 */
package app.payment.settings.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItem {
    @SerializedName("id")
    private int id;
    
    @SerializedName("title")
    private String title;
    
    @SerializedName("isSelected")
    private boolean selected;

    public final int getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean getSelected() {
        return selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MediaItem) {
                MediaItem mediaItem = (MediaItem)other;
                // Title may be null; Intrinsics.areEqual treats two null titles as equal.
                if (id == mediaItem.id
                        && Intrinsics.areEqual(title, mediaItem.title)
                        && selected == mediaItem.selected) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: id 2, null title, selected true gives (2*31 + 0)*31 + 1 = 1923; equal items
        // always produce the same hash.
        int result = id * 31;
        String string = title;
        result = (result + (string != null ? string.hashCode() : 0)) * 31;
        boolean selectedValue = selected;

        return result + (selectedValue ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Media(id=" + id + ", title=" + title + ", isSelected=" + selected + ")";
    }
}
