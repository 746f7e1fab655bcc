/*
 * Shared one-argument Kotlin function that returns the boxed integer 0 for any non-null string it
 * receives.
 */
package ir.cyvaria.libcore.utils.widget;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ZeroIntFunction extends Lambda implements Function1 {

    public static final ZeroIntFunction INSTANCE = new ZeroIntFunction();

    ZeroIntFunction() {
        super(1);
    }

    public final int valueFor(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        return 0;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-String argument, and a null argument throws
        // inside valueFor.
        return valueFor((String) obj);
    }
}
