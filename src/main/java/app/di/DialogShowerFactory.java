package app.di;

import app.dialog.DialogShower;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger-style provider that delegates every get() to the module's provideDialogShower without
 * caching.
 */
public final class DialogShowerFactory implements Provider<DialogShower> {
  private final HelperModule component;

  public DialogShowerFactory(HelperModule component) {
    this.component = component;
  }

  public static DialogShowerFactory create(HelperModule component) {
    return new DialogShowerFactory(component);
  }

  public static DialogShower provideDialogShower(HelperModule component) {
    DialogShower shower = component.provideDialogShower();
    // A null from the module fails here with a NullPointerException instead of reaching injected
    // code.
    Preconditions.checkNotNullFromProvides(shower);
    return shower;
  }

  @Override
  public DialogShower get() {
    return provideDialogShower(this.component);
  }
}
