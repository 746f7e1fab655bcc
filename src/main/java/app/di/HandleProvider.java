package app.di;

import app.dialog.DialogShower;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger-style provider that delegates every get() to the module's provideDialogShower without
 * caching.
 */
public final class HandleProvider implements Provider<DialogShower> {
  private final AppModule2 component;

  public HandleProvider(AppModule2 component) {
    this.component = component;
  }

  public static HandleProvider create(AppModule2 component) {
    return new HandleProvider(component);
  }

  public static DialogShower provideHandle(AppModule2 component) {
    DialogShower shower = component.provideDialogShower();
    // A null from the module fails here with a NullPointerException instead of reaching injected
    // code.
    Preconditions.checkNotNullFromProvides(shower);
    return shower;
  }

  @Override
  public DialogShower get() {
    return provideHandle(this.component);
  }
}
