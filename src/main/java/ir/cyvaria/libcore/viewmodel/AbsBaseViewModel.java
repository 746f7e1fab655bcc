/*
 * Base view model that owns the event fields a screen reads (loading state, title, subtitle,
 * message source, and primary and secondary back behaviors). It sends progress, error and message
 * handling to the static helpers in ViewModelHost.ViewModelHelpers, passing itself as the host.
 * getSession, getSettings and initialize from ViewModelHost are not defined here, so concrete
 * subclasses supply the session and settings that those helpers read. The Rx subscription list
 * comes from DisposableViewModel, and every entry in it is disposed when the ViewModel is cleared.
 */
package ir.cyvaria.libcore.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.state.NetworkState;

import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbsBaseViewModel extends DisposableViewModel implements ViewModelHost {

    private final SingleLiveEvent<NetworkState> loadingState = new SingleLiveEvent<>();

    private final SingleLiveEvent<String> title = new SingleLiveEvent<>();

    private final SingleLiveEvent<String> subtitle = new SingleLiveEvent<>();

    private final SingleLiveEvent<Object> retryEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Object> dismissEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Object> refreshEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<String> messageSource = new SingleLiveEvent<>();

    /**
     * Not final and starts as an empty MutableLiveData; the getter returns it typed as LiveData,
     * so callers of getResultLiveData cannot post through that reference.
     */
    private LiveData<NetworkState> resultLiveData = new MutableLiveData<>();

    private final SingleLiveEvent<BackBehavior> primaryAction = new SingleLiveEvent<>();

    private final SingleLiveEvent<BackBehavior> secondaryAction = new SingleLiveEvent<>();

    public AbsBaseViewModel() {
        // These instances are created but never kept.
        new SingleLiveEvent<>();
        new MutableLiveData<>();
    }

    public SingleLiveEvent<String> getSubtitle() {
        return subtitle;
    }

    public SingleLiveEvent<String> getTitle() {
        return title;
    }

    public SingleLiveEvent<String> getMessageSource() {
        return this.messageSource;
    }

    public LiveData<NetworkState> getResultLiveData() {
        return this.resultLiveData;
    }

    @Override
    public void refresh() {
        // Goes through showProgress, which fires the primary event via EventSource's defaults.
        // Both handleError and handleNetworkError call refresh before they report a failure, so
        // every handled error also fires the primary event.
        ViewModelHost.ViewModelHelpers.showProgress(this);
    }

    @Override
    public void showError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Delegates to ErrorReceiver's showErrorDefault with this model as the receiver.
        ViewModelHost.ViewModelHelpers.showMessage(this, message);
    }

    public void hideProgress() {
        ViewModelHost.ViewModelHelpers.hideProgress(this);
    }

    public void onError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // handleError calls refresh first and then passes the Throwable, settings and session to
        // ErrorUtils.
        ViewModelHost.ViewModelHelpers.handleError(this, t);
    }

    public String parseErrorMessage(ResponseBody body) {
        return ViewModelHost.ViewModelHelpers.parseErrorMessage(this, body);
    }

    @Override
    protected void onCleared() {
        // Disposes every subscription added through addDisposable before the framework's own
        // cleanup, so disposed Rx streams stop delivering into a cleared model.
        this.disposeAll();
        super.onCleared();
    }

    @Override
    public SingleLiveEvent<NetworkState> getLoadingState() {
        return this.loadingState;
    }

    @Override
    public SingleLiveEvent<Object> getPrimaryEvent() {
        // The primary event is stored in the refreshEvent field and the secondary event in
        // retryEvent, so field names and accessor names do not line up.
        return this.refreshEvent;
    }

    @Override
    public SingleLiveEvent<Object> getSecondaryEvent() {
        return this.retryEvent;
    }

    public SingleLiveEvent<Object> getClearStackEvent() {
        // Backed by the dismissEvent field; ConfigHandlerViewViewModel.dismiss posts a fresh
        // Object to it.
        return this.dismissEvent;
    }

    public SingleLiveEvent<BackBehavior> getPrimaryAction() {
        return this.primaryAction;
    }

    public SingleLiveEvent<BackBehavior> getSecondaryAction() {
        return this.secondaryAction;
    }

}
