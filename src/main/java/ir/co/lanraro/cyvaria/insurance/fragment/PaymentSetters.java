/*
 * Two static setters assign a DialogShower and a PaymentViewModelImpl.Factory, a concrete factory
 * type rather than the generic ViewModelProvider.Factory, straight into an
 * InsurancePaymentFragment's fields.
 */
package ir.co.lanraro.cyvaria.insurance.fragment;

import app.dialog.DialogShower;

import ir.co.lanraro.cyvaria.insurance.viewmodel.PaymentViewModelImpl;

// Field injectors for InsurancePaymentFragment.
public final class PaymentSetters {

   public static final void injectDialogShower(InsurancePaymentFragment fragment, DialogShower dialogShower) {
      fragment.dialogManager = dialogShower;
   }

   public static final void injectViewModelFactory(InsurancePaymentFragment fragment, PaymentViewModelImpl.Factory factory) {
      fragment.factory = factory;
   }
}
