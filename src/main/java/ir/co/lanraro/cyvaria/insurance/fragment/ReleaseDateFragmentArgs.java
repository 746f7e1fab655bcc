package ir.co.lanraro.cyvaria.insurance.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment itself as the owner of its view models.
public final class ReleaseDateFragmentArgs extends Lambda<Fragment> implements Function0<Fragment> {
   final Fragment $this_viewModels;

   public ReleaseDateFragmentArgs(Fragment $receiver) {
      super(0);
      this.$this_viewModels = $receiver;
   }

   /**
    * Always returns the same fragment, so the view models resolve to that fragment's own store.
    */
   @Override
   public final Fragment invoke() {
      return this.$this_viewModels;
   }
}
