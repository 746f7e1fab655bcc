package app;

import android.app.Application;

import core.di.component.CoreComponent;
import core.di.component.DaggerCoreComponent;
import core.di.module.AppModule;
import app.di.factory.ServiceModule;
import data.di.component.DaggerRepositoryComponent;
import app.injection.component.RepositoryComponent;
import data.di.module.ErrorHandlingModule;
import app.di.factory.NetworkModule;

import kotlin.jvm.internal.Intrinsics;

public interface ComponentModule {

    public static final class ComponentFactory {
        public static CoreComponent buildCoreComponent(ComponentModule componentModule, Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            CoreComponent build = DaggerCoreComponent.builder().appModule(new AppModule(application)).serviceModule(new ServiceModule()).build();
            Intrinsics.checkNotNullExpressionValue(build, "DaggerCoreComponent\n    \u2026e())\n            .build()");
            return build;
        }

        /**
         * Every call builds a new repository graph on whatever createCoreComponent returns, so
         * whether the core graph is shared depends on that method.
         */
        public static RepositoryComponent buildRepositoryComponent(ComponentModule componentModule, Application application, ErrorHandler errorHandler) {
            Intrinsics.checkNotNullParameter(application, "application");
            Intrinsics.checkNotNullParameter(errorHandler, "errorHandlingMessage");
            // The error handler reaches the repository graph only through ErrorHandlingModule.
            RepositoryComponent build = DaggerRepositoryComponent.builder().networkModule(new NetworkModule()).coreComponent(componentModule.createCoreComponent(application)).errorHandlingModule(new ErrorHandlingModule(errorHandler)).build();
            Intrinsics.checkNotNullExpressionValue(build, "DaggerRepositoryComponen\u2026ge))\n            .build()");
            return build;
        }
    }

    /**
     * Called once per repository graph built; returning a new component each time gives each graph
     * its own core bindings.
     */
    CoreComponent createCoreComponent(Application application);
}
