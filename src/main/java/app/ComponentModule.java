/*
 * Builds the application's two dependency graphs from an Application and, for the repository
 * graph, an error handler. buildCoreComponent wraps the application in an AppModule alongside a
 * new HelperModule. buildRepositoryComponent combines a NetworkModule, a ServiceModule holding the
 * handler, and a core graph obtained from the implementer's createCoreComponent rather than from
 * buildCoreComponent. Every call constructs fresh module objects.
 */
package app;

import android.app.Application;

import app.di.component2.CoreComponent;
import app.di.component2.CoreComponentImpl;
import app.di.AppModule;
import app.di.HelperModule;
import app.di.factory.ServiceModule;
import app.di.factory.NetworkModule;
import app.injection.component.RepositoryComponent;
import app.injection.component.RepositoryComponentImpl;

import kotlin.jvm.internal.Intrinsics;

public interface ComponentModule {

    public static final class ComponentFactory {
        public static CoreComponent buildCoreComponent(ComponentModule componentModule, Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            CoreComponent build = CoreComponentImpl.builder().appModule(new AppModule(application)).helperModule(new HelperModule()).build();
            // Fails if the builder returned null; the string is only the label reported for that
            // failure.
            Intrinsics.checkNotNullExpressionValue(build, "DaggerCoreComponent\n    \u2026e())\n            .build()");
            return build;
        }

        public static RepositoryComponent buildRepositoryComponent(ComponentModule componentModule, Application application, ErrorHandler errorHandler) {
            Intrinsics.checkNotNullParameter(application, "application");
            Intrinsics.checkNotNullParameter(errorHandler, "errorHandlingMessage");
            // The error handler reaches the repository graph only through ServiceModule.
            RepositoryComponent build = RepositoryComponentImpl.builder().networkModule(new NetworkModule()).coreComponent(componentModule.createCoreComponent(application)).serviceModule(new ServiceModule(errorHandler)).build();
            Intrinsics.checkNotNullExpressionValue(build, "DaggerRepositoryComponen\u2026ge))\n            .build()");
            return build;
        }
    }

    /**
     * Called by buildRepositoryComponent to obtain the core graph the repository graph is built
     * on.
     */
    CoreComponent createCoreComponent(Application application);
}
