package ir.cyvaria.libcore.utils.widget;

import q.w;

/**
 * Stateless shared two-argument action that ignores both values.
 */
final class NoOpTwoArgAction extends q.c0.d.m_2 implements q.c0.c.p_2 {

    public static final NoOpTwoArgAction INSTANCE = new NoOpTwoArgAction();

    NoOpTwoArgAction() {
        super(2);
    }

    public final void run(String str, BankCardView.CardState cardState) {
        q.c0.d.l_2.e(str, "<anonymous parameter 0>");
        q.c0.d.l_2.e(cardState, "<anonymous parameter 1>");
    }

    @Override
    public Object c(Object first, Object second) {
        // Arguments other than a String and a CardState make these casts throw ClassCastException.
        run((String) first, (BankCardView.CardState) second);
        return w.a;
    }
}
