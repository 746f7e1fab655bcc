package app.di;

import app.charge.core.PhoneNumberService;
import app.charge.core.SettingManager;
import app.device.ConfigManager;
import ir.cyvaria.libcore.db.importer.JsonSerializer;

import javax.inject.Provider;

/**
 * Provider for JsonSerializer. It takes both a ConfigManager and a SettingManager, two distinct
 * types held in fields named settingsProvider and settingProvider.
 */
public final class JsonSerializerFactory implements Provider<JsonSerializer> {
  private final DatabaseModule module;

  private final Provider<ConfigManager> settingsProvider;

  private final Provider<SettingManager> settingProvider;

  private final Provider<PhoneNumberService> phoneNumberProvider;

  public JsonSerializerFactory(DatabaseModule module, Provider<ConfigManager> settingsProvider,
      Provider<SettingManager> settingProvider, Provider<PhoneNumberService> phoneNumberProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.settingProvider = settingProvider;
    this.phoneNumberProvider = phoneNumberProvider;
  }

  public static JsonSerializerFactory create(DatabaseModule module,
      Provider<ConfigManager> settingsProvider, Provider<SettingManager> settingProvider,
      Provider<PhoneNumberService> phoneNumberProvider) {
    return new JsonSerializerFactory(module, settingsProvider, settingProvider, phoneNumberProvider);
  }

  /**
   * The module is called with ConfigManager first, then SettingManager, then PhoneNumberService.
   * Swapping the first two will not compile because their types differ.
   */
  public static JsonSerializer provideJsonSerializer(DatabaseModule instance,
      ConfigManager settings, SettingManager setting, PhoneNumberService phoneNumberHelper) {
    JsonSerializer configService =
        instance.provideJsonSerializer(settings, setting, phoneNumberHelper);
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(configService);
    return configService;
  }

  @Override
  public JsonSerializer get() {
    return provideJsonSerializer(module, settingsProvider.get(), settingProvider.get(), phoneNumberProvider.get());
  }
}
