/*
 * A shared RxJava Action that does nothing, used where a completion callback is required but not
 * needed.
 */
package ir.co.lanraro.cyvaria.ui.main;

import io.reactivex.functions.Action;

final class EmptyAction implements Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void run() {
    }
}
