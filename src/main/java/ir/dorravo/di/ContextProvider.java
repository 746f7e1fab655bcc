/*
 * Provider that returns the Context stored in a ContextModule; Dagger's checkNotNull throws
 * NullPointerException with the given message if that field is null.
 */
package ir.dorravo.di;

import android.content.Context;

import javax.inject.Provider;

public final class ContextProvider implements Provider {
    public final ContextModule module;

    public ContextProvider(ContextModule module) {
        super();
        this.module = module;
    }

    @Override
    public Object get() {
        Context instance = module.context;
        dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return (Context) instance;
    }
}
