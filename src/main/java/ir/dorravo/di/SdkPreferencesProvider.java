/*
 * Builds a new SdkPreferences on each get(), for the Context from contextProvider and the fixed
 * name "ir.dorravo.sdk"; DefaultAppGraph passes it to StorageFactory, whose result is the one
 * cached.
 */
package ir.dorravo.di;

import android.content.Context;

import ir.dorravo.device.SdkPreferences;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class SdkPreferencesProvider implements Provider {
    public final Provider<Context> contextProvider;
    public final ContextModule module;

    public SdkPreferencesProvider(ContextModule module, Provider<Context> contextProvider) {
        super();
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        ContextModule module = this.module;
        Context context = contextProvider.get();
        // Throws when module or context is null; module is not otherwise used.
        module.getClass();
        Intrinsics.checkParameterIsNotNull(context, "context");
        SdkPreferences instance = new SdkPreferences(context, "ir.dorravo.sdk");
        dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return (SdkPreferences) instance;
    }
}
