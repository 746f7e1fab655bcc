package ir.co.lanraro.cyvaria.insurance.fragment;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.DialogShower;

// Field injectors for InsurancePackageListFragment.
public final class InsurancePackageListFragmentInjector {

   /**
    * Both setters write the fragment's fields directly, with no check, replacing any earlier
    * value.
    */
   public static final void injectDialogShower(InsurancePackageListFragment fragment, DialogShower dialogShower) {
      fragment.dialogManager = dialogShower;
   }

   public static final void injectViewModelFactory(InsurancePackageListFragment fragment, ViewModelProvider.Factory factory) {
      fragment.factory = factory;
   }
}
