/*
 * ViewModelProvider factory that keeps one ValidationBase service and builds an InsuranceViewModel
 * around it on each create call.
 */
package ir.co.lanraro.cyvaria.insurance.fragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.calendar.validation.ValidationBase;

import ir.co.lanraro.cyvaria.insurance.viewmodel.InsuranceViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class InsuranceViewModelFactory implements ViewModelProvider.Factory {
   private final ValidationBase service;

   public InsuranceViewModelFactory(ValidationBase insuranceService) {
      Intrinsics.checkNotNullParameter(insuranceService, "insuranceService");
      this.service = insuranceService;
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      // The only check on modelClass is for null; every call returns a new InsuranceViewModel cast
      // to the requested type.
      return (T) new InsuranceViewModel(this.service);
   }
}
