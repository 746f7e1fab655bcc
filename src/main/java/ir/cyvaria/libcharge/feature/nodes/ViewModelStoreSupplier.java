/*
 * Supplies the ViewModelStore of whatever owner ownerProducer returns, evaluated on each call.
 * NodesFragment passes a FragmentSupplier, so its view model is kept in the fragment's own store,
 * and a producer that returns anything else fails the cast.
 */
package ir.cyvaria.libcharge.feature.nodes;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {

    final Function0 ownerProducer;

    public ViewModelStoreSupplier(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
