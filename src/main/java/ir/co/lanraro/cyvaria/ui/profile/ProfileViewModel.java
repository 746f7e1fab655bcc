/*
 * Base view model for the profile screen holding two one-off String events: successMessage for a
 * completed update and errorMessage for a rejected one, both observed by ProfileFragment.
 */
package ir.co.lanraro.cyvaria.ui.profile;

import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

public abstract class ProfileViewModel extends AbsBaseViewModel {
   private final SingleLiveEvent<String> successMessage = new SingleLiveEvent<>();
   private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();

   public final SingleLiveEvent<String> getErrorMessage() {
      return this.errorMessage;
   }

   public final SingleLiveEvent<String> getSuccessMessage() {
      return this.successMessage;
   }
}
