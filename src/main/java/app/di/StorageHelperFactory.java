package app.di;

import app.charge.core.Marker2;

import javax.inject.Provider;

/**
 * Supplies Marker2 from AppModule2.provideMarker. It needs no other dependency.
 */
public final class StorageHelperFactory implements Provider<Marker2> {

  private final AppModule2 module;

  public StorageHelperFactory(AppModule2 moduleParam) {
    module = moduleParam;
  }

  public static StorageHelperFactory create(AppModule2 moduleParam) {
    return new StorageHelperFactory(moduleParam);
  }

  /**
   * Returns whatever provideMarker yields; this factory adds no caching of its own.
   */
  public static Marker2 provideStorageHelper(AppModule2 instance) {
    Marker2 marker = instance.provideMarker();
    dagger.internal.Preconditions.checkNotNullFromProvides(marker);
    return marker;
  }

  @Override
  public Marker2 get() {
    return provideStorageHelper(module);
  }
}
