/*
 * A shared, stateless zero-argument Kotlin function whose invoke runs an empty body and returns
 * Unit, usable wherever a do-nothing Function0 callback is required.
 */
package purchasehistory.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpActionB extends Lambda implements Function0 {
    public static final NoOpActionB INSTANCE = new NoOpActionB();

    NoOpActionB() {
        super(0);
    }

    public final void perform() {
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
