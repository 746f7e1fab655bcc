/*
 * Fetches Retrofit from its provider on each get() and asks SettingModule for a new
 * SettingUseCaseImpl built on it. It throws NullPointerException if the module returns null.
 */
package app.di.provider;

import ir.co.lanraro.cyvaria.ui.setting.usecase.SettingUseCase;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SettingUseCaseFactory implements Provider<SettingUseCase> {
  private final SettingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SettingUseCaseFactory(SettingModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingUseCase get() {
    // The Retrofit instance is fetched on every call; retrofitProvider decides whether it is
    // shared.
    return provideSettingUseCase(module, retrofitProvider.get());
  }

  public static SettingUseCaseFactory create(SettingModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SettingUseCaseFactory(module, retrofitProvider);
  }

  public static SettingUseCase provideSettingUseCase(SettingModule instance, Retrofit retrofit) {
    SettingUseCase settingUseCase = instance.createSettingUseCase(retrofit);
    dagger.internal.Preconditions.checkNotNullFromProvides(settingUseCase);
    return settingUseCase;
  }
}
