package ir.co.lanraro.cyvaria.insurance.viewmodel;

import app.network.state.NetworkState;

import q.c0.c.a;
import q.c0.d.m_2;
import q.w;

/**
 * Stateless singleton passed to the payment chain. invoke takes no arguments.
 */
final class ResetStatusAction
extends m_2
implements a {
    public static final ResetStatusAction INSTANCE = new ResetStatusAction();

    ResetStatusAction() {
        super(0);
    }

    public final void resetStatus() {
        NetworkState.Companion.loaded();
    }

    @Override
    public Object invoke() {
        this.resetStatus();
        return w.a;
    }
}
