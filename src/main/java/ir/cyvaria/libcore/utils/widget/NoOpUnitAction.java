package ir.cyvaria.libcore.utils.widget;

import q.w;

/**
 * Stateless shared action; invoking it has no effect and returns w.a.
 */
final class NoOpUnitAction extends q.c0.d.m_2 implements q.c0.c.a {

    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction();

    NoOpUnitAction() {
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
