package ir.cyvaria.libcore.utils.widget;

import q.w;

/**
 * Default click listener for IconTextButton; invoking it does nothing and returns w.a.
 */
final class NoOpVoidAction extends q.c0.d.m_2 implements q.c0.c.a {

    public static final NoOpVoidAction INSTANCE = new NoOpVoidAction();

    NoOpVoidAction() {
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
