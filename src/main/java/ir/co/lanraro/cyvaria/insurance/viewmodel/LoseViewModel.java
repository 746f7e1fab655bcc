/*
 * Empty abstract base that LoseViewModelImpl extends to gain DisposableViewModel behaviour.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import ir.cyvaria.libcore.viewmodel.DisposableViewModel;

public abstract class LoseViewModel
extends DisposableViewModel {
}
