package app.insurance.factory;

import androidx.lifecycle.ViewModelProvider;

import app.insurance.repository.InsuranceRepository;
import ir.co.lanraro.cyvaria.insurance.fragment.CarInfoViewModelFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * Module that builds the view-model factory for CarInfoViewModelFactory from one repository.
 */
public final class CarInfoModule {

    /**
     * Returns a new factory on every call. Callers see only the general Factory type.
     */
    public final ViewModelProvider.Factory provideViewModelFactory(InsuranceRepository insuranceRepository) {
        Intrinsics.checkNotNullParameter(insuranceRepository, "insuranceRepository");
        return new CarInfoViewModelFactory(insuranceRepository);
    }

}
