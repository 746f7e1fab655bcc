/*
 * Supplies the two roots of the graph: the Application given at construction, returned as the
 * Context, and a ConfigManager, which is a new DeviceInfo built on whatever context the caller
 * passes in.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import app.device.ConfigManager;
import app.device.DeviceInfo;

/**
 * Provides the application context and the config manager built on it.
 */
public final class AppModule {
    private final Application application;

    public AppModule(Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    public final ConfigManager provideConfigManager(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return new DeviceInfo(context);
    }

    public final Context provideContext() {
        return this.application;
    }
}
