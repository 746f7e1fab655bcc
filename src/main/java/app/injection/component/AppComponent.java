package app.injection.component;

/**
 * Declares nothing of its own; every getter comes from RepositoryComponent.
 */
public interface AppComponent extends RepositoryComponent {}
