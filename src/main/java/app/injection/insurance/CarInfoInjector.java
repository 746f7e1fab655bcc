package app.injection.insurance;

import ir.co.lanraro.cyvaria.insurance.fragment.CarInfoFragment;

/**
 * Fills in the given car info fragment; CarInfoComponent implements it.
 */
public interface CarInfoInjector {

    void inject(CarInfoFragment fragment);
}
