package ir.cyvaria.libcore.utils.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless shared action; invoking it has no effect and returns Unit.INSTANCE.
 */
final class NoOpUnitAction extends Lambda implements Function0 {

    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction();

    NoOpUnitAction() {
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
