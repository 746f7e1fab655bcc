/*
 * Android ViewModel that keeps its Rx subscriptions in its own ArrayList and disposes them through
 * the DisposableHolder helpers. As a LifecycleObserver, it also disposes them on ON_DESTROY of any
 * lifecycle it is registered with, while ON_CREATE does nothing. AbsBaseViewModel additionally
 * disposes them in onCleared.
 */
package ir.cyvaria.libcore.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public abstract class DisposableViewModel extends ViewModel implements DisposableHolder, LifecycleObserver {

    private final List<Disposable> disposables = new ArrayList<>();

    public void addDisposable(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        DisposableHelpers.addDisposable(this, disposable);
    }

    public void disposeAll() {
        DisposableHelpers.disposeAll(this);
    }

    @Override
    public List<Disposable> getDisposables() {
        return this.disposables;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreated() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        this.disposeAll();
    }

}
