/*
 * Two static setters write a DialogShower and a ViewModelProvider.Factory straight into an
 * InsuranceFlowFragment's fields, with no null checks, so those fields must be visible to this
 * package.
 */
package ir.co.lanraro.cyvaria.insurance.fragment;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.DialogShower;

// Field injectors for InsuranceFlowFragment.
public final class FactorySetters {

   public static final void injectDialogShower(InsuranceFlowFragment fragment, DialogShower dialogShower) {
      fragment.dialogManager = dialogShower;
   }

   public static final void injectViewModelFactory(InsuranceFlowFragment fragment, ViewModelProvider.Factory factory) {
      fragment.factory = factory;
   }
}
