/*
 * A shared no-op zero-argument callback: invoke runs the empty run and returns Unit.
 * BillPayFragment passes INSTANCE as the error dialog's action.
 */
package org.lanraro.cyvaria.bill.pay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Kotlin lambda replacement for EmptyAction
final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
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
