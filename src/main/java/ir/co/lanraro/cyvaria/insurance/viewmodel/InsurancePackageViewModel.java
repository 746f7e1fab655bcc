/*
 * Base for the package step. It holds two one-shot events: one fired when a chosen package passes
 * validation, the other when the province list does.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import ir.cyvaria.libcore.viewmodel.DisposableViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

public abstract class InsurancePackageViewModel extends DisposableViewModel {
   /**
    * The implementation posts only true to this event, after a passing package validation.
    */
   private SingleLiveEvent<Boolean> packageSelected = new SingleLiveEvent<>();
   private SingleLiveEvent<Boolean> provinceValid = new SingleLiveEvent<>();

   public final SingleLiveEvent<Boolean> getPackageSelected() {
      return this.packageSelected;
   }

   public final SingleLiveEvent<Boolean> getProvinceValid() {
      return this.provinceValid;
   }
}
