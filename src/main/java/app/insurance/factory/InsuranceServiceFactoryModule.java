/*
 * Supplies the ViewModelProvider.Factory for insurance screens. It rejects a null ValidationBase
 * with Kotlin's parameter check and wraps the service in an InsuranceViewModelFactory.
 */
package app.insurance.factory;

import androidx.lifecycle.ViewModelProvider;

import app.calendar.validation.ValidationBase;
import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceViewModelFactory;
import kotlin.jvm.internal.Intrinsics;

public final class InsuranceServiceFactoryModule {

    public final ViewModelProvider.Factory provideViewModelFactory(ValidationBase insuranceService) {
        Intrinsics.checkNotNullParameter(insuranceService, "insuranceService");
        return new InsuranceViewModelFactory(insuranceService);
    }

}
