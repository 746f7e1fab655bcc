/*
 * Shared zero-argument callback that does nothing and returns Unit; the card screen passes it as
 * the add-card dialog's last callback.
 */
package app.cards.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    public final void run() {
    }

    @Override
    public Object invoke() {
        this.run();
        return Unit.INSTANCE;
    }
}
