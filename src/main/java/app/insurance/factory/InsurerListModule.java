package app.insurance.factory;

import androidx.lifecycle.ViewModelProvider;

import app.insurance.repository.InsuranceRepository;
import ir.co.lanraro.cyvaria.insurance.fragment.InsurerListFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Module for the factory nested in InsurerListFragment, built from one repository.
 */
public final class InsurerListModule {

    /**
     * Returns a new InsurerCoViewModelFactory on every call, typed as the general Factory.
     */
    public final ViewModelProvider.Factory provideViewModelFactory(InsuranceRepository insuranceRepository) {
        Intrinsics.checkNotNullParameter(insuranceRepository, "insuranceRepository");
        return new InsurerListFragment.InsurerCoViewModelFactory(insuranceRepository);
    }

}
