package app.di;

import app.analytics.EventTracker;
import app.charge.core.SettingManager;

import javax.inject.Provider;

/**
 * Supplies the EventTracker, built by HelperModule.provideEventTracker from SettingManager. It
 * stores the SettingManager provider, not a SettingManager instance.
 */
public final class EventTrackerFactory implements Provider<EventTracker> {

  private final HelperModule module;

  private final Provider<SettingManager> settingManagerProvider;

  public EventTrackerFactory(HelperModule moduleParam,
      Provider<SettingManager> settingManagerProviderParam) {
    module = moduleParam;
    settingManagerProvider = settingManagerProviderParam;
  }

  public static EventTrackerFactory create(HelperModule moduleParam,
      Provider<SettingManager> settingManagerProviderParam) {
    return new EventTrackerFactory(moduleParam, settingManagerProviderParam);
  }

  public static EventTracker provideEventTracker(HelperModule instance,
      SettingManager settingManager) {
    EventTracker tracker = instance.provideEventTracker(settingManager);
    dagger.internal.Preconditions.checkNotNullFromProvides(tracker);
    return tracker;
  }

  /**
   * Resolves SettingManager on each call, then has the module build the tracker from it.
   */
  @Override
  public EventTracker get() {
    return provideEventTracker(module, settingManagerProvider.get());
  }
}
