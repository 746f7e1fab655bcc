/*
 * Static setter that stores a view model factory in a SupportFragment's factory field.
 */
package ir.co.lanraro.cyvaria.support;

public final class SupportViewModelInjector {
    public static void setViewModelFactory(SupportFragment $this, SupportViewModelImpl.Factory viewModelFactory) {
        $this.factory = viewModelFactory;
    }
}
