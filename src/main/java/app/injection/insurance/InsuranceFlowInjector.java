package app.injection.insurance;

import app.insurance.factory.InsuranceServiceModule;
import app.insurance.factory.ModuleMarker;
import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceFlowFragment;

/**
 * Injects the flow fragment directly and creates child injectors for the payment and upload
 * fragments.
 */
public interface InsuranceFlowInjector  {
    void injectFlow(InsuranceFlowFragment fragment);

    InsurancePaymentInjector insurancePaymentInjector(ModuleMarker module);

    InsuranceUploadInjector insuranceUploadInjector (InsuranceServiceModule module);
}
