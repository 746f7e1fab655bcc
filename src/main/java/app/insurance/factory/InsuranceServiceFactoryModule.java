package app.insurance.factory;

import androidx.lifecycle.ViewModelProvider;

import app.calendar.validation.ValidationBase;
import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceViewModelFactory;
import q.c0.d.l_2;

/**
 * Module for InsuranceViewModelFactory. Unlike its siblings, it depends on a ValidationBase rather
 * than InsuranceRepository.
 */
public final class InsuranceServiceFactoryModule {

    /**
     * Returns a new factory on every call, built from the given ValidationBase.
     */
    public final ViewModelProvider.Factory provideViewModelFactory(ValidationBase insuranceService) {
        l_2.e(insuranceService, "insuranceService");
        return new InsuranceViewModelFactory(insuranceService);
    }

}
