/*
 * Pairs a long id with a nullable name and is held by SharedCarInfo as its
 * selectedConstructionYear; two instances are equal when the ids match and the names are equal
 * under Intrinsics.areEqual.
 */
package app.insurance.dto;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedConstructionYearDto {
    private long id;
    private String name;


    public SelectedConstructionYearDto(long id, String name) {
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
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SelectedConstructionYearDto) {
                SelectedConstructionYearDto yearDto = (SelectedConstructionYearDto)other;
                if (id == yearDto.id && Intrinsics.areEqual(name, yearDto.name))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high and low halves, so id 2 becomes 2 and the result starts at
        // 62 before the name's hash is added.
        int hashCode = Long.hashCode(id) * 31;
        String name = this.name;
        return hashCode + ((name != null) ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SelectedConstructionYearDto(id=" + id + ", name=" + name + ")";
    }
}
