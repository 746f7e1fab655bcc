/*
 * A shared no-op zero-argument callback whose invoke returns Unit. BillPayFragment passes INSTANCE
 * as the second of the message dialog's two callbacks.
 */
package org.lanraro.cyvaria.bill.pay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Kotlin lambda replacement for EmptySecondAction
final class EmptySecondAction extends Lambda implements Function0 {
    public static final EmptySecondAction INSTANCE = new EmptySecondAction();

    EmptySecondAction() {
        super(0);
    }

    public final void run() {
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
