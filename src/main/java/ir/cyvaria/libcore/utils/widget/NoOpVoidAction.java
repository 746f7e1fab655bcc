package ir.cyvaria.libcore.utils.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Default click listener for IconTextButton; invoking it does nothing and returns Unit.INSTANCE.
 */
final class NoOpVoidAction extends Lambda implements Function0 {

    public static final NoOpVoidAction INSTANCE = new NoOpVoidAction();

    NoOpVoidAction() {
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
