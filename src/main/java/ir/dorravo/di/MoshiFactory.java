/*
 * Builds the Moshi instance the SDK shares for JSON and returns it wrapped in a MoshiWrapper. It
 * registers two general adapter factories, then two runtime-type factories that pick a
 * SessionEvent or ParcelEvent subclass by the string in a "type" field, then a DateAdapter.
 */
package ir.dorravo.di;

import com.squareup.moshi.Moshi;

import ir.dorravo.core.MoshiWrapper;
import ir.dorravo.event.ParcelEvent;
import ir.dorravo.event.SessionEvent;
import ir.dorravo.internal.AdapterFactory;
import ir.dorravo.internal.DateAdapter;
import ir.dorravo.messaging.CustomEvent;
import ir.dorravo.messaging.CustomParcelEvent;
import ir.dorravo.messaging.EventType;
import ir.dorravo.messaging.ParcelRevenue;
import ir.dorravo.messaging.Revenue;
import ir.dorravo.messaging.SessionStartEvent;
import ir.dorravo.messaging.SessionStartParcelEvent;
import ir.dorravo.messaging.SessionStopEvent;
import ir.dorravo.messaging.SessionStopParcelEvent;
import ir.dorravo.messaging.SystemEvent;
import ir.dorravo.messaging.SystemParcelEvent;
import ir.dorravo.utils.MoshiAdapters;
import ir.dorravo.utils.moshi.RuntimeJsonAdapterFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class MoshiFactory implements Provider {
    public final ContextModule module;

    public MoshiFactory(ContextModule module) {
        super();
        this.module = module;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if module is null; the module contributes nothing else to
        // the result.
        module.getClass();
        Moshi.Builder builder = new Moshi.Builder();
        // Moshi consults added factories in the order they were added, ahead of its built-ins, so
        // AdapterFactory and MoshiAdapters.FACTORY get the first chance at every type and
        // DateAdapter the last.
        builder.add(new AdapterFactory());
        builder.add(MoshiAdapters.FACTORY);
        // Each subtype is paired with the string form of an EventType constant as its "type"
        // label.
        RuntimeJsonAdapterFactory factory = RuntimeJsonAdapterFactory.of(SessionEvent.class, "type");
        factory.withSubtype(SessionStartEvent.class, EventType.SESSION_START.toString());
        factory.withSubtype(SessionStopEvent.class, EventType.SESSION_STOP.toString());
        factory.withSubtype(CustomEvent.class, EventType.CUSTOM.toString());
        factory.withSubtype(SystemEvent.class, EventType.METRIX_MESSAGE.toString());
        factory.withSubtype(Revenue.class, EventType.REVENUE.toString());
        Intrinsics.checkExpressionValueIsNotNull(factory, "factory");
        builder.add(factory);

        // Reuses the same five labels as above for the ParcelEvent subclasses; the two factories
        // differ in base class and subtype classes, not in labels.
        RuntimeJsonAdapterFactory factory2 = RuntimeJsonAdapterFactory.of(ParcelEvent.class, "type");
        factory2.withSubtype(SessionStartParcelEvent.class, EventType.SESSION_START.toString());
        factory2.withSubtype(SessionStopParcelEvent.class, EventType.SESSION_STOP.toString());
        factory2.withSubtype(CustomParcelEvent.class, EventType.CUSTOM.toString());
        factory2.withSubtype(SystemParcelEvent.class, EventType.METRIX_MESSAGE.toString());
        factory2.withSubtype(ParcelRevenue.class, EventType.REVENUE.toString());
        Intrinsics.checkExpressionValueIsNotNull(factory2, "factory");
        builder.add(factory2);
        builder.add(new DateAdapter());
        Moshi moshi = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(moshi, "Moshi.Builder()\n        …r())\n            .build()");
        MoshiWrapper instance = new MoshiWrapper(moshi);
        dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return (MoshiWrapper) instance;
    }
}
