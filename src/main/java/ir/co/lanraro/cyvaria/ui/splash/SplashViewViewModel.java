/*
 * Declares the splash view model type, adding nothing to ConfigHandlerViewViewModel.
 */
package ir.co.lanraro.cyvaria.ui.splash;

import ir.cyvaria.libcore.viewmodel.ConfigHandlerViewViewModel;

public abstract class SplashViewViewModel extends ConfigHandlerViewViewModel {
}
