package purchasehistory.ui;

import q.Unit;
import q.c0.c.Function0;
import q.c0.d.Lambda;

/**
 * Callback that does nothing and returns Unit, passed to showMessage.
 */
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
        return Unit.a;
    }
}
