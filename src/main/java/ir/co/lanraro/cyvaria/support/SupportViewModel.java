/*
 * Abstract type that adds no members to AbsBaseViewModel.
 */
package ir.co.lanraro.cyvaria.support;

import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel;

public abstract class SupportViewModel extends AbsBaseViewModel {
}
