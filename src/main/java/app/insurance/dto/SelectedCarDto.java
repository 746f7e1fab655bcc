/*
 * Pairs a long id with a nullable name; SharedCarInfo holds one as its selectedBrand. Instances
 * compare, hash and print by both values.
 */
package app.insurance.dto;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedCarDto {
    private long id;
    private String name;


    public SelectedCarDto(long id, String name) {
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
            if (object instanceof SelectedCarDto) {
                SelectedCarDto selectedCarDto = (SelectedCarDto)object;
                if (id == selectedCarDto.id && Intrinsics.areEqual(name, selectedCarDto.name))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Id 5 with a null name hashes to 5 * 31 = 155, since Long.hashCode of a small
        // non-negative long equals the value.
        int result = Long.hashCode(id) * 31;
        String name = this.name;
        return result + ((name != null) ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SelectedCarDto(id=" + id + ", name=" + name + ")";
    }
}
