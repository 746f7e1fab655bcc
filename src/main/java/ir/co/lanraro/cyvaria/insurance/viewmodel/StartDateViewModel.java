/*
 * Abstract base holding two one-shot flags for the start date screen. StartDateViewModelImpl
 * raises at most one of them per failed check and clears both when the check passes.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import ir.cyvaria.libcore.viewmodel.DisposableViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

public abstract class StartDateViewModel
extends DisposableViewModel {
    /**
     * The flags are final, so the getters always return the instances made with the object.
     */
    private final SingleLiveEvent<Boolean> startDateFlagA = new SingleLiveEvent();
    private final SingleLiveEvent<Boolean> startDateFlagB = new SingleLiveEvent();

    public final SingleLiveEvent<Boolean> getStartDateFlagB() {
        return this.startDateFlagB;
    }

    public final SingleLiveEvent<Boolean> getStartDateFlagA() {
        return this.startDateFlagA;
    }
}
