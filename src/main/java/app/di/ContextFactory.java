/*
 * Adapts AppModule.provideContext to a Provider; get returns the Application held by the module,
 * and the null check cannot fire because AppModule already rejects a null Application.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

public final class ContextFactory implements Provider<Context> {
  private final AppModule module;

  public ContextFactory(AppModule moduleParam) {
    module = moduleParam;
  }

  public static ContextFactory create(AppModule moduleParam) {
    return new ContextFactory(moduleParam);
  }

  public static Context provideContext(AppModule instance) {
    Context context = instance.provideContext();
    dagger.internal.Preconditions.checkNotNullFromProvides(context);
    return context;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
