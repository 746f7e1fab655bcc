/*
 * Immutable step marker holding an int stepName and an optional Integer branch, compared, hashed
 * and printed by both values.
 */
package app.insurance.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Stepper {
    private final Integer branch;
    private final int stepName;


    public Stepper(int stepName, Integer branch) {
        this.stepName = stepName;
        this.branch = branch;
    }

    /**
     * The branch takes its default, null; this is the form the steps use.
     */
    public Stepper(int stepName) {
        this(stepName, null, 2, null);
    }

    // Set bits of mask mark the arguments that take their default value.
    public Stepper(int stepName, Integer branch, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // The stepName has no default, so only bit 2 is tested; bit 1 is ignored and stepName
        // always passes through.
        this(stepName, (mask & 2) != 0 ? null : branch);
    }

    public final Integer getBranch() {
        return branch;
    }

    public final int getStepName() {
        return stepName;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Stepper) {
                Stepper stepper = (Stepper)other;
                // Int step numbers compare with ==; two steppers differing only in whether branch
                // is null are not equal.
                if (stepName == stepper.stepName && Intrinsics.areEqual(branch, stepper.branch))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Stepper(2) hashes to 2 * 31 + 0 = 62; with branch 1 it would be 63.
        int result = stepName * 31;
        Integer branch = this.branch;
        return result + ((branch != null) ? branch.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Stepper(stepName=" + stepName + ", branch=" + branch + ")";
    }
}
