package app.di;

import app.charge.core.ResourceIdProvider;

import javax.inject.Provider;

/**
 * Provider for ResourceIdProvider. AppModule2 returns a new DefaultResourceIdProvider on every
 * call, so instances are never shared through this factory.
 */
public final class ResourceIdProviderFactory implements Provider<ResourceIdProvider> {
  private final AppModule2 module;

  public ResourceIdProviderFactory(AppModule2 module) {
    this.module = module;
  }

  public static ResourceIdProviderFactory create(AppModule2 module) {
    return new ResourceIdProviderFactory(module);
  }

  public static ResourceIdProvider provideResourceIdProvider(AppModule2 instance) {
    ResourceIdProvider resourceIdProvider = instance.provideResourceIdProvider();
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(resourceIdProvider);
    return resourceIdProvider;
  }

  @Override
  public ResourceIdProvider get() {
    return provideResourceIdProvider(module);
  }
}
