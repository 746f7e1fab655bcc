/*
 * ViewModelProvider factory that keeps one InsuranceRepository and builds an
 * InsuranceFilesViewModelImpl around it on each create call, so every model it returns uses that
 * same repository.
 */
package ir.co.lanraro.cyvaria.insurance.fragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.co.lanraro.cyvaria.insurance.viewmodel.InsuranceFilesViewModelImpl;

import app.insurance.repository.InsuranceRepository;

import kotlin.jvm.internal.Intrinsics;

public final class InsuranceFilesViewModelFactory implements ViewModelProvider.Factory {
   private final InsuranceRepository repository;

   public InsuranceFilesViewModelFactory(InsuranceRepository insuranceRepository) {
      Intrinsics.checkNotNullParameter(insuranceRepository, "insuranceRepository");
      this.repository = insuranceRepository;
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      // The only check on modelClass is for null; every call yields a new
      // InsuranceFilesViewModelImpl, whatever class was requested.
      return (T) new InsuranceFilesViewModelImpl(this.repository);
   }
}
