/*
 * Supplies a ViewModelStore on demand. Each invoke calls the wrapped producer, casts its result to
 * ViewModelStoreOwner and returns that owner's store. Paired with FragmentProvider, this keeps
 * BillPayFragment's view model in the fragment's own store.
 */
package org.lanraro.cyvaria.bill.pay;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Kotlin lambda replacement
public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 ownerProducer;

    public ViewModelStoreOwnerProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        // The producer is called again on every invoke rather than once, so the store always comes
        // from the owner's current state; a result that is not a ViewModelStoreOwner fails with
        // ClassCastException.
        ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
