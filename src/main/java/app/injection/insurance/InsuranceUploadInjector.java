package app.injection.insurance;

import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceUploadFragment;

/**
 * Fills in the given upload fragment; returns nothing.
 */
public interface InsuranceUploadInjector {
    void inject(InsuranceUploadFragment fragment);
}
