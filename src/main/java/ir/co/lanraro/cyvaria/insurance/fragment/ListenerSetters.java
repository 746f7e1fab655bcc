/*
 * Two static setters assign a DialogShower and a ViewModelProvider.Factory directly to a
 * CarInfoFragment's fields, with no null checks.
 */
package ir.co.lanraro.cyvaria.insurance.fragment;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.DialogShower;

// Field injectors for CarInfoFragment.
public final class ListenerSetters {

   public static final void injectDialogShower(CarInfoFragment fragment, DialogShower dialogShower) {
      fragment.dialogManager = dialogShower;
   }

   public static final void injectViewModelFactory(CarInfoFragment fragment, ViewModelProvider.Factory factory) {
      fragment.factory = factory;
   }
}
