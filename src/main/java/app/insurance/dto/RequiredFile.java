/*
 * Gson-mapped description of one required file, read from the JSON keys id, title, fileName,
 * required and description into final nullable fields. Instances compare, hash and print by all
 * five values in that order. Because required is a Boolean object rather than a boolean, it can be
 * null as well as true or false, so callers have to handle three states.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RequiredFile {
    @SerializedName("id")
    private final Integer id;
    @SerializedName("title")
    private final String title;
    @SerializedName("fileName")
    private final String fileName;
    @SerializedName("required")
    private final Boolean required;
    @SerializedName("description")
    private final String description;


    public RequiredFile() {
        // Mask 31 is 0x1F, the five low bits, so every field starts null.
        this(null, null, null, null, null, 31, null);
    }

    public RequiredFile(Integer id, String title, String fileName, Boolean required, String description) {
        this.id = id;
        this.title = title;
        this.fileName = fileName;
        this.required = required;
        this.description = description;
    }

    // Set bits of mask mark the arguments that take their default value.
    public RequiredFile(Integer id, String title, String fileName, Boolean required, String description, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0x10 marks description; bits 1, 2, 4 and 8 mark id, title, fileName and required in
        // parameter order.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : fileName, (mask & 8) != 0 ? null : required,
                (mask & 0x10) != 0 ? null : description);
    }

    public final String getDescription() {
        return description;
    }

    public final String getFileName() {
        return fileName;
    }

    public final Integer getId() {
        return id;
    }

    public final Boolean getRequired() {
        return required;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RequiredFile) {
                RequiredFile file = (RequiredFile)other;
                if (Intrinsics.areEqual(id, file.id) && Intrinsics.areEqual(title, file.title) && Intrinsics.areEqual(fileName, file.fileName) && Intrinsics.areEqual(required, file.required) && Intrinsics.areEqual(description, file.description))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer id = this.id;
        // Each step multiplies the running total by 31 before adding the next field's hash, null
        // counting as 0: id 1 with every other field null gives 1 * 31^4 = 923521.
        int idHash = ((id != null) ? id.hashCode() : 0) * 31;
        String title = this.title;
        int titleHash = (idHash + ((title != null) ? title.hashCode() : 0)) * 31;
        String fileName = this.fileName;
        int fileNameHash = (titleHash + ((fileName != null) ? fileName.hashCode() : 0)) * 31;
        Boolean required = this.required;
        int requiredHash = (fileNameHash + ((required != null) ? required.hashCode() : 0)) * 31;
        String description = this.description;
        return requiredHash + ((description != null) ? description.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The printed name is File, not RequiredFile, so log lines for this type begin with
        // "File(".
        return "File(id=" + id + ", title=" + title + ", fileName=" + fileName + ", required=" + required + ", description=" + description + ")";
    }
}
