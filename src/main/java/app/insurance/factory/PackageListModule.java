package app.insurance.factory;

import androidx.lifecycle.ViewModelProvider;

import app.insurance.repository.InsuranceRepository;
import ir.co.lanraro.cyvaria.insurance.fragment.InsurancePackageViewModelFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * Module that builds the view-model factory for InsurancePackageViewModelFactory from one
 * repository.
 */
public final class PackageListModule {

    /**
     * Returns a new factory on every call. Callers see only the general Factory type.
     */
    public final ViewModelProvider.Factory provideViewModelFactory(InsuranceRepository insuranceRepository) {
        Intrinsics.checkNotNullParameter(insuranceRepository, "insuranceRepository");
        return new InsurancePackageViewModelFactory(insuranceRepository);
    }

}
