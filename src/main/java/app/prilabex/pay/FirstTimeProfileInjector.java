/*
 * Assigns the view-model factory field of a FirstTimeProfileFragment from outside the class.
 */
package app.prilabex.pay;

import ir.cyvaria.libkalaresan.feature.viewmodel.FirstTimeProfileViewModelImpl;

public final class FirstTimeProfileInjector {

  public static void injectViewModelFactory( FirstTimeProfileFragment target, FirstTimeProfileViewModelImpl.Factory factory) {
    target.factory = factory;
  }
}
