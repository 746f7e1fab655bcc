/*
 * Base view model for the app-update flow. requestCheckUpdate posts to checkUpdateEvent. A
 * response passed to handleUpdateResponse is posted to updateResponse when an update is ready;
 * otherwise it is closed through dismissUpdate, which picks the primary or secondary back action
 * from the login state. The update check and the download are left to subclasses through
 * onCheckUpdateRequested and downloadUpdate.
 */
package ir.cyvaria.libcore.viewmodel;

import app.payment.model.CheckUpdateResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConfigHandlerViewViewModel extends AbsBaseViewModel {

    private final SingleLiveEvent<Object> checkUpdateEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<CheckUpdateResponse> updateResponse = new SingleLiveEvent<>();

    public final SingleLiveEvent<Object> getCheckUpdateEvent() {
        return this.checkUpdateEvent;
    }

    public final SingleLiveEvent<CheckUpdateResponse> getUpdateResponse() {
        return this.updateResponse;
    }

    private void postUpdateResponse(CheckUpdateResponse checkUpdateResponse) {
        // Any exception from posting is printed and swallowed, so handleUpdateResponse always
        // returns normally after this call.
        try {
            this.getUpdateResponse().postValue(checkUpdateResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A logged-out session posts FINISH_ITSELF to the primary action and a logged-in one posts it
     * to the secondary action. onUpdateSkipped and a response that is not ready both end here.
     */
    public final void dismissUpdate() {
        (!this.getSession().isLoggedIn() ? this.getPrimaryAction() : this.getSecondaryAction()).postValue(BackBehavior.FINISH_ITSELF);
    }

    public final void handleUpdateResponse(CheckUpdateResponse updateResponse) {
        Intrinsics.checkNotNullParameter(updateResponse, "updateResponse");
        // refresh runs before either branch, so the primary event fires whether the update is
        // posted or dismissed.
        this.refresh();
        if (updateResponse.isUpdateReady()) {
            this.postUpdateResponse(updateResponse);
        } else {
            this.dismissUpdate();
        }

    }

    public final void onUpdateSkipped() {
        this.dismissUpdate();
    }

    public final void onUpdateRequested(String updateUrl, Function0<Unit> onFinish) {
        Intrinsics.checkNotNullParameter(updateUrl, "updateUrl");
        Intrinsics.checkNotNullParameter(onFinish, "onFinish");
        // Both arguments are checked for null before the subclass download starts.
        this.downloadUpdate(updateUrl, onFinish);
    }

    public abstract void downloadUpdate(String updateUrl, Function0<Unit> onFinish);

    public final void requestCheckUpdate() {
        this.getCheckUpdateEvent().postValue(new Object());
    }

    public abstract void onCheckUpdateRequested(int mode);

    public final void dismiss() {
        this.getClearStackEvent().postValue(new Object());
    }

    public final void checkForUpdate() {
        // Passes mask 1, so onCheckUpdateRequestedDefault replaces the 0 with 2 and calls
        // onCheckUpdateRequested(2).
        onCheckUpdateRequestedDefault(this, 0, 1, null);
    }

    // Uses 2 as the argument when bit 0 of the mask is set.
    public static void onCheckUpdateRequestedDefault(ConfigHandlerViewViewModel model, int mode, int mask, Object marker) {
        // Any non-null marker throws before mode is read; checkForUpdate passes null.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onCheckUpdateRequested");
        } else {
            if ((mask & 1) != 0) {
                mode = 2;
            }

            model.onCheckUpdateRequested(mode);
        }
    }

}
