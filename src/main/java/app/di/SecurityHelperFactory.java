package app.di;

import app.analytics.EventTracker;
import app.charge.core.SettingManager;

import javax.inject.Provider;

/**
 * Supplies the EventTracker, built by AppModule2.provideSettingsHelper from SettingManager. It
 * stores the SettingManager provider, not a SettingManager instance.
 */
public final class SecurityHelperFactory implements Provider<EventTracker> {

  private final AppModule2 module;

  private final Provider<SettingManager> settingManagerProvider;

  public SecurityHelperFactory(AppModule2 moduleParam,
      Provider<SettingManager> settingManagerProviderParam) {
    module = moduleParam;
    settingManagerProvider = settingManagerProviderParam;
  }

  public static SecurityHelperFactory create(AppModule2 moduleParam,
      Provider<SettingManager> settingManagerProviderParam) {
    return new SecurityHelperFactory(moduleParam, settingManagerProviderParam);
  }

  public static EventTracker provideSecurityHelper(AppModule2 instance,
      SettingManager settingManager) {
    EventTracker tracker = instance.provideSettingsHelper(settingManager);
    dagger.internal.Preconditions.checkNotNullFromProvides(tracker);
    return tracker;
  }

  /**
   * Resolves SettingManager on each call, then has the module build the tracker from it.
   */
  @Override
  public EventTracker get() {
    return provideSecurityHelper(module, settingManagerProvider.get());
  }
}
