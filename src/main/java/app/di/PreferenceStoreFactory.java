package app.di;

import app.charge.core.ResourceIdProvider;

import javax.inject.Provider;

/**
 * Provider for ResourceIdProvider. AppModule2 returns a new DefaultResourceIdProvider on every
 * call, so instances are never shared through this factory.
 */
public final class PreferenceStoreFactory implements Provider<ResourceIdProvider> {
  private final AppModule2 module;

  public PreferenceStoreFactory(AppModule2 module) {
    this.module = module;
  }

  public static PreferenceStoreFactory create(AppModule2 module) {
    return new PreferenceStoreFactory(module);
  }

  public static ResourceIdProvider providePreferenceStore(AppModule2 instance) {
    ResourceIdProvider resourceIdProvider = instance.provideResourceIdProvider();
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(resourceIdProvider);
    return resourceIdProvider;
  }

  @Override
  public ResourceIdProvider get() {
    return providePreferenceStore(module);
  }
}
