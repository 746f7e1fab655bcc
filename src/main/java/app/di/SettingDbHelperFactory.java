package app.di;

import android.content.Context;

import app.charge.core.SettingManager;
import ir.cyvaria.libcore.db.migration.SettingDbHelper;

import javax.inject.Provider;

/**
 * Provider for SettingDbHelper. The context and setting providers are stored unresolved, so
 * nothing is built until get() is called.
 */
public final class SettingDbHelperFactory implements Provider<SettingDbHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingManager> settingProvider;

  public SettingDbHelperFactory(DatabaseModule module, Provider<Context> contextProvider,
      Provider<SettingManager> settingProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingProvider = settingProvider;
  }

  public static SettingDbHelperFactory create(DatabaseModule module,
      Provider<Context> contextProvider, Provider<SettingManager> settingProvider) {
    return new SettingDbHelperFactory(module, contextProvider, settingProvider);
  }

  /**
   * Static entry point that needs no factory instance. The helper comes from the module's
   * provideSettingDbHelper, called with already-resolved dependencies.
   */
  public static SettingDbHelper provideSettingDbHelper(DatabaseModule instance, Context context,
      SettingManager setting) {
    SettingDbHelper settingDbHelper = instance.provideSettingDbHelper(context, setting);
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(settingDbHelper);
    return settingDbHelper;
  }

  @Override
  public SettingDbHelper get() {
    return provideSettingDbHelper(module, contextProvider.get(), settingProvider.get());
  }
}
