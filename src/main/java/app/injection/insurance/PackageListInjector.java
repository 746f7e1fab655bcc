package app.injection.insurance;

import ir.co.lanraro.cyvaria.insurance.fragment.InsurancePackageListFragment;

/**
 * Fills in the given package list fragment; returns nothing.
 */
public interface PackageListInjector {
    void inject(InsurancePackageListFragment fragment);
}
