package ir.co.lanraro.cyvaria.insurance.fragment;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.DialogShower;

// Field injectors for InsuranceFormFragment.
public final class InsuranceFormFragmentInjector {

   /**
    * Both setters write the field directly, with no check, replacing any earlier value.
    */
   public static final void injectDialogShower(InsuranceFormFragment fragment, DialogShower dialogShower) {
      fragment.dialogManager = dialogShower;
   }

   public static final void injectViewModelFactory(InsuranceFormFragment fragment, ViewModelProvider.Factory factory) {
      fragment.factory = factory;
   }
}
