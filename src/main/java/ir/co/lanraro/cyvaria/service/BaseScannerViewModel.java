/*
 * Holds three one-shot observable channels that scanner view models publish to: a text message, a
 * drawable resource id for an icon, and the overlay to show. Subclasses post values into them, and
 * the screen observes them through the final getters. All three are created once in the
 * constructor and never replaced, so an observer attached once stays valid for the view model's
 * life.
 */
package ir.co.lanraro.cyvaria.service;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseScannerViewModel extends AndroidViewModel {

    private final SingleLiveEvent<String> messageData;
    private final SingleLiveEvent<Integer> iconData;
    private final SingleLiveEvent<ScannerOverlay> stateData;

    public BaseScannerViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "application");
        messageData = new SingleLiveEvent<>();
        iconData = new SingleLiveEvent<>();
        stateData = new SingleLiveEvent<>();
    }

    public final SingleLiveEvent<ScannerOverlay> getStateData() {
        return stateData;
    }

    public final SingleLiveEvent<Integer> getIconData() {
        return iconData;
    }

    public final SingleLiveEvent<String> getMessageData() {
        return messageData;
    }
}
