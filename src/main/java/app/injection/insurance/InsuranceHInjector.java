package app.injection.insurance;

import ir.co.lanraro.cyvaria.insurance.fragment.CarInfoFragment;

/**
 * Fills in the given car info fragment; InsuranceHComponent implements it.
 */
public interface InsuranceHInjector {

    void injectSummary(CarInfoFragment fragment);
}
