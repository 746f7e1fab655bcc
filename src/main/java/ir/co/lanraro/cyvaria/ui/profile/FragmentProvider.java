/*
 * Wraps a fragment as a no-argument function that returns it, used as the owner producer for
 * ViewModelStoreProvider so the view model lives in that fragment's store.
 */
package ir.co.lanraro.cyvaria.ui.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
   final Fragment fragment;

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.fragment;
   }
}
