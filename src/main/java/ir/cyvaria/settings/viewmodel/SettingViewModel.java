/*
 * Base view model for a settings screen that exposes one-shot LiveEvent streams for the title,
 * messages, loaded model, loading flag, errors, and update and save signals, and leaves loading
 * from JSON and updating a setting to subclasses. Subclasses register each RxJava subscription
 * through addDisposable, and all of them are disposed together when the view model is cleared or
 * when an observed lifecycle reaches ON_DESTROY. Because the list is emptied after disposal,
 * whichever teardown runs second finds nothing left to dispose.
 */
package ir.cyvaria.settings.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.payment.settings.model.SettingModel;

import app.livedata.LiveEvent;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public abstract class SettingViewModel extends ViewModel implements LifecycleObserver {
    private final LiveEvent<Object> updateStarted = new LiveEvent<>();
    private final LiveEvent<Object> settingsSaved = new LiveEvent<>();
    private final LiveEvent<String> title = new LiveEvent<>();
    private final LiveEvent<String> message = new LiveEvent<>();
    private final LiveEvent<SettingModel> settingsModel = new LiveEvent<>();
    private final LiveEvent<Boolean> loading = new LiveEvent<>();
    private final LiveEvent<String> errorMessage = new LiveEvent<>();
    /**
     * Subscriptions registered by subclasses, shared by both teardown paths and emptied after each
     * disposal.
     */
    private final List<Disposable> disposables = new ArrayList<>();

    private final void disposeAll() {
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        // Clearing releases the disposed items and keeps a later disposeAll from disposing them
        // again.
        disposables.clear();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposeAll();
    }

    protected final void addDisposable(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        disposables.add(disposable);
    }

    public final LiveEvent<String> getTitle() {
        return title;
    }

    public final LiveEvent<Object> getSettingsSaved() {
        return settingsSaved;
    }

    public final LiveEvent<String> getMessage() {
        return message;
    }

    public final LiveEvent<Object> getUpdateStarted() {
        return updateStarted;
    }

    public final LiveEvent<SettingModel> getSettingsModel() {
        return settingsModel;
    }

    public final LiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    public final LiveEvent<Boolean> getLoading() {
        return loading;
    }

    public abstract void loadSettingsFromJson(String settingModel);

    public abstract void updateSetting(int settingId);

    /**
     * Runs only if this view model is added as an observer to a lifecycle, which lets
     * subscriptions stop before onCleared runs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        disposeAll();
    }
}
