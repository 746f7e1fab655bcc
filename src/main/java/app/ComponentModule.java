package app;

import android.app.Application;

import app.di.component2.AppComponent;
import app.di.component2.AppComponentImpl;
import app.di.AppModule;
import app.di.AppModule2;
import app.di.factory.ServiceModule;
import app.di.factory.NetworkModule;

import kotlin.jvm.internal.Intrinsics;

public interface ComponentModule {

    public static final class ComponentFactory {
        public static AppComponent buildCoreComponent(ComponentModule componentModule, Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            AppComponent build = AppComponentImpl.builder().appModule(new AppModule(application)).serviceModule(new AppModule2()).build();
            Intrinsics.checkNotNullExpressionValue(build, "DaggerCoreComponent\n    \u2026e())\n            .build()");
            return build;
        }

        /**
         * Every call builds a new repository graph on whatever createCoreComponent returns, so
         * whether the core graph is shared depends on that method.
         */
        public static app.injection.component.AppComponent buildRepositoryComponent(ComponentModule componentModule, Application application, ErrorHandler errorHandler) {
            Intrinsics.checkNotNullParameter(application, "application");
            Intrinsics.checkNotNullParameter(errorHandler, "errorHandlingMessage");
            // The error handler reaches the repository graph only through ServiceModule.
            app.injection.component.AppComponent build = app.injection.component.AppComponentImpl.builder().networkModule(new NetworkModule()).coreComponent(componentModule.createCoreComponent(application)).serviceModule(new ServiceModule(errorHandler)).build();
            Intrinsics.checkNotNullExpressionValue(build, "DaggerRepositoryComponen\u2026ge))\n            .build()");
            return build;
        }
    }

    /**
     * Called once per repository graph built; returning a new component each time gives each graph
     * its own core bindings.
     */
    AppComponent createCoreComponent(Application application);
}
