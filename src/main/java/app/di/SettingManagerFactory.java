/*
 * Holds the module plus one provider for each argument of HelperModule.provideSettingManager.
 * get() drains the providers into the static provideSettingManager, which calls the module and
 * checks the result before returning it. Both create and the constructor take the providers in
 * that same argument order.
 */
package app.di;

import android.content.Context;

import app.charge.core.AssetReader;
import app.charge.core.JsonConverter;
import app.charge.core.SettingManager;
import app.charge.core.TextNormalizer;

import javax.inject.Provider;

/**
 * Provider for SettingManager. Every get() resolves all four dependencies again, then has
 * HelperModule build a new AppPreferences from them.
 */
public final class SettingManagerFactory implements Provider<SettingManager> {
  private final HelperModule module;

  private final Provider<Context> contextProvider;

  /**
   * The three helper providers follow the module's parameter order: this one supplies the
   * TextNormalizer, then come the JsonConverter and then the AssetReader.
   */
  private final Provider<TextNormalizer> securityProvider;

  private final Provider<JsonConverter> serializationProvider;

  private final Provider<AssetReader> assetProvider;

  public SettingManagerFactory(HelperModule module, Provider<Context> contextProvider,
      Provider<TextNormalizer> securityProvider, Provider<JsonConverter> serializationProvider,
      Provider<AssetReader> assetProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.securityProvider = securityProvider;
    this.serializationProvider = serializationProvider;
    this.assetProvider = assetProvider;
  }

  public static SettingManagerFactory create(HelperModule module,
      Provider<Context> contextProvider, Provider<TextNormalizer> securityProvider,
      Provider<JsonConverter> serializationProvider, Provider<AssetReader> assetProvider) {
    return new SettingManagerFactory(module, contextProvider, securityProvider, serializationProvider, assetProvider);
  }

  /**
   * Parameter order must match HelperModule.provideSettingManager: context, text normalizer, JSON
   * converter, asset reader.
   */
  public static SettingManager provideSettingManager(HelperModule instance, Context ctx,
      TextNormalizer securityHelper, JsonConverter serializationHelper, AssetReader assetHelper) {
    SettingManager settingManager = instance.provideSettingManager(ctx, securityHelper, serializationHelper, assetHelper);
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(settingManager);
    return settingManager;
  }

  @Override
  public SettingManager get() {
    // Java evaluates these arguments left to right, so the providers are called in the order
    // context, normalizer, converter, asset reader, and an exception in one stops the later ones
    // from running.
    return provideSettingManager(module, contextProvider.get(), securityProvider.get(), serializationProvider.get(), assetProvider.get());
  }
}
