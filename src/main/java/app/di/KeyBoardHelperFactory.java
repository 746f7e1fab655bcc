package app.di;

import shared.lib.core.util.KeyBoardHelper;

import javax.inject.Provider;

/**
 * Obtains the KeyBoardHelper from AppModule2.provideKeyBoardHelper. It takes no other dependency,
 * so the factory needs only the module.
 */
public final class KeyBoardHelperFactory implements Provider<KeyBoardHelper> {
  private final AppModule2 module;

  public KeyBoardHelperFactory(AppModule2 moduleParam) {
    module = moduleParam;
  }

  public static KeyBoardHelperFactory create(AppModule2 moduleParam) {
    return new KeyBoardHelperFactory(moduleParam);
  }

  public static KeyBoardHelper provideKeyBoardHelper(AppModule2 instance) {
    KeyBoardHelper callback = instance.provideKeyBoardHelper();
    dagger.internal.Preconditions.checkNotNullFromProvides(callback);
    return callback;
  }

  @Override
  public KeyBoardHelper get() {
    return provideKeyBoardHelper(module);
  }
}
