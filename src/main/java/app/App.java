/*
 * Abstract application base that stores itself in a static field during onCreate so other code can
 * reach the running instance and the core and repository graphs that subclasses supply. The get,
 * getApp and getInstance accessors all go through the companion's getInstance, which throws while
 * the field is null; currentInstance returns the field as is.
 */
package app;

import app.di.component2.CoreComponent;
import app.injection.component.RepositoryComponent;
import app.ui.base.BaseApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class App extends BaseApplication {

    public static final Companion companion = new Companion(null);
    /**
     * Null until onCreate runs; the companion treats null as uninitialized.
     */
    public static App instance;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Throws if onCreate has not stored the instance yet.
        public final App getInstance() {
            App current = App.currentInstance();
            if (current != null) {
                return current;
            }
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            // Unreachable, since the call above always throws; it satisfies the return
            // requirement.
            throw null;
        }
    }

    public static final App currentInstance() {
        return instance;
    }

    /**
     * The running App, for screens that fetch their graph; throws like the companion's getInstance.
     */
    public static App getInstance() {
        return companion.getInstance();
    }

    public static App get() {
        return getInstance();
    }

    public static App getApp() {
        return getInstance();
    }

    public abstract CoreComponent getCoreComponent();

    public abstract RepositoryComponent getRepositoryComponent();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate, so code run by the superclass there still finds no instance.
        instance = this;
    }
}
