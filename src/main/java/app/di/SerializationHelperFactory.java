package app.di;

import app.charge.core.JsonConverter;

import javax.inject.Provider;

/**
 * Provider for JsonConverter. Every get() ends in a new GsonJsonConverter from HelperModule, so
 * callers that need one shared converter must keep the one they receive.
 */
public final class SerializationHelperFactory implements Provider<JsonConverter> {
  private final HelperModule module;

  public SerializationHelperFactory(HelperModule module) {
    this.module = module;
  }

  public static SerializationHelperFactory create(HelperModule module) {
    return new SerializationHelperFactory(module);
  }

  public static JsonConverter provideSerializationHelper(HelperModule instance) {
    JsonConverter jsonConverter = instance.provideSerializationHelper();
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(jsonConverter);
    return jsonConverter;
  }

  @Override
  public JsonConverter get() {
    return provideSerializationHelper(module);
  }
}
