/*
 * Abstract base for the invitees list screen, adding one Object-typed one-shot event, loadTrigger,
 * which the implementation posts on each reload.
 */
package ir.cyvaria.libinvitation.feature.viewmodel;

import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

public abstract class InviteesListViewModel extends AbsBaseViewModel {


    private final SingleLiveEvent<Object> loadTrigger = new SingleLiveEvent<>();

    public final SingleLiveEvent<Object> getLoadTrigger() {
        return loadTrigger;
    }
}
