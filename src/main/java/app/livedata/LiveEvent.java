/*
 * Makes LiveData deliver each set or posted value at most once. The setters raise a shared pending
 * flag, and the wrapped observer clears it atomically before forwarding, so once a value has been
 * delivered, an observer attached later does not receive it again.
 */
package app.livedata;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class LiveEvent<T> extends MutableLiveData<T> {

    private final String logTag = "SingleLiveEvent";
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // With several observers, whichever wrapper clears the flag first consumes the value and
        // the rest skip it.
        if (hasActiveObservers()) {
            Log.w(logTag, "Multiple observers registered but only one will be notified of changes.");
        }

        // Deliver each value only once, after it has been set
        super.observe(owner, value -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void postValue(T value) {
        pending.set(true);
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }
}
