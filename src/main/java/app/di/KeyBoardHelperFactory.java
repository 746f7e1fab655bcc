package app.di;

import shared.lib.core.util.KeyBoardHelper;

import javax.inject.Provider;

/**
 * Obtains the KeyBoardHelper from HelperModule.provideKeyBoardHelper. It takes no other dependency,
 * so the factory needs only the module.
 */
public final class KeyBoardHelperFactory implements Provider<KeyBoardHelper> {
  private final HelperModule module;

  public KeyBoardHelperFactory(HelperModule moduleParam) {
    module = moduleParam;
  }

  public static KeyBoardHelperFactory create(HelperModule moduleParam) {
    return new KeyBoardHelperFactory(moduleParam);
  }

  public static KeyBoardHelper provideKeyBoardHelper(HelperModule instance) {
    KeyBoardHelper callback = instance.provideKeyBoardHelper();
    dagger.internal.Preconditions.checkNotNullFromProvides(callback);
    return callback;
  }

  @Override
  public KeyBoardHelper get() {
    return provideKeyBoardHelper(module);
  }
}
