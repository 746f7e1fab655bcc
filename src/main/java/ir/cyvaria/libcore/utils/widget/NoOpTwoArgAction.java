/*
 * Two-argument Kotlin function, shared through INSTANCE, that accepts a string and a
 * BankCardView.OnValidateListener, does nothing with them, and returns Unit.
 */
package ir.cyvaria.libcore.utils.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpTwoArgAction extends Lambda implements Function2 {

    public static final NoOpTwoArgAction INSTANCE = new NoOpTwoArgAction();

    NoOpTwoArgAction() {
        super(2);
    }

    /**
     * Both values are unused, yet a null for either one still throws at these checks.
     */
    public final void run(String str, BankCardView.OnValidateListener cardState) {
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(cardState, "<anonymous parameter 1>");
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Arguments other than a String and an OnValidateListener make these casts throw ClassCastException.
        run((String) first, (BankCardView.OnValidateListener) second);
        return Unit.INSTANCE;
    }
}
