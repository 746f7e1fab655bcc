/*
 * Declares a single method that fills in an ActSplash activity's dependencies.
 */
package app.di.component;

import ir.co.lanraro.cyvaria.ui.splash.ActSplash;

public interface SplashInjector {

    void injectSplash(ActSplash activity);
}
