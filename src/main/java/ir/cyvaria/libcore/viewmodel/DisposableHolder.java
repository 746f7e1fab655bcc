/*
 * Interface for objects that keep a list of Rx subscriptions, with static helpers that append to
 * the list the holder returns and dispose each entry in it.
 */
package ir.cyvaria.libcore.viewmodel;

import java.util.Iterator;
import java.util.List;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public interface DisposableHolder {

    List<Disposable> getDisposables();

    final class DisposableHelpers {

        public static void addDisposable(DisposableHolder holder, Disposable disposable) {
            Intrinsics.checkNotNullParameter(disposable, "disposable");
            holder.getDisposables().add(disposable);
        }

        /**
         * Entries stay in the list after they are disposed; calling dispose again on an Rx
         * Disposable that is already disposed has no further effect.
         */
        public static void disposeAll(DisposableHolder holder) {
            Iterator<Disposable> iterator = holder.getDisposables().iterator();

            while (iterator.hasNext()) {
                Disposable disposable = iterator.next();
                disposable.dispose();
            }

        }

    }

}
