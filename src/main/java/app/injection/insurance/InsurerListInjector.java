package app.injection.insurance;

import ir.co.lanraro.cyvaria.insurance.fragment.InsurerListFragment;

/**
 * Fills in the given insurer list fragment; returns nothing.
 */
public interface InsurerListInjector {
    void inject(InsurerListFragment fragment);
}
