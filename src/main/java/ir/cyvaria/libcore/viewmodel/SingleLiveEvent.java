/*
 * A one-shot LiveData. Setting or posting a value arms an atomic flag, and the wrapper that
 * observe registers delivers a change only when it can clear that flag.
 */
package ir.cyvaria.libcore.viewmodel;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live data that hands each new value to its observer only once.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);
    private final String tag = "SingleLiveEvent";

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Log.w(this.tag, "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new Observer<T>() {

            @Override
            public final void onChanged(T t) {
                // The atomic swap lets exactly one delivery through for each set or post: a
                // re-observe after a configuration change gets no repeat, and with several
                // observers only the first one called sees the value.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }

            }
        });
    }

    @Override
    public void postValue(T t) {
        this.pending.set(true);
        super.postValue(t);
    }

    @Override
    public void setValue(T t) {
        this.pending.set(true);
        super.setValue(t);
    }
}
