/*
 * Static helper that assigns the view-model factory directly to the factory field of an
 * AboutUsFragment.
 */
package ir.co.lanraro.cyvaria.aboutus;

public final class AboutUsActivityInjector {
    public static void injectViewModelFactory(AboutUsFragment fragment, AboutUsViewModelImpl.AboutUsViewModelFactory factory) {
        fragment.factory = factory;
    }
}
