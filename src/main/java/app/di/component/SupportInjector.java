/*
 * Defines the contract SupportComponent implements: one method that fills in a SupportFragment's
 * dependencies.
 */
package app.di.component;

import ir.co.lanraro.cyvaria.support.SupportFragment;

public interface SupportInjector {

    void injectSupport(SupportFragment fragment);
}
