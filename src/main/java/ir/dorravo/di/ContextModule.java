/*
 * Holds the Context given at construction, rejecting null through a Kotlin parameter check, so
 * providers in this package can read it.
 */
package ir.dorravo.di;

import android.content.Context;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ContextModule {

    public final Context context;

    @Inject
    public ContextModule(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

}
