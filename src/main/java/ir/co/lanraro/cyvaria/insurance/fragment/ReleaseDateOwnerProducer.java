/*
 * Turns a producer of a ViewModelStoreOwner into a producer of that owner's ViewModelStore for
 * createViewModelLazy. The wrapped producer is asked again each time invoke runs.
 */
package ir.co.lanraro.cyvaria.insurance.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Resolves the view model store of the owner supplied by the wrapped producer.
public final class ReleaseDateOwnerProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Function0 $ownerProducer;

   public ReleaseDateOwnerProducer(Function0 $receiver) {
      super(0);
      this.$ownerProducer = $receiver;
   }

   @Override
   public final ViewModelStore invoke() {
      // The producer's result is cast to ViewModelStoreOwner, so it must return one; the store is
      // then checked for null.
      ViewModelStore store = ((ViewModelStoreOwner)this.$ownerProducer.invoke()).getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
      return store;
   }
}
