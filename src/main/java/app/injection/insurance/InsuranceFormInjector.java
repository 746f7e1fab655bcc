package app.injection.insurance;

import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceFormFragment;

/**
 * Fills in the given form fragment; InsuranceFormComponent implements this.
 */
public interface InsuranceFormInjector {

    void injectForm(InsuranceFormFragment fragment);

}
