/*
 * Empty base for the discount step's view model.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import ir.cyvaria.libcore.viewmodel.DisposableViewModel;

public abstract class DiscountViewModel extends DisposableViewModel {
}
