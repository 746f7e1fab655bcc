/*
 * Builds the InsuranceFilesViewModelFactory from an InsuranceRepository, first rejecting a null
 * repository through Kotlin's parameter check so the error names the argument.
 */
package app.insurance.factory;

import app.insurance.repository.InsuranceRepository;
import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceFilesViewModelFactory;
import kotlin.jvm.internal.Intrinsics;

public final class InsuranceServiceModule {

    public final InsuranceFilesViewModelFactory provideInsurance(InsuranceRepository insuranceRepository) {
        Intrinsics.checkNotNullParameter(insuranceRepository, "insuranceRepository");
        return new InsuranceFilesViewModelFactory(insuranceRepository);
    }

}
