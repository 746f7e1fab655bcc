/*
 * Abstract base holding the one-shot releaseDateFlag for a release date screen; subclasses post to
 * it and readers get it through the final getter.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import ir.cyvaria.libcore.viewmodel.DisposableViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

public abstract class ReleaseDateViewModel
extends DisposableViewModel {
    private final SingleLiveEvent<Boolean> releaseDateFlag = new SingleLiveEvent();

    public final SingleLiveEvent<Boolean> getReleaseDateFlag() {
        return this.releaseDateFlag;
    }
}
