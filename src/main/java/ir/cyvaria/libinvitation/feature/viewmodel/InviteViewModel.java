/*
 * Abstract base for the invite screen that holds one-shot LiveData for the picked number and for
 * error text, and declares the invite action. It implements DualEventSource by serving two Object
 * events as its primary and secondary events. Icon clicks and contact requests both go through
 * DualEventHelper.firePrimary.
 */
package ir.cyvaria.libinvitation.feature.viewmodel;

import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel;
import ir.cyvaria.libcore.viewmodel.DualEventSource;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

public abstract class InviteViewModel extends AbsBaseViewModel implements DualEventSource {

    // state-event
    private final SingleLiveEvent<String> selectedNumber = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();

    // view-event
    private final SingleLiveEvent<Object> onInviteButtonClickedEvent = new SingleLiveEvent<>();

    // Default-argument bridge: when bit 2 of the mask is set, inviteCount defaults to 1
    public static void onInviteButtonClicked$default(InviteViewModel model, String mobileNumber, int inviteCount,
            int mask, Object handler) {
        // A non-null handler always throws; only calls that pass null reach the invite method.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onInviteButtonClicked");
        }
        model.onInviteButtonClicked(mobileNumber, (mask & 2) != 0 ? 1 : inviteCount);
    }

    public abstract void onInviteButtonClicked(String mobileNumber, int inviteCount);

    /**
     * Calls the same helper with the same argument as onContactsRequested, so both produce an
     * identical event.
     */
    public void onIconClicked() {
        DualEventSource.DualEventHelper.firePrimary(this);
    }

    public void onContactsRequested() {
        DualEventSource.DualEventHelper.firePrimary(this);
    }

    private final SingleLiveEvent<Object> refreshEvent3 = new SingleLiveEvent();
    private final SingleLiveEvent<Object> retryEvent2 = new SingleLiveEvent();

    /**
     * The retry-named field is exposed as the secondary event, and the refresh-named one as the
     * primary event.
     */
    @Override
    public  SingleLiveEvent<Object>getSecondaryEvent2() {
        return this.retryEvent2;
    }

    public final SingleLiveEvent<String> getSelectedNumber() {
        return this.selectedNumber;
    }

    public final SingleLiveEvent<String> getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public SingleLiveEvent<Object> getPrimaryEvent2() {
        return this.refreshEvent3;
    }

}
