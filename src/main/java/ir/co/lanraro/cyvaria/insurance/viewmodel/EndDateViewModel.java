/*
 * Base for the end-date step. It holds a one-shot event that the implementation sets to true to
 * mark the end date invalid and to false to clear that mark.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import ir.cyvaria.libcore.viewmodel.DisposableViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

public abstract class EndDateViewModel extends DisposableViewModel {
   private final SingleLiveEvent<Boolean> endDateState = new SingleLiveEvent<>();

   public final SingleLiveEvent<Boolean> getEndDateState() {
      return this.endDateState;
   }

}
