/*
 * Holds a single fixed integer resource id as a public constant.
 */
package app.res;

public final class ExtraIds {
    public static final int extraId = 2131821278;
}
