/*
 * Abstract base for a screen listing all invites, adding to AbsBaseViewModel five one-shot click
 * events for icon, invite, retry, refresh and back.
 */
package ir.cyvaria.libinvitation.feature.viewmodel;

import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

public abstract class AllInviteViewModel extends AbsBaseViewModel {

    // view-event
    private final SingleLiveEvent<Object> onIconClickedEvent = new SingleLiveEvent<>();
    /**
     * Only this event carries a payload, a String; the rest are bare Object signals.
     */
    private final SingleLiveEvent<String> onInviteClickedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Object> onRetryClickedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Object> onRefreshClickedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Object> onBackClickedEvent = new SingleLiveEvent<>();
}
