/*
 * Wraps HelperModule.provideMarker in a Provider so the graph can cache the resulting Marker2 and
 * hand it out.
 */
package app.di;

import app.charge.core.Marker2;

import javax.inject.Provider;

/**
 * Supplies Marker2 from HelperModule.provideMarker. It needs no other dependency.
 */
public final class StorageHelperFactory implements Provider<Marker2> {

  private final HelperModule module;

  public StorageHelperFactory(HelperModule moduleParam) {
    module = moduleParam;
  }

  public static StorageHelperFactory create(HelperModule moduleParam) {
    return new StorageHelperFactory(moduleParam);
  }

  public static Marker2 provideStorageHelper(HelperModule instance) {
    Marker2 marker = instance.provideMarker();
    // Throws NullPointerException if the module returns null, so get never returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(marker);
    return marker;
  }

  @Override
  public Marker2 get() {
    return provideStorageHelper(module);
  }
}
