/*
 * Groups three nullable selections for a car, a SelectedCarDto as the brand, a SelectedModelDto
 * and a SelectedConstructionYearDto, and compares, hashes and prints them by value. The
 * no-argument form leaves all three null, and SharedPackageData's mask constructor builds one in
 * that empty state when its own sharedCarInfo is defaulted. Equality and hashing follow the
 * constructor order brand, model, year, not the field declaration order, and use each selection's
 * own equals and hashCode.
 */
package app.insurance.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SharedCarInfo {
    private SelectedCarDto selectedBrand;
    private SelectedConstructionYearDto selectedConstructionYear;
    private SelectedModelDto selectedModel;


    public SharedCarInfo() {
        // Mask 7 covers bits 1, 2 and 4, so brand, model and year all start null.
        this(null, null, null, 7, null);
    }

    /**
     * Argument order is brand, model, year; the three parameter types differ, so a misplaced
     * non-null argument does not compile.
     */
    public SharedCarInfo(SelectedCarDto selectedBrand, SelectedModelDto selectedModel, SelectedConstructionYearDto selectedConstructionYear) {

        this.selectedBrand = selectedBrand;
        this.selectedModel = selectedModel;
        this.selectedConstructionYear = selectedConstructionYear;
    }

    // Set bits of mask mark the arguments that take their default value.
    public SharedCarInfo(SelectedCarDto selectedCarDto, SelectedModelDto selectedModelDto, SelectedConstructionYearDto selectedConstructionYearDto, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : selectedCarDto, (mask & 2) != 0 ? null : selectedModelDto, (mask & 4) != 0 ? null : selectedConstructionYearDto);
    }

    public final SelectedCarDto getSelectedBrand() {
        return selectedBrand;
    }

    public final SelectedConstructionYearDto getSelectedConstructionYear() {
        return selectedConstructionYear;
    }

    public final SelectedModelDto getSelectedModel() {
        return selectedModel;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SharedCarInfo) {
                SharedCarInfo sharedCarInfo = (SharedCarInfo)other;
                if (Intrinsics.areEqual(selectedBrand, sharedCarInfo.selectedBrand) && Intrinsics.areEqual(selectedModel, sharedCarInfo.selectedModel) && Intrinsics.areEqual(selectedConstructionYear, sharedCarInfo.selectedConstructionYear))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        SelectedCarDto selectedBrand = this.selectedBrand;
        // Each selection's own hash feeds in, null as 0, so two holders with equal selections hash
        // alike even when they hold different objects.
        int brandHash = ((selectedBrand != null) ? selectedBrand.hashCode() : 0) * 31;
        SelectedModelDto selectedModel = this.selectedModel;
        int modelHash = (brandHash + ((selectedModel != null) ? selectedModel.hashCode() : 0)) * 31;
        SelectedConstructionYearDto selectedConstructionYear = this.selectedConstructionYear;
        return modelHash + ((selectedConstructionYear != null) ? selectedConstructionYear.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SharedCarInfo(selectedBrand=" + selectedBrand + ", selectedModel=" + selectedModel + ", selectedConstructionYear=" + selectedConstructionYear + ")";
    }
}
