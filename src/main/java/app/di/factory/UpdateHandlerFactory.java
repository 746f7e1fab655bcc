package app.di.factory;

import android.content.Context;

import javax.inject.Provider;

import app.download.UpdateHandler;

/**
 * Supplies UpdateHandler from ServiceModule using only a Context.
 */
public final class UpdateHandlerFactory implements Provider {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public UpdateHandlerFactory(ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static UpdateHandlerFactory create(ServiceModule module,
      Provider<Context> contextProvider) {
    return new UpdateHandlerFactory(module, contextProvider);
  }

  /**
   * Static so a caller with a Context in hand can build the repository without a provider.
   */
  public static UpdateHandler proxyProvide(ServiceModule instance, Context context) {
    UpdateHandler repository = instance.createUpdateHandler(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public UpdateHandler get() {
    // The Context provider is read on every call; nothing is cached.
    return proxyProvide(module, contextProvider.get());
  }
}
