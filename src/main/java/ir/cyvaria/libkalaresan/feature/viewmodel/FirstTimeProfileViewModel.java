/*
 * Abstract base for the first-time profile screen that owns two one-shot String channels, one for
 * success messages and one for error messages; subclasses post to them and the UI observes them
 * through the getters.
 */
package ir.cyvaria.libkalaresan.feature.viewmodel;

import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

public abstract class FirstTimeProfileViewModel extends AbsBaseViewModel {

    private final SingleLiveEvent<String> errorEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> successEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<String> getSuccessEvent() {
        return successEvent;
    }

    public final SingleLiveEvent<String> getErrorEvent() {
        return errorEvent;
    }

}
