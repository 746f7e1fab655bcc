/*
 * A shared no-op zero-argument callback whose invoke returns Unit. BillPayFragment passes INSTANCE
 * as the first of the message dialog's two callbacks.
 */
package org.lanraro.cyvaria.bill.pay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Kotlin lambda replacement for EmptyFirstAction
final class EmptyFirstAction extends Lambda implements Function0 {
    public static final EmptyFirstAction INSTANCE = new EmptyFirstAction();

    EmptyFirstAction() {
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
