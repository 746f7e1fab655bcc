package app.injection.insurance;

import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceFormFragment;

/**
 * Fills in the given form fragment; InsuranceFComponent implements this.
 */
public interface InsuranceFInjector {

    void injectForm(InsuranceFormFragment fragment);

}
