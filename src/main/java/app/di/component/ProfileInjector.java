/*
 * Declares a single method that fills in a ProfileFragment's dependencies.
 */
package app.di.component;

import ir.co.lanraro.cyvaria.ui.profile.ProfileFragment;

public interface ProfileInjector {
    void injectProfile(ProfileFragment fragment);
}
