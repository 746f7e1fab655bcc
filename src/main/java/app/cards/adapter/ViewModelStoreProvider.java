/*
 * Zero-argument function that finds a ViewModelStore on demand. Each invoke calls the wrapped
 * owner provider and returns that owner's store, throwing if the store is null. This lets the lazy
 * view model look up its store when it is first needed rather than at construction.
 */
package app.cards.adapter;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0<? extends ViewModelStoreOwner> ownerProvider;

    public ViewModelStoreProvider(Function0<? extends ViewModelStoreOwner> ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = ((ViewModelStoreOwner)this.ownerProvider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
