/*
 * Assigns the given view model factory to a BillMainFragment's injected field.
 */
package org.lanraro.cyvaria.bill.main;

public final class BillMainFragmentInjector {
  public static void injectBillMainViewModelFactory(BillMainFragment fragment, BillMainViewModelFactory billMainViewModelFactory) { fragment.billMainViewModelFactory = billMainViewModelFactory; }
}
