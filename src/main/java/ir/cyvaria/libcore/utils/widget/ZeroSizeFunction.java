package ir.cyvaria.libcore.utils.widget;

final class ZeroSizeFunction extends q.c0.d.m_2 implements q.c0.c.l_2 {

    public static final ZeroSizeFunction INSTANCE = new ZeroSizeFunction();

    ZeroSizeFunction() {
        super(1);
    }

    /**
     * Ignores the text and yields 0; a non-String argument to invoke fails the cast.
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
