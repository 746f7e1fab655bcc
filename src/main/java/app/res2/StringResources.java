/*
 * Holds three fixed string ids as compile-time int constants.
 */
package app.res2;

public final class StringResources {

    public static final int firstStringId = 2131755186;

    public static final int secondStringId = 2131755421;

    public static final int thirdStringId = 2131755448;
}
