/*
 * Declares the one-shot event channels a main screen observes (screen state, error messages paired
 * with their Node, notifications, menu items, navigation targets, title texts and Object-valued
 * signals for back, exit, refresh and reload) and leaves onCreateDone to subclasses. The events
 * exist once per instance and are handed out by final getters, so a subclass sets values on the
 * same objects the view observes. FcmNotification bundles a push message with a URL as a value
 * type with field-based equality.
 */
package ir.co.lanraro.cyvaria.ui.main;

import app.fcm.model.FcmMessage;
import app.payment.model.MainResponse;
import app.payment.model.Node;

import ir.cyvaria.libcore.viewmodel.NodeNavigatorViewViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public abstract class MainViewViewModel extends NodeNavigatorViewViewModel {
    private final SingleLiveEvent<Object> backEvent = new SingleLiveEvent<>();
    /**
     * Each error is a Pair whose first element is the Node it concerns and whose second is the
     * message text.
     */
    private final SingleLiveEvent<Pair<Node, String>> errorMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<Object> exitEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<FcmMessage> fcmMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<MainViewViewModelImpl.MainViewDto> navigationTarget = new SingleLiveEvent<>();
    private final SingleLiveEvent<List<Node>> menuItems = new SingleLiveEvent<>();
    private final SingleLiveEvent<Object> refreshEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Object> reloadEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<FcmNotification> notification = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> subtitle = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> title = new SingleLiveEvent<>();
    private final SingleLiveEvent<MainResponse> screenState = new SingleLiveEvent<>();

    public MainViewViewModel() {
        new SingleLiveEvent<>();
    }

    /**
     * Call bridge for onCreateDone with an optional message: when bit 0 of i is set the message
     * becomes null, as in a call with no argument, and a non-null obj throws
     * UnsupportedOperationException instead of calling through. For example, i = 1 with any
     * message passes null, while i = 0 passes the message unchanged.
     */
    public static void onCreateDone$default(MainViewViewModel mainViewViewModel, FcmMessage fcmMessage, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onCreateDone");
        } else if ((i & 1) != 0) {
            fcmMessage = null;
        }
        mainViewViewModel.onCreateDone(fcmMessage);
    }

    public abstract void onCreateDone(FcmMessage fcmMessage);

    public final SingleLiveEvent<MainResponse> getScreenState() {
        return this.screenState;
    }

    public final SingleLiveEvent<Pair<Node, String>> getErrorMessage() {
        return this.errorMessage;
    }

    public final SingleLiveEvent<FcmNotification> getNotification() {
        return this.notification;
    }

    public final SingleLiveEvent<List<Node>> getMenuItems() {
        return this.menuItems;
    }

    public final SingleLiveEvent<Object> getExitEvent() {
        return this.exitEvent;
    }

    public final SingleLiveEvent<Object> getRefreshEvent() {
        return this.refreshEvent;
    }

    public final SingleLiveEvent<MainViewViewModelImpl.MainViewDto> getNavigationTarget() {
        return this.navigationTarget;
    }

    /**
     * Backed by the title field, just as getMobileSubtitle is backed by subtitle.
     */
    public final SingleLiveEvent<String> getVersionTitle() {
        return this.title;
    }

    public final SingleLiveEvent<String> getMobileSubtitle() {
        return this.subtitle;
    }

    public final SingleLiveEvent<FcmMessage> getFcmMessageLiveData() {
        return this.fcmMessage;
    }

    public final SingleLiveEvent<Object> getBackEvent() {
        return this.backEvent;
    }

    public final SingleLiveEvent<Object> getReloadEvent() {
        return this.reloadEvent;
    }

    public static final class FcmNotification {
        private final FcmMessage fcmMessage;
        private final String url;

        public FcmNotification(FcmMessage fcmMessage, String url) {
            this.fcmMessage = fcmMessage;
            this.url = url;
        }

        public final FcmMessage getFcmMessage() {
            return this.fcmMessage;
        }

        public final String getUrl() {
            return this.url;
        }

        /**
         * Equal only to another FcmNotification whose message and URL are both equal, with two
         * nulls counting as equal; the same reference short-circuits to true.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof FcmNotification) {
                    FcmNotification fcmNotification = (FcmNotification) other;
                    if (!Intrinsics.areEqual(this.fcmMessage, fcmNotification.fcmMessage) || !Intrinsics.areEqual(this.url, fcmNotification.url)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        /**
         * Combines the two field hashes as message * 31 + url, using 0 for a null field; for
         * example, both fields null gives 0, and a null message gives just the URL's hash.
         */
        public int hashCode() {
            FcmMessage message = this.fcmMessage;
            int hashCode = (message != null ? message.hashCode() : 0) * 31;
            return hashCode + (this.url != null ? this.url.hashCode() : 0);
        }

        public String toString() {
            return "FcmNotification(fcmMessage=" + this.fcmMessage + ", url=" + this.url + ")";
        }
    }
}
