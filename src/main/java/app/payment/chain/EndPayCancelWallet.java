package app.payment.chain;

/**
 * Forwards invoke() to the wrapped endPay and adds no behaviour of its own.
 */
final class EndPayCancelWallet extends q.c0.d.m_2 implements q.c0.c.a {
    final q.c0.c.a endPay;

    EndPayCancelWallet(q.c0.c.a endPay) {
        super(0);
        this.endPay = endPay;
    }

    public final void invokeAction() {
        endPay.invoke();
    }

    @Override
    public Object invoke() {
        invokeAction();
        return q.w.a;
    }
}
