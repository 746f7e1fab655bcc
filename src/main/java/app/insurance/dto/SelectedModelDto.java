/*
 * Pairs a long id with a nullable name and is held by SharedCarInfo as its selectedModel; two
 * instances are equal only when both values match.
 */
package app.insurance.dto;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedModelDto {
    private long id;
    private String name;


    public SelectedModelDto(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public final long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof SelectedModelDto) {
                SelectedModelDto selectedModelDto = (SelectedModelDto)object;
                // The long ids are compared with ==, and the names with Intrinsics.areEqual, which
                // treats two nulls as equal and otherwise calls equals.
                if (id == selectedModelDto.id && Intrinsics.areEqual(name, selectedModelDto.name))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(id) * 31;
        String name = this.name;
        return result + ((name != null) ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SelectedModelDto(id=" + id + ", name=" + name + ")";
    }
}
