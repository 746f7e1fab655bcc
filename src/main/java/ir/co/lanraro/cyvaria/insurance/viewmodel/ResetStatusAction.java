/*
 * Stateless no-argument Kotlin function object, shared through INSTANCE. invoke runs resetStatus,
 * which calls NetworkState.Companion.success(), and then returns Unit.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import app.network.state.NetworkState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ResetStatusAction
extends Lambda
implements Function0 {
    public static final ResetStatusAction INSTANCE = new ResetStatusAction();

    ResetStatusAction() {
        // super(0) gives the Lambda an arity of zero, matching Function0.
        super(0);
    }

    public final void resetStatus() {
        NetworkState.Companion.success();
    }

    @Override
    public Object invoke() {
        this.resetStatus();
        return Unit.INSTANCE;
    }
}
