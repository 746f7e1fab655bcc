package app.injection.insurance;

import ir.co.lanraro.cyvaria.insurance.fragment.InsurancePaymentFragment;

/**
 * Fills in the given payment fragment; returns nothing.
 */
public interface InsurancePaymentInjector {
    void inject(InsurancePaymentFragment fragment);
}
