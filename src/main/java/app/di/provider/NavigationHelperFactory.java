/*
 * Hands out the SettingsActionListener that SettingModule was constructed with. There are no other
 * dependencies, so get() just reads it from the module.
 */
package app.di.provider;

import app.payment.settings.listener.SettingsActionListener;

import javax.inject.Provider;

public final class NavigationHelperFactory implements Provider<SettingsActionListener> {
    private final SettingModule module;

    public NavigationHelperFactory(SettingModule settingModule) {
        this.module = settingModule;
    }

    @Override
    public SettingsActionListener get() {
        return provideNavigationHelper(module);
    }

    public static NavigationHelperFactory create(SettingModule settingModule) {
        return new NavigationHelperFactory(settingModule);
    }

    public static SettingsActionListener provideNavigationHelper(SettingModule settingModule) {
        // Returns the same listener object on every call. If SettingModule was built with null,
        // the check below throws here, not when the module is constructed.
        SettingsActionListener navigationHelper = settingModule.getNavigationHelper();
        dagger.internal.Preconditions.checkNotNullFromProvides(navigationHelper);
        return navigationHelper;
    }
}
