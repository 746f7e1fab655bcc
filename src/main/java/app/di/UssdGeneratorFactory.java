package app.di;

import app.charge.core.PhoneNumberService;
import app.charge.core.SettingManager;
import app.device.ConfigManager;
import ir.cyvaria.libcore.db.importer.UssdGenerator;

import javax.inject.Provider;

/**
 * Provider for UssdGenerator. It takes both a ConfigManager and a SettingManager, two distinct
 * types held in fields named settingsProvider and settingProvider.
 */
public final class UssdGeneratorFactory implements Provider<UssdGenerator> {
  private final DatabaseModule module;

  private final Provider<ConfigManager> settingsProvider;

  private final Provider<SettingManager> settingProvider;

  private final Provider<PhoneNumberService> phoneNumberProvider;

  public UssdGeneratorFactory(DatabaseModule module, Provider<ConfigManager> settingsProvider,
      Provider<SettingManager> settingProvider, Provider<PhoneNumberService> phoneNumberProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.settingProvider = settingProvider;
    this.phoneNumberProvider = phoneNumberProvider;
  }

  public static UssdGeneratorFactory create(DatabaseModule module,
      Provider<ConfigManager> settingsProvider, Provider<SettingManager> settingProvider,
      Provider<PhoneNumberService> phoneNumberProvider) {
    return new UssdGeneratorFactory(module, settingsProvider, settingProvider, phoneNumberProvider);
  }

  /**
   * The module is called with ConfigManager first, then SettingManager, then PhoneNumberService.
   * Swapping the first two will not compile because their types differ.
   */
  public static UssdGenerator provideUssdGenerator(DatabaseModule instance,
      ConfigManager settings, SettingManager setting, PhoneNumberService phoneNumberHelper) {
    UssdGenerator configService =
        instance.provideUssdGenerator(settings, setting, phoneNumberHelper);
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(configService);
    return configService;
  }

  @Override
  public UssdGenerator get() {
    return provideUssdGenerator(module, settingsProvider.get(), settingProvider.get(), phoneNumberProvider.get());
  }
}
