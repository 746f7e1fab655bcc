/*
 * Supplies the SettingsLoadListener for the settings screen. It fetches the settings manager and
 * JSON converter from providers and has SettingModule wrap them in a new SettingsStoreImpl. The
 * result is typed as the listener interface, so code that receives it depends only on
 * SettingsLoadListener.
 */
package app.di.provider;

import app.payment.settings.listener.SettingsLoadListener;
import app.charge.core.JsonConverter;
import app.charge.core.SettingManager;

import javax.inject.Provider;

public final class SettingsHelperFactory implements Provider<SettingsLoadListener> {
  private final SettingModule module;

  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<JsonConverter> serializationHelperProvider;

  public SettingsHelperFactory(SettingModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<JsonConverter> serializationHelperProvider) {
    this.module = module;
    this.settingManagerProvider = settingManagerProvider;
    this.serializationHelperProvider = serializationHelperProvider;
  }

  @Override
  public SettingsLoadListener get() {
    // Both dependencies are fetched again on every call, so each get() returns a new store built
    // over whatever the providers return.
    return provideSettingsHelper(module, settingManagerProvider.get(), serializationHelperProvider.get());
  }

  public static SettingsHelperFactory create(SettingModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<JsonConverter> serializationHelperProvider) {
    return new SettingsHelperFactory(module, settingManagerProvider, serializationHelperProvider);
  }

  public static SettingsLoadListener provideSettingsHelper(SettingModule instance,
      SettingManager settingManager, JsonConverter serializationHelper) {
    SettingsLoadListener settingsHelper = instance.createSettingsHelper(settingManager, serializationHelper);
    // Throws NullPointerException if the module returned null.
    dagger.internal.Preconditions.checkNotNullFromProvides(settingsHelper);
    return settingsHelper;
  }
}
