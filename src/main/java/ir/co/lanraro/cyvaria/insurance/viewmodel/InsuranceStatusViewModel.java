/*
 * Empty base for the insurance status step's view model.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import ir.cyvaria.libcore.viewmodel.DisposableViewModel;

public abstract class InsuranceStatusViewModel extends DisposableViewModel {
}
