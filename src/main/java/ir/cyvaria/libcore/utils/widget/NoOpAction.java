package ir.cyvaria.libcore.utils.widget;

import q.w;

/**
 * Stateless shared action; invoking it does nothing and returns w.a.
 */
final class NoOpAction extends q.c0.d.m_2 implements q.c0.c.a {

    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    public final void run() {
    }

    @Override
    public Object invoke() {
        run();
        return w.a;
    }
}
