/*
 * On each get(), asks the application context of the supplied Context for the "phone" system
 * service and returns it as a TelephonyManager, or null when the result is of any other type.
 */
package ir.dorravo.di;

import android.content.Context;
import android.telephony.TelephonyManager;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class TelephonyManagerProvider implements Provider {
    public final Provider<Context> contextProvider;
    public final ContextModule module;

    public TelephonyManagerProvider(ContextModule module, Provider<Context> contextProvider) {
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
        Object systemService = context.getApplicationContext().getSystemService("phone");
        // Null when the phone service is not available
        return (TelephonyManager) (!(systemService instanceof TelephonyManager) ? null : systemService);
    }
}
