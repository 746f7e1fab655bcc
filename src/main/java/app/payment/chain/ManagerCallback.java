package app.payment.chain;

/**
 * Forwards the chosen manager to payManager. invoke casts its argument, so a non-PaymentManager
 * argument throws ClassCastException.
 */
final class ManagerCallback extends q.c0.d.m_2 implements q.c0.c.l_2 {
    final q.c0.c.l_2 payManager;

    ManagerCallback(q.c0.c.l_2 payManager) {
        super(1);
        this.payManager = payManager;
    }

    public final void invokeManager(PaymentManager manager) {
        q.c0.d.l_2.e(manager, "manager");
        payManager.invoke(manager);
    }

    @Override
    public Object invoke(Object obj) {
        invokeManager((PaymentManager) obj);
        return q.w.a;
    }
}
