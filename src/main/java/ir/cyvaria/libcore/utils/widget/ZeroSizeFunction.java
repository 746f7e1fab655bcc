/*
 * One-argument Kotlin function, reached through INSTANCE, whose result is the boxed integer 0 for
 * every non-null string.
 */
package ir.cyvaria.libcore.utils.widget;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ZeroSizeFunction extends Lambda implements Function1 {

    public static final ZeroSizeFunction INSTANCE = new ZeroSizeFunction();

    ZeroSizeFunction() {
        super(1);
    }

    public final int valueFor(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        return 0;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-String argument throws ClassCastException at this cast; a null argument is
        // rejected by valueFor's check.
        return valueFor((String) obj);
    }
}
