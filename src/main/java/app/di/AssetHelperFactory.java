/*
 * Supplies an AssetReader for injection by fetching a Context from the held provider on each get()
 * and handing it to HelperModule.provideAssetReader, which wraps it in a new AssetFileReader. The
 * static provideAssetHelper runs the same step for a caller that already holds a module and a
 * Context.
 */
package app.di;

import android.content.Context;

import app.charge.core.AssetReader;

import javax.inject.Provider;

public final class AssetHelperFactory implements Provider<AssetReader> {
  private final HelperModule module;

  private final Provider<Context> contextProvider;

  public AssetHelperFactory(HelperModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AssetHelperFactory create(HelperModule module,
      Provider<Context> contextProvider) {
    return new AssetHelperFactory(module, contextProvider);
  }

  public static AssetReader provideAssetHelper(HelperModule instance, Context helper) {
    AssetReader assetReader = instance.provideAssetReader(helper);
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(assetReader);
    return assetReader;
  }

  @Override
  public AssetReader get() {
    // The Context is fetched again on every call and is never cached in this factory.
    return provideAssetHelper(module, contextProvider.get());
  }
}
