package ir.cyvaria.libcore.utils.widget;

final class ZeroCountFunction extends q.c0.d.m_2 implements q.c0.c.l_2 {

    public static final ZeroCountFunction INSTANCE = new ZeroCountFunction();

    ZeroCountFunction() {
        super(1);
    }

    /**
     * Returns 0 for every string; invoke boxes the result to an Integer.
     */
    public final int valueFor(String str) {
        q.c0.d.l_2.e(str, "it");
        return 0;
    }

    @Override
    public Object invoke(Object obj) {
        return valueFor((String) obj);
    }
}
