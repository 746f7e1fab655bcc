/*
 * Two static setters assign a DialogShower and an InsuranceFilesViewModelFactory, the concrete
 * factory type, directly into an InsuranceUploadFragment's fields without null checks.
 */
package ir.co.lanraro.cyvaria.insurance.fragment;

import app.dialog.DialogShower;

// Field injectors for InsuranceUploadFragment.
public final class ViewModelSetters {

   public static final void injectDialogShower(InsuranceUploadFragment fragment, DialogShower dialogShower) {
      fragment.dialogManager = dialogShower;
   }

   public static final void injectViewModelFactory(InsuranceUploadFragment fragment, InsuranceFilesViewModelFactory factory) {
      fragment.factory = factory;
   }
}
